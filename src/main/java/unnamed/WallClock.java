/*
 * Clock reporting the current system time in epoch milliseconds.
 */
package unnamed;

public class WallClock implements Clock {
    @Override
    public long nowMillis() {
        return System.currentTimeMillis();
    }
}
