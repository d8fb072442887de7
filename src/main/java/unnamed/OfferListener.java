package unnamed;

/** An active offer row's delete and renew buttons. */
public interface OfferListener {
    void onDelete(String offerCode, String offerName);

    void onRenew(String offerCode, String offerName);
}
