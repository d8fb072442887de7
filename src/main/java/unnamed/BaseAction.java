package unnamed;

/**
 * An action shown under the string resource that names it.
 */
public abstract class BaseAction {
    public final int nameId;

    public BaseAction(int nameId) {
        this.nameId = nameId;
    }
}
