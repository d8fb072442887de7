/*
 * Answers the copy-or-share question for a remittance number that is passed in separately from the
 * RemittanceInfo. The positive choice copies that number using the adapter's context. The negative
 * choice hands it to the adapter to share.
 */
package unnamed;

import com.valrodex.payment.entities.RemittanceInfo;

/** Copies or shares a remittance's number. */
public class CopyShareNumberListener implements ChoiceCallback {

    public final RemittanceListAdapter adapter;
    public final String number;
    public final RemittanceInfo info;

    public CopyShareNumberListener(RemittanceListAdapter adapter, String number, RemittanceInfo info) {
        this.adapter = adapter;
        this.number = number;
        this.info = info;
    }

    @Override
    public void onPositive() {
        DialogHelper.copy(adapter.mContext, number);
    }

    @Override
    public void onNegative() {
        adapter.shareText(number);
    }
}
