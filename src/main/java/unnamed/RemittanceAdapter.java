/*
 * Lists remittances in a row layout, filling each row with the remittance's number, date, amount,
 * currency, sender and beneficiary. A tap passes the remittance at that position to the listener.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrodex.benateef.R;
import com.valrodex.payment.entities.Remittance;

import java.util.List;

/** The remittances found for pay-out; a tap picks one. */
public class RemittanceAdapter extends BaseQuickAdapter<Remittance, BaseViewHolder> {

    public RemittanceAdapter(List<Remittance> remittances, RemittanceListener listener) {
        super(R.layout.row_remittance, remittances);
        setOnItemClickListener((adapter, view, position) -> listener.onRemittance(mData.get(position)));
    }

    public void clear() {
        // Empties the adapter's data list in place and redraws, leaving no rows.
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, Remittance item) {
        holder.setText(R.id.tvTransferNumber, String.valueOf(item.RemittanceNumber)).setText(R.id.tvDate, item.Date)
                .setText(R.id.tvAmount, String.valueOf(item.Amount)).setText(R.id.tvCurrencyName, item.CurrencyName)
                .setText(R.id.tvSender, item.SenderName).setText(R.id.tvReceiver, item.BeneficiaryName);
    }
}
