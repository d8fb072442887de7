/*
 * Int keyframes evaluated with IntegerEvaluator, whose result is read back as a Number.
 */
package unnamed;

/**
 * Keyframes of an int value.
 */
public class IntKeyframeSet extends KeyframeSet {

    public IntKeyframeSet(Keyframe... keyframes) {
        super(keyframes);
        evaluator = new IntegerEvaluator();
    }

    public int getIntValue(float fraction) {
        return ((Number) getValue(fraction)).intValue();
    }
}
