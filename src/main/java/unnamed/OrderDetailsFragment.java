/*
 * Shows, in an alert dialog, every order of the session's account whose date lies in a time range.
 * newInstance stores the range's two epoch-millisecond bounds in the arguments. onCreateDialog
 * returns a dialog with a waiting message at once and sends an SQL query for the range. When the
 * answer arrives, the callback replaces the message with one text block per order, a no-data
 * message, or the error text.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.gson.reflect.TypeToken;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.Order;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The details of the orders of a time range (a report row's own time), in a dialog. */
public class OrderDetailsFragment extends DialogFragment {

    /**
     * Kept in a field so the query callback, which runs after onCreateDialog has returned, can
     * still change the dialog's message.
     */
    public AlertDialog dialog;

    public static OrderDetailsFragment newInstance(long fromDate, long toDate) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("from", fromDate);
        args.putLong("to", toDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new AlertDialog.Builder(getActivity()).setTitle("تفاصيل الطلب").setMessage("الرجاء الأنتظار")
                .setPositiveButton(android.R.string.ok, null).create();
        // Formats both bounds with milliseconds; Locale.US keeps the digits ASCII whatever the
        // device language is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // SQL between is inclusive at both ends, so an order dated exactly at either bound is
        // included.
        String sql = "Select o.ID,o.Number,ServiceID,Date,o.State,Amount,ExtraAmount,CurrencyID,RejectReason,UserName"
                + " From OrderInfo o inner join UserInfo u on o.CreatedBy=u.ID where AccountID ='" + SessionManager.getSession().Party.AccountID
                + "' AND Date between '" + format.format(new Date(getArguments().getLong("from")))
                + "' and '" + format.format(new Date(getArguments().getLong("to"))) + "'";
        new ClientQuery().query(sql, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                List<Order> orders = GsonProvider.get().fromJson(response, new TypeToken<List<Order>>() {}.getType());
                StringBuilder text = new StringBuilder();
                for (Order order : orders) {
                    // The separator goes only between orders, never before the first one.
                    if (text.length() > 0) text.append(UiUtils.getDoubleLineSeparator());
                    text.append("رقم الطلب: ").append(order.Number)
                            .append("\nالخدمة: ").append(new ServiceRepository().getNameById(order.ServiceID))
                            .append("\nالتاريخ: ").append(order.Date)
                            .append("\nالحالة: ").append(order.State)
                            .append("\nالمبلغ: ").append(order.Amount).append(" ").append(CurrencyCodes.currencyCodeToName(order.CurrencyID))
                            .append("\nالمبلغ المحتسب: ").append(order.ExtraAmount)
                            .append("\nالمستخدم: ").append(order.UserName);
                    // The rejection line is added only for orders that have a non-blank reason.
                    if (!ViewUtils.isBlank(order.RejectReason)) text.append("\nسبب الرفض: ").append(order.RejectReason);
                }
                dialog.setMessage(text.length() == 0 ? "لم يتم العثور على بيانات" : text);
            }

            @Override
            public void onError(String error) {
                dialog.setMessage(error);
            }
        });
        return dialog;
    }
}
