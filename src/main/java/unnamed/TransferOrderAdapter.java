/*
 * Binds TransferOrder rows into list items for a BaseQuickAdapter, looking up service and
 * exchanger names through new repository instances on every bind. Tapping the print button
 * forwards the order to the OnPrintListener when one is set. Tapping the transfer number opens a
 * dialog offering copy and share, whose choices are handled by a TransferNumberDialogListener
 * given this adapter, the number and the exchanger name. shareText sends plain text through the
 * system share chooser.
 */
package unnamed;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.valrodex.benateef.R;
import com.valrodex.payment.db.repositories.ExchangerRepository;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.TransferOrder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TransferOrderAdapter extends BaseQuickAdapter<TransferOrder, BaseViewHolder> {
    public OnPrintListener listener;

    public TransferOrderAdapter(int layoutResId, @Nullable List<TransferOrder> data, OnPrintListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, TransferOrder item) {
        helper.setText(R.id.tvTransferNumber, String.valueOf(item.TransferNumber));
        helper.setText(R.id.tvServiceName, new ServiceRepository().getNameById(item.getServiceID()));
        helper.setText(R.id.tvExchanger, new ExchangerRepository().getNameById(item.ExchangerID));
        try {
            // Keeps the text before the first "T", so a timestamp with a T separator shows only
            // its date part; if this throws, the catch shows the raw value instead.
            String date = item.getCreatedTime().split("T")[0];
            helper.setText(R.id.tvDate, date);
        } catch (Exception ex) {
            helper.setText(R.id.tvDate, item.getCreatedTime());
        }
        // One failure here skips the remaining setText calls, so the later fields keep whatever
        // the recycled view held before.
        try {

            helper.setText(R.id.tvAmount, item.getAmount() + "  " + CurrencyCodes.currencyCodeToName(item.getCurrencyID()));
            helper.setText(R.id.tvCommission, item.getCommission() + "  " + CurrencyCodes.currencyCodeToName(item.getCurrencyID()));
            helper.setText(R.id.tvSender, item.getSenderName());
            helper.setText(R.id.tvReceiver, item.getReceiverName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        helper.setOnClickListener(R.id.btnPrint, v -> {
            if (this.listener != null) {
                listener.onPrint(item);
            }
        });
        // Copied to a final local so the click lambda captures the number itself rather than the
        // item.
        final long transferNumber = item.TransferNumber;
        try {
            // The exchanger name is looked up again here and passed to the dialog listener
            // together with the number.
            String exchanger = new ExchangerRepository().getNameById(item.ExchangerID);
            helper.setOnClickListener(R.id.tvTransferNumber, v -> {
                DialogHelper.showConfirmDialog(mContext, " رقم الحوالة ", String.valueOf(transferNumber), "نسخ", "مشاركة", new TransferNumberDialogListener(this, transferNumber, exchanger));
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void shareText(String text) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "رقم الحوالة");
        // The chooser is started from the adapter's mContext, with the transfer-number subject
        // added to the shared text.
        mContext.startActivity(Intent.createChooser(sharingIntent, "مشاركة..."));
    }
}
