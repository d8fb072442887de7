/*
 * Sets a float evaluator on the keyframes and reads the interpolated value back as a float.
 */
package unnamed;

/**
 * Keyframes of a float value.
 */
public class FloatKeyframeSet extends KeyframeSet {

    public FloatKeyframeSet(Keyframe... keyframes) {
        super(keyframes);
        evaluator = new FloatEvaluator();
    }

    public float getFloatValue(float fraction) {
        return ((Number) getValue(fraction)).floatValue();
    }
}
