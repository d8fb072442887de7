/*
 * Fills each cell of the detailed statement table from one BalanceSheet row, with the column
 * picked by position.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.valrodex.payment.entities.BalanceSheet;

/** The detailed account statement: debit, credit, currency, date, document, note. */
public class DetailReportTable extends DataTable<BalanceSheet> {

    public DetailReportTable(Activity activity) {
        super(activity);
    }

    @Override
    public void bindCell(BalanceSheet row, TextView tv, int position) {
        // The array order sets the columns, 0 to 5. A position of 6 or more would throw
        // ArrayIndexOutOfBoundsException.
        String[] cells = {row.Madeen, row.Dain, row.CurrencyName, row.TheDate, row.DocumentName, row.Notes};
        tv.setText(cells[position]);
    }
}
