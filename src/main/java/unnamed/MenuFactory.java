package unnamed;

/** The menus (ActionCodes) under the name the hosts use. */
public class MenuFactory extends ActionCodes {
}
