package unnamed;

import com.valrodex.payment.entities.CardInfo;

/** Told the identity card that was entered. */
public interface CardSelectListener {
    void onCardSelected(CardInfo card);
}
