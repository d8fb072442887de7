/*
 * Shows each offer's name, start date and expiry date in a row. The row's renew and delete buttons
 * report the offer's ID and name to the listener.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrodex.benateef.R;
import com.valrodex.payment.entities.PaymentResponse;

import java.util.List;

/** A subscriber's active offers, each with renew and delete buttons. */
public class OffersAdapter extends BaseQuickAdapter<PaymentResponse.Offer, BaseViewHolder> {

    public OfferListener offerListener;

    public OffersAdapter(List<PaymentResponse.Offer> offers) {
        super(R.layout.row_offer, offers);
    }

    public void setOfferListener(OfferListener listener) {
        offerListener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, PaymentResponse.Offer offer) {
        holder.setText(R.id.tvOfferName, offer.Name).setText(R.id.tvStartDate, offer.StartDate).setText(R.id.tvExpireDate, offer.ExpireDate);
        // The listener is read when the button is tapped, not when the row is bound. A listener
        // set after binding still receives taps, and taps made while it is null are ignored.
        holder.setOnClickListener(R.id.btnRenew, v -> { if (offerListener != null) offerListener.onRenew(offer.ID, offer.Name); });
        holder.setOnClickListener(R.id.btnDelete, v -> { if (offerListener != null) offerListener.onDelete(offer.ID, offer.Name); });
    }
}
