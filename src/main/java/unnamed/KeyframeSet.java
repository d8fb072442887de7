/*
 * Holds ordered keyframes and interpolates a value between them with the evaluator. The factories
 * pick a float, int or generic subclass from the keyframes' types. getValue finds the surrounding
 * pair and extrapolates beyond the ends. clone copies every keyframe so the copy can be changed
 * alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The keyframes of one animated value, in order of fraction, and the evaluator that fills the gaps.
 */
public class KeyframeSet implements Cloneable {
    public ArrayList<Keyframe> keyframes;
    public TypeEvaluator evaluator;

    public KeyframeSet(Keyframe... keyframes) {
        this.keyframes = new ArrayList<>(Arrays.asList(keyframes));
    }

    /**
     * Spreads the values evenly over the animation; a single value is where it ends.
     */
    public static KeyframeSet ofFloat(float... values) {
        int count = values.length;
        // At least two slots are made. One value fills the end slot, and zero values leave both
        // slots null.
        Keyframe[] keyframes = new Keyframe[Math.max(count, 2)];
        if (count == 1) {
            // A null start value makes the animation begin from the target's current value.
            keyframes[0] = new Keyframe(0f, null, float.class);
            keyframes[1] = new Keyframe(1f, values[0], float.class);
        } else {
            for (int i = 0; i < count; i++) {
                // Even spacing: three values get fractions 0, 0.5 and 1.
                keyframes[i] = new Keyframe((float) i / (count - 1), values[i], float.class);
            }
        }
        return new FloatKeyframeSet(keyframes);
    }

    public static KeyframeSet ofKeyframes(Keyframe... keyframes) {
        boolean allFloat = true, allInt = true;
        for (Keyframe keyframe : keyframes) {
            allFloat &= keyframe.getType() == float.class;
            allInt &= keyframe.getType() == int.class;
        }
        // An empty array counts as all-float, and mixed types fall back to the generic set, whose
        // evaluator stays null until setEvaluator is called.
        return allFloat ? new FloatKeyframeSet(keyframes)
                : allInt ? new IntKeyframeSet(keyframes) : new KeyframeSet(keyframes);
    }

    public void setEvaluator(TypeEvaluator evaluator) {
        this.evaluator = evaluator;
    }

    /**
     * Evaluates between the two keyframes around the fraction; outside them, the first or last pair
     * is extended.
     */
    @SuppressWarnings("unchecked")
    public Object getValue(float fraction) {
        // Needs at least one keyframe, or get(0) throws; with exactly one, the loop is skipped and
        // its value is returned.
        Keyframe previous = keyframes.get(0);
        for (int i = 1; i < keyframes.size(); i++) {
            Keyframe next = keyframes.get(i);
            // Using the last pair for anything past it extrapolates. With keyframes at 0, 0.5 and
            // 1, fraction 0.75 gives (0.75-0.5)/0.5 = 0.5, and fraction 1.2 gives 1.4.
            if (fraction < next.fraction || i == keyframes.size() - 1) {
                float intervalFraction = (fraction - previous.fraction) / (next.fraction - previous.fraction);
                return evaluator.evaluate(intervalFraction, previous.value, next.value);
            }
            previous = next;
        }
        return previous.value;
    }

    @Override
    public KeyframeSet clone() {
        try {
            KeyframeSet copy = (KeyframeSet) super.clone();
            // A fresh list of cloned keyframes lets setValue on the copy leave the original alone;
            // the evaluator and the value objects stay shared.
            copy.keyframes = new ArrayList<>();
            for (Keyframe keyframe : keyframes) {
                copy.keyframes.add(keyframe.clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        // Values 1 and 2 print as " 1  2  ".
        StringBuilder text = new StringBuilder(" ");
        for (Keyframe keyframe : keyframes) {
            text.append(keyframe.value).append("  ");
        }
        return text.toString();
    }
}
