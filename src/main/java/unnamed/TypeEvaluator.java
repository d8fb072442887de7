/*
 * Gives the value of type T that lies the given fraction of the way from startValue to endValue.
 */
package unnamed;

public interface TypeEvaluator<T> {

    public T evaluate(float fraction, T startValue, T endValue);

}
