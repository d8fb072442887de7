package unnamed;

/**
 * The options for the transition that shows a loaded image; build() gives the transition to use.
 */
public abstract class TransitionFactory<CHILD extends TransitionFactory<CHILD, TranscodeType>, TranscodeType> implements Cloneable {

    /** These options are the transition: with none set, the image is shown as it arrives. */
    public final TransitionFactory<CHILD, TranscodeType> build() {
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final CHILD clone() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
