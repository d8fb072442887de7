package unnamed;

/**
 * Makes a fresh model.
 */
public abstract class ModelProvider {

    public abstract Object createModel();
}
