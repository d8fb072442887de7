/*
 * Binds remittance records to rows of the row_remittance_info layout. For each row, convert
 * derives a display number with getRemittanceNumberText, writes the parsed number back into the
 * record and fills the text fields. In direct-remittance mode it shows either the express or the
 * print button. Print and express clicks pass the record to the listener with the adapter's type
 * set, while clicks on the number and the note open copy/share dialogs; shareText sends text
 * through the system share chooser.
 */
package unnamed;

import android.content.Intent;

import com.valrodex.benateef.R;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.entities.RemittanceInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RemittanceListAdapter extends BaseQuickAdapter<RemittanceInfo, BaseViewHolder> {

    /**
     * May be null, in which case print and express clicks do nothing.
     */
    public RemittanceActionListener listener;
    /**
     * Copied into each record's Type just before the record is passed to the listener.
     */
    public int type;

    public RemittanceListAdapter(List<RemittanceInfo> data,int type, RemittanceActionListener listener) {
        super(R.layout.row_remittance_info, data);
        this.listener = listener;
        this.type = type;

    }

    /**
     * Result by config mode. Direct mode gives SyncNumber when synced, else "". Reference mode
     * gives RefExpress when it is non-empty, else the digits of Note, else "0". Any other mode
     * gives the stored RemittanceNumber. Example: in reference mode with no RefExpress and Note
     * "ref 12-34", the result is "1234".
     */
    public final String getRemittanceNumberText(RemittanceInfo remittanceInfo) {
        String remittanceNumber = String.valueOf(remittanceInfo.RemittanceNumber);

        if (Francy.getConfig().isDirectRemittance()) {
            if (remittanceInfo.IsSync) return String.valueOf(remittanceInfo.SyncNumber);
            else return "";
        } else if (Francy.getConfig().isReferenceMode()) {
            try {
                if (remittanceInfo.RefExpress != null && remittanceInfo.RefExpress.length() > 0)
                    remittanceNumber = remittanceInfo.RefExpress;
                else if (remittanceInfo.Note != null && remittanceInfo.Note.length() > 0)
                    remittanceNumber = remittanceInfo.Note.replaceAll("[^0-9]", "");
                else
                    remittanceNumber = "0";
            } catch (Exception e) {
                // Any failure while deriving the reference number falls back to "0".
                remittanceNumber = "0";
            }
        }

        ViewUtils.log("remittanceNumber: " + remittanceNumber);

        return remittanceNumber;
    }

    @Override
    public void convert(final BaseViewHolder holder, final RemittanceInfo info) {
        try {

            final String remittanceNumber = getRemittanceNumberText(info);
            // Overwrites the record's RemittanceNumber with ViewUtils.parseLong of the displayed
            // text, so binding a row changes the model data.
            info.RemittanceNumber = ViewUtils.parseLong(remittanceNumber);
            holder.setText(R.id.tvTransferNumber, remittanceNumber);

            try {
                // Keeps only the part before "T", so a value shaped like "YYYY-MM-DDThh:mm" shows
                // as "YYYY-MM-DD".
                final String date = info.Date.split("T")[0];

                holder.setText(R.id.tvDate, date);
            } catch (Exception e) {
                // If split fails, for example on a null Date, the raw value is shown instead.
                holder.setText(R.id.tvDate, info.Date);

            }

            // This block is caught separately, so a failure here leaves the number and date
            // already set on the row.
            try {
                holder.setText(R.id.tvAmount, info.Amount + "");

                holder.setText(R.id.tvCurrencyName, info.getCurrencyName());

                holder.setText(R.id.tvStatus, info.State);

                holder.setText(R.id.tvTarget, info.TargetName);

                holder.setText(R.id.tvSender, info.SenderName);

                holder.setText(R.id.tvReceiver, info.BeneficiaryName);

                holder.setText(R.id.tvNote, info.Note);

                ViewUtils.log("check isDirectRemittance");
                // Outside direct mode, the visibility of both buttons stays as the layout or an
                // earlier bind of this row left it.
                if (Francy.getConfig().isDirectRemittance()) {
                    ViewUtils.log("isDirectRemittance");

                    if (info.IsSync) {
                        ViewUtils.log("isDirectRemittance IsSync");

                        holder.setVisible(R.id.btnExpress, false);
                        holder.setVisible(R.id.btnPrint, true);
                    } else {
                        ViewUtils.log("isDirectRemittance Not IsSync");
                        holder.setVisible(R.id.btnExpress, true);
                        holder.setVisible(R.id.btnPrint, false);
                    }
                }

                // Type is copied from the adapter at click time, not at bind time.
                holder.setOnClickListener(R.id.btnPrint, view -> {
                    if (listener != null) {
                        info.Type = type;
                        listener.onPrintClicked(info);
                    }
                });

                // The dialog shows the number captured at bind time, the same text displayed in
                // the row.
                holder.setOnClickListener(R.id.tvTransferNumber, view -> {

                    final String title = " رقم الحوالة ";
                    final String body = remittanceNumber;
                    final String yes = "نسخ";
                    final String no = "مشاركة";
                    // The dialog's two buttons copy and share; CopyShareNumberListener receives
                    // the adapter, the number and the record.
                    DialogHelper.showConfirmDialog(mContext, title, body, yes, no, new CopyShareNumberListener(this, remittanceNumber, info));
                });

                holder.setOnClickListener(R.id.tvNote, view -> {
                    final String title = " ملاحظات الحوالة ";
                    final String body = info.Note;
                    final String yes = "نسخ";
                    final String no = "مشاركة";
                    DialogHelper.showConfirmDialog(mContext, title, body, yes, no, new CopyShareNoteListener(this, info));
                });

                // The commission row is hidden on every bind.
                holder.setVisible(R.id.rowCommission, false);

                holder.setOnClickListener(R.id.btnExpress, view -> {
                    if (listener != null) {
                        info.Type = type;
                        listener.onExpressClicked(info);
                    }
                });
            } catch (Exception e) {
                ViewUtils.log("error " + e.getMessage());
                e.printStackTrace();
            }

        } catch (Exception e) {
            ViewUtils.log("error " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Opens a chooser for ACTION_SEND with the text as a plain-text body and a fixed subject,
     * launched from the adapter's mContext.
     */
    public final void shareText(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "رقم الحوالة");
        mContext.startActivity(Intent.createChooser(sendIntent, "مشاركة..."));
    }


}
