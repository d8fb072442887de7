package unnamed;

/**
 * The account tier a flavour is built for. Lite accounts get no bottom tabs.
 */
public enum AccountLevel {
    Pro, Lite, Advance
}
