package unnamed;

/** Whether a subscriber's line takes programmed offers or SIM offers. */
public enum OfferType {
    Unknown, Programing, Sim
}
