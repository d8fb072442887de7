/*
 * Turns EditText fields and buttons into launchers for dialogs hosted by a HostActivity: date,
 * time, decimal and item pickers, plus the system contact chooser. Each bind method makes the
 * field non-editable but clickable. On every click it builds a new picker on the activity's dialog
 * fragment manager, and the picker's handler writes the chosen value back into the field. The
 * setup methods at the end take a Context and cast it to HostActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.codetroopers.betterpickers.datepicker.DatePickerBuilder;
import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;
import com.codetroopers.betterpickers.timepicker.TimePickerBuilder;
import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.Item;
import com.valrodex.payment.ui.activities.MainActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class InputFieldHelper {
    /**
     * Left-pads a single character with a zero, so 7 gives "07" and 12 stays "12". A negative
     * one-digit value such as -5 is already two characters long and comes back unchanged.
     */
    public static String padTwoDigits(int value) {
        String converted = String.valueOf(value);

        if (converted.length() == 1) return "0" + value;

        return converted;
    }

    /* Turns the field into a date picker. The chosen date is shown as
     * yyyy-MM-dd and stored in the tag as year, month and day.
     */
    public static void bindDatePicker(final HostActivity activity, final EditText field) {
        if (field == null) return;

        // The year is read once when the field is bound, so a dialog opened after New Year still
        // starts on the earlier year.
        final int startYear = Calendar.getInstance().get(Calendar.YEAR);
        final int startMonth = Calendar.getInstance().get(Calendar.MONTH);
        final int startDay = Calendar.getInstance().get(Calendar.DATE);

        // These four calls keep the keyboard and cursor out of the field, so a tap reaches only
        // the click listener that opens the picker.
        field.setInputType(InputType.TYPE_NULL);
        field.setFocusable(false);
        field.setKeyListener(null);
        field.setClickable(true);

        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatePickerBuilder dpb = new DatePickerBuilder();
                dpb.setFragmentManager(activity.getDialogFragmentManager());
                dpb.setStyleResId(R.style.BetterPickersDialogFragment_Light);
                dpb.setYear(startYear);
                dpb.setYearOptional(true);
                dpb.addDatePickerDialogHandler((reference, year, monthOfYear, dayOfMonth) -> {
                    Calendar date = Calendar.getInstance();
                    // Locale.US fixes the digits and pattern whatever the device locale. date.set
                    // leaves the current time of day in place, but this pattern never shows it.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    date.set(year, monthOfYear, dayOfMonth);
                    field.setText(format.format(date.getTime()));
                    // The tag joins year, month and day with no separators; the picker's month is
                    // 0-based, so 2024, 2 and 9 (9 March) give "20240309".
                    field.setTag(year+padTwoDigits(monthOfYear + 1)+padTwoDigits(dayOfMonth));
                });

                dpb.show();
            }
        });
    }

    public static void bindTimePicker(final HostActivity activity, final EditText field) {
        if (field == null) return;

        field.setInputType(InputType.TYPE_NULL);
        field.setFocusable(false);
        field.setKeyListener(null);
        field.setClickable(true);

        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerBuilder tpb = new TimePickerBuilder();
                tpb.setFragmentManager(activity.getDialogFragmentManager());
                tpb.setStyleResId(R.style.BetterPickersDialogFragment);
                // The hour is written without padding and the minute with it, so 9 and 5 show as
                // "9:05" and 14 and 30 as "14:30".
                tpb.addTimePickerDialogHandler((reference, hourOfDay, minute) ->
                        field.setText(String.valueOf(hourOfDay)+":"+padTwoDigits(minute)));

                tpb.show();
            }
        });
    }

    public static void bindDecimalPicker(final HostActivity activity, final EditText field) {
        // For the four app names checked here, the method returns before touching the field, so
        // the field stays a plain editable input.
        if(SessionManager.getAppName() == "bcmobile" || SessionManager.getAppName() == "alkhaleej" || SessionManager.getAppName() == "kharasan" || SessionManager.getAppName() == "bahassan")
            return;

        if (field == null) return;

        field.setInputType(InputType.TYPE_NULL);
        field.setFocusable(false);
        field.setKeyListener(null);
        field.setClickable(true);

        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberPickerBuilder dpb = new NumberPickerBuilder();
                dpb.setFragmentManager(activity.getDialogFragmentManager());
                dpb.setStyleResId(R.style.BetterPickersDialogFragment);
                // A minimum of 1 is given to the picker. The handler below separately turns away
                // negative entries.
                dpb.setMinNumber(new BigDecimal(1));
                dpb.addNumberPickerDialogHandler((int reference, BigInteger number, double decimal,
                                         boolean isNegative, BigDecimal fullNumber) -> {
                    // When the number is negative, the field keeps its previous text and only a
                    // message is shown. Otherwise the full BigDecimal's string form, for example
                    // "12.5", replaces the text.
                    if (isNegative)
                        ViewUtils.displayMessage(activity, "يجب ان يكون المبلغ اكبر من الصفر");
                    else
                        field.setText(String.valueOf(fullNumber));
                });

                dpb.show();
            }
        });
    }

    public static void bindContactPicker(final HostActivity activity, final View button) {
        // The try covers only registering the listener. Anything that fails inside the click
        // later, such as the cast, happens outside this try and is not caught here.
        try {
            // On each click the host is cast to MainActivity and its pickingContact flag is set.
            // Then a phone-contact chooser starts with request code 1, so its result comes back
            // through the host's activity-result handling.
            button.setOnClickListener(v -> {
                ((MainActivity) activity).pickingContact = true;

                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                activity.startActivityForResult(intent, 1);
            });
        } catch (Exception ex) {
            ErrorReporter.showError(activity, "لم يتمكن من عرض جهات الاتصال");
        }
    }

    public static void bindItemPicker(final HostActivity activity, final EditText field, String query, final ItemCallback callback) {
        if (field == null) return;

        field.setInputType(InputType.TYPE_NULL);
        field.setFocusable(false);
        field.setKeyListener(null);
        field.setClickable(true);

        field.setOnClickListener(v -> {
            // The wrapper writes item.Name into the field before passing the item to the caller's
            // callback. A cancel goes straight through and leaves the field unchanged.
            ItemPicker itemPicker = ItemPicker.newInstance(query, new ItemCallback<Item>() {
                @Override
                public void onResult(Item item) {
                    field.setText(item.Name);
                    callback.onResult(item);
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            }, false);

            itemPicker.show(activity.getDialogFragmentManager(), "");
        });
    }

    /**
     * Same as bindItemPicker, except that the picker lists each item as "Number - Name".
     */
    public static void bindNumberedItemPicker(final HostActivity activity, final EditText field, String query, final ItemCallback callback) {
        if (field == null) return;

        field.setInputType(InputType.TYPE_NULL);
        field.setFocusable(false);
        field.setKeyListener(null);
        field.setClickable(true);

        field.setOnClickListener(v -> {
            // Identical to bindItemPicker except that true is passed as the picker's final
            // argument.
            ItemPicker itemPicker = ItemPicker.newInstance(query, new ItemCallback<Item>() {
                @Override
                public void onResult(Item item) {
                    field.setText(item.Name);
                    callback.onResult(item);
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            }, true);

            itemPicker.show(activity.getDialogFragmentManager(), "");
        });
    }

    // The pickers under the names the screens use; the host is the screen's activity.
    public static void setupAmountInput(Context host, EditText field) { bindDecimalPicker((HostActivity) host, field); }
    /**
     * Each wrapper casts the Context to HostActivity, so any other kind of Context throws
     * ClassCastException as soon as the wrapper is called.
     */
    public static void setupDatePicker(Context host, EditText field) { bindDatePicker((HostActivity) host, field); }
    public static void setupTimePicker(Context host, EditText field) { bindTimePicker((HostActivity) host, field); }
    public static void setupContactPicker(Context host, View button) { bindContactPicker((HostActivity) host, button); }
    public static void setupLookupField(Context host, EditText field, String query, ItemCallback callback) { bindItemPicker((HostActivity) host, field, query, callback); }
}
