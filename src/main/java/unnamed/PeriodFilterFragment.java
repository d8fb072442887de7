/*
 * Lets a report screen filter by day, month or date range, and optionally by account. initialize
 * binds the views, sets up the date pickers and the spinner, then the account lookup, in that
 * order, because each step uses views or fields set by the one before. The date fields hold
 * yyyy-MM-dd text, and both buildSqlCondition and buildPeriodText read it back. Each of them
 * branches on the spinner position: 0 is a single day, 1 is a month, 2 is a range. showTable
 * passes the built period text to the parent in place of any title.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.Item;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

abstract public class PeriodFilterFragment<T> extends BaseReportFragment implements View.OnClickListener {

    /**
     * These fields hold the visible dates as yyyy-MM-dd text, the only date state the filter
     * methods read.
     */
    public EditText fromDateField, toDateField;
    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public Spinner periodSpinner;
    public TextView toDateLabel;
    public Item selectedAccount;
    /**
     * periodIndex is updated by the spinner listener, but the builders read the spinner position
     * directly.
     */
    public int periodIndex;
    public SimpleDateFormat dateFormat;

    public final void setupFilter() {

        toDateField.setVisibility(View.GONE);
        toDateLabel.setVisibility(View.GONE);

        String dateFormatString = "yyyy-MM-dd";
        // dateFormat has to be set before setupDatePickers, which formats today's date with it.
        // Locale.US keeps the digits and pattern independent of the device locale, so the text
        // fits the SQL date literal.
        dateFormat = new SimpleDateFormat(dateFormatString, Locale.US);

        setupDatePickers();
        populatePeriodSpinner();
        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                periodIndex = position;
                // Only position 2, the range, uses an end date, so the end-date field and label
                // are shown only then.
                toDateField.setVisibility(periodIndex == 2 ? View.VISIBLE : View.GONE);
                toDateLabel.setVisibility(periodIndex == 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The order of entries fixes positions 0, 1 and 2, which the listener, buildSqlCondition and
     * buildPeriodText test. Reordering the list changes what each position means.
     */
    public final void populatePeriodSpinner() {
        List<String> periodList = new ArrayList<>();
        periodList.add("خلال يوم");
        periodList.add("خلال شهر");
        periodList.add("خلال فترة");

        SpinnerUtils.setupSpinner(this.getHostActivity(), periodSpinner, periodList);
    }

    public final void setupDatePickers() {
        // Both fields start at today, so a range that is left untouched covers a single day.
        String currentDateString = dateFormat.format(new Date());
        fromDateField.setText(currentDateString);
        toDateField.setText(currentDateString);

        //Setup click listeners for the date fields.
        fromDateField.setOnClickListener(this);
        toDateField.setOnClickListener(this);

        //Setup date picker for fromDateField
        Calendar newCalendar = Calendar.getInstance();
        fromDatePicker = new DatePickerDialog(this.getHostActivity(), (view, year, monthOfYear, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            newDate.set(year, monthOfYear, dayOfMonth);
            fromDateField.setText(dateFormat.format(newDate.getTime()));
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        //Setup date picker for toDateField.
        toDatePicker = new DatePickerDialog(this.getHostActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, month, day);
                toDateField.setText(dateFormat.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Returns an empty string for an unknown position or on any exception. For position 0 it
     * yields a Cast(column as Date)='<from text>' comparison.
     */
    public String buildSqlCondition(String column) {
        String periodQueryCondition = "";

        try {

            String fromDate = fromDateField.getText().toString();
            String toDate = toDateField.getText().toString();

            if (periodSpinner.getSelectedItemPosition() == 0) {

                periodQueryCondition = "Cast(" + column + " as Date )='" + fromDate + "' ";

            } else if (periodSpinner.getSelectedItemPosition() == 1) {

                // Fails early when the date has no month part.
                Integer.valueOf(fromDate.split("-")[1]);

                // In the month case, the from-date is parsed and reformatted to get month and
                // year. Integer.valueOf drops a leading zero, so month text 03 becomes 3 in the
                // condition.
                Date parsedFromDate = DateUtils.parseDate(fromDate, "yyyy-MM-dd");
                String monthString = (String) DateFormat.format("MM", parsedFromDate);
                String yearString = (String) DateFormat.format("yyyy", parsedFromDate);

                int month = Integer.valueOf(monthString);
                int year = Integer.valueOf(yearString);

                // The column goes in through %s, while month and year are concatenated into the
                // pattern before formatting and compared as quoted strings.
                String monthCondition = String.format(" DATEPART(MM,%s)= '" + month + "'", column);
                String yearCondition = String.format(" DATEPART(yyyy,%s)= '" + year + "'", column);

                periodQueryCondition = monthCondition + " AND " + yearCondition;

            } else if (periodSpinner.getSelectedItemPosition() == 2) {

                // SQL BETWEEN includes both ends, so rows on the from-date and on the to-date both
                // match.
                periodQueryCondition = " Cast(" + column + " as Date ) Between '" + fromDate + "' And  '" + toDate + "'";
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return periodQueryCondition;
    }

    @Override
    public void showTable(String title, DataTable table, int count) {

        // The title argument is not used. The parent receives the prefix plus the period text
        // instead.
        super.showTable(buildFilterText(), table, count);
    }

    /**
     * Any exception is swallowed. If bindViews throws, for example, setupFilter and
     * setupAccountPicker never run.
     */
    @Override
    public void initialize(View v) {
        super.initialize(v);

        try {
            bindViews(v);
            setupFilter();
            setupAccountPicker(v);

        } catch (Exception exc) {
        }
    }

    @NonNull
    public final String buildAccountQuery() {
        String query = "";

        // Session type 3 lists the party's clients by AgentID, and type 1 lists all parties. Any
        // other type yields an empty query.
        if (session.Type == 3) {

            String where = " where AgentID=" + session.Party.ID;
            query = "Select ID,Number,Name,AccountID  From Client  " + where;

        } else if (session.Type == 1) {

            query = "Select ID,Number,Name,AccountID  From Parties";
        }

        return query;
    }

    /**
     * Returns immediately unless a subclass overrides isAccountSelectable to return true.
     * Otherwise it shows the client list and attaches a lookup driven by buildAccountQuery.
     */
    public final void setupAccountPicker(View v) {

        if (!isAccountSelectable()) return;

        View clientListView = this.findViewInFragment(R.id.clientList);
        ViewUtils.show(clientListView);

        EditText etField = v.findViewById(R.id.etField);
        etField.setHint("أختر الحساب ");
        String query = buildAccountQuery();
        InputFieldHelper.setupLookupField(this.getHostActivity(), etField, query, new ItemCallback<Item>() {
            @Override
            public void onItemPicked(Item item) {

                // The picked item is kept in selectedAccount, and its Number is shown in tvQuery,
                // which is made visible here.
                selectedAccount = item;
                View tvQuery = findViewInFragment(R.id.tvQuery);
                tvQuery.setVisibility(View.VISIBLE);
                setTextById(R.id.tvQuery, " رقم الحساب " + String.valueOf(item.Number));
            }

            @Override
            public void onNoneSelected() {


            }
        });
    }

    /**
     * The base class returns false, so the account picker stays hidden unless a subclass enables
     * it.
     */
    public boolean isAccountSelectable() {

        return false;
    }

    /**
     * Starts with the spinner label and a space, then adds the date part. Unlike the SQL, the
     * month case keeps the leading zero, giving a label like 03/ followed by the year. After an
     * exception only the label part remains.
     */
    public String buildPeriodText() {

        String periodText = this.getSpinnerLabel(periodSpinner) + " ";

        try {

            String fromDate = fromDateField.getText().toString();
            String toDate = toDateField.getText().toString();

            if (periodSpinner.getSelectedItemPosition() == 0) {

                periodText += fromDate;

            } else if (periodSpinner.getSelectedItemPosition() == 1) {

                Date parsedFromDate = DateUtils.parseDate(fromDate, "yyyy-MM-dd");
                String month = (String) DateFormat.format("MM", parsedFromDate);
                String year = (String) DateFormat.format("yyyy", parsedFromDate);

                periodText += month + "/" + year;

            } else if (periodSpinner.getSelectedItemPosition() == 2) {

                periodText += " من " + fromDate + "  الى " + toDate;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return periodText;
    }

    /**
     * Must run before setupFilter, which uses these views. TYPE_NULL blocks typing, so dates
     * change only through the pickers opened in onClick.
     */
    public final void bindViews(View v) {

        // Initialize Spinner
        periodSpinner = (Spinner) this.findChildView(v, R.id.spnPeriod);

        //Initialize DatePicker fields.
        fromDateField = v.findViewById(R.id.txtFromDate);
        fromDateField.setInputType(InputType.TYPE_NULL);
        fromDateField.requestFocus();

        toDateField = v.findViewById(R.id.txtToDate);
        toDateField.setInputType(InputType.TYPE_NULL);
        toDateField.setVisibility(View.GONE);

        toDateLabel = v.findViewById(R.id.lblToDate);
    }

    /**
     * Joins the subclass-supplied prefix and the current period text with a single space.
     */
    public String buildFilterText() {

        return getFilterPrefix() + " " + buildPeriodText();
    }

    /**
     * Matches views by identity against the two fields registered in setupDatePickers, which also
     * creates the pickers shown here.
     */
    @Override
    public void onClick(View view) {

        if (view == fromDateField) {

            fromDatePicker.show();

        } else if (view == toDateField) {

            toDatePicker.show();
        }
    }


}
