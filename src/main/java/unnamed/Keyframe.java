package unnamed;

/**
 * A value at a fraction of an animation. A keyframe without a value takes the target's current one.
 */
public class Keyframe implements Cloneable {
    public final float fraction;
    public final Class type;
    public Object value;

    public Keyframe(float fraction, Object value, Class type) {
        this.fraction = fraction;
        this.value = value;
        this.type = type;
    }

    public Class getType() {
        return type;
    }

    public boolean hasValue() {
        return value != null;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public Keyframe clone() {
        try {
            return (Keyframe) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
