/*
 * Linear interpolation: start 2, end 6, fraction 0.25 gives 2 + 0.25 times 4 = 3.
 */
package unnamed;

public class FloatEvaluator implements TypeEvaluator<Number> {

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        return startFloat + fraction * (endValue.floatValue() - startFloat);
    }
}
