/*
 * Fills the cells of a four-column balance statement from BalanceSheet rows.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.valrodex.payment.entities.BalanceSheet;

/** The gross account statement: currency, debit, credit, balance. */
public class SummaryReportTable extends DataTable<BalanceSheet> {

    public SummaryReportTable(Activity activity) {
        super(activity);
    }

    @Override
    public void bindCell(BalanceSheet row, TextView tv, int position) {
        // position picks the column: 0 is CurrencyName, 1 is Madeen, 2 is Dain and 3 is Balance.
        // Any other position throws ArrayIndexOutOfBoundsException.
        String[] cells = {row.CurrencyName, row.Madeen, row.Dain, row.Balance};
        tv.setText(cells[position]);
    }
}
