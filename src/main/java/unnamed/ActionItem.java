package unnamed;

/**
 * One item that an action offers.
 */
public class ActionItem {
}
