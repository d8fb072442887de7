/*
 * Fills a five-column table from Payment rows, one column per cell position.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.valrodex.payment.db.entities.Payment;

import java.util.List;

/** The top-up report's table: operation, subscriber number, amount, state, date. */
public class ReportTable extends DataTable<Payment> {

    public boolean showHeader;

    public ReportTable(Activity activity) {
        super(activity);
    }

    public void setRows(List<Payment> rows) {
        setData(rows);
    }

    @Override
    public void bindCell(Payment row, TextView tv, int position) {
        // The position indexes this array, so only 0 to 4 are valid; any other throws
        // ArrayIndexOutOfBoundsException.
        String[] cells = {row.ServiceName, row.SNO, row.Amount, row.Stauts, row.Date};
        tv.setText(cells[position]);
    }
}
