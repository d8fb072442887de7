/*
 * Binds each Order to a report row's number, date, user, state and amount. It turns a row tap into
 * a one-second time range that it passes to the DateRangeListener.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrodex.benateef.R;
import com.valrodex.payment.entities.Order;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/** The orders report's rows; a tap asks for the details of the order of that row's time. */
public class OrderRowAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    public OrderRowAdapter(int layoutResId, List<Order> orders, DateRangeListener listener) {
        super(layoutResId, orders);
        setOnItemClickListener((adapter, view, position) -> {
            long time = timeOf(mData.get(position).Date);
            // Row dates carry whole seconds, so the range spans that second's milliseconds, .000
            // through .999, and catches orders stored with sub-second times.
            listener.onDateRangeSelected(time, time + 999);
        });
    }

    public static long timeOf(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date).getTime();
        } catch (Exception e) {
            // Any parse failure, a null date included, yields 0, so the tap then asks for the
            // epoch's first second.
            return 0;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Order order) {
        holder.setText(R.id.tvNumber, String.valueOf(order.Number)).setText(R.id.tvDate, order.Date)
                .setText(R.id.tvType, order.UserName).setText(R.id.tvState, order.State)
                .setText(R.id.tvAmount, String.valueOf(order.Amount));
    }
}
