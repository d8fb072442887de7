/*
 * A mutable float pair taken from a pool: obtain takes an instance from a static ObjectPool
 * created from a template FSize with 256 and a refill ratio of 0.5, then overwrites x and y, and
 * recycle returns it to that pool. Equality compares x and y exactly, and toString gives 3.0x4.0
 * for x 3 and y 4.
 */
package unnamed;

public final class FSize extends ObjectPool.Poolable {
    public float x;
    public float y;

    public static ObjectPool<FSize> POOL;

    static {
        POOL = ObjectPool.create(256, new FSize(0, 0));
        POOL.setRefillRatio(0.5f);
    }

    public FSize() {

    }

    public FSize(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static FSize obtain(float x, float y) {
        FSize result = POOL.get();
        result.x = x;
        result.y = y;
        return result;
    }

    public static void recycle(FSize instance) {
        POOL.recycle(instance);
    }

    @Override
    public ObjectPool.Poolable newInstance() {
        return new FSize(0, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (o == this)
            return true;

        if (o instanceof FSize) {

            FSize p = (FSize) o;

            return x == p.x && y == p.y;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Swapped pairs such as (1,2) and (2,1) share a hash because XOR is symmetric.
        return Float.floatToIntBits(x)
                ^ Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return x + "x" + y;
    }
}
