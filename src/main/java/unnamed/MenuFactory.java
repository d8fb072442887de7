package unnamed;

/** Menus under the name the hosts use. */
public class MenuFactory extends Menus {
}
