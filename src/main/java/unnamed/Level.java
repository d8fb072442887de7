package unnamed;

/**
 * The menu layout of a flavour: its tabs and home screen.
 */
public enum Level {
    Simple, Master, Remitty
}
