/*
 * Shared single instance whose createModel builds a new IoModel on each call.
 */
package unnamed;

public class IoModelFactory extends ModelProvider {
    public static final IoModelFactory INSTANCE = new IoModelFactory();

    public static IoModelFactory getInstance() {
        return INSTANCE;
    }


    @Override
    public IoModel createModel() {
        return new IoModel();
    }
}
