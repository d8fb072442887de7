/*
 * Interpolates integers linearly for animations, cutting off any fraction. For example, 10 to 20
 * at fraction 0.25 gives 12.
 */
package unnamed;

public class IntegerEvaluator implements TypeEvaluator<Integer> {

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue;
        return (int) (startInt + fraction * (endValue - startInt));
    }
}
