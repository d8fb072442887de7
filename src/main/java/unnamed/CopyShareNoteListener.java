/*
 * Answers the copy-or-share question for one remittance's note. The positive choice puts info.Note
 * on the clipboard using the adapter's context. The negative choice hands the same note to the
 * adapter to share.
 */
package unnamed;

import com.valrodex.payment.entities.RemittanceInfo;

/** Copies or shares a remittance's note. */
public class CopyShareNoteListener implements ChoiceCallback {

    public final RemittanceListAdapter adapter;
    public final RemittanceInfo info;

    public CopyShareNoteListener(RemittanceListAdapter adapter, RemittanceInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onPositive() {
        DialogHelper.copy(adapter.mContext, info.Note);
    }

    @Override
    public void onNegative() {
        adapter.shareText(info.Note);
    }
}
