package unnamed;

import com.valrodex.payment.entities.CardInfo;

/** Keeps the entered identity card and its photo on the SIM card order. */
public class CardInfoCallback implements CardSelectListener {
    public final SimCardOrderFragment fragment;

    public CardInfoCallback(SimCardOrderFragment fragment) { this.fragment = fragment; }

    @Override
    public void onCardSelected(CardInfo card) {
        fragment.cardInfo = card;
        fragment.cardImage = card.getImage();
    }
}
