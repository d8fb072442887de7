package unnamed;

/**
 * The kind of user a flavour serves. Remitty users get no transfer entries.
 */
public enum UserType {
    Agent, Remitty
}
