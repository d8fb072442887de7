package unnamed;

/**
 * Double-precision 2D-point (double x and double y) that can be reused and
 * tracked inside an ObjectPool.
 */
public class PointD extends ObjectPool.Poolable {
    /**
     * The pool creates instances through newInstance. obtain then overwrites x and y, so pooled
     * points carry no old coordinates.
     */
    public double x;
    public double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Callers should pass the point back to recycle when done.
     */
    public static PointD obtain(double x, double y) {
        PointD p = pool.get();
        p.x = x;
        p.y = y;
        return p;
    }

    public static void recycle(PointD instance) {
        pool.recycle(instance);
    }

    @Override
    public ObjectPool.Poolable newInstance() {
        return new PointD(0, 0);
    }

    @Override
    public String toString() {
        return "MPPointD, x: " + x + ", y: " + y;
    }

    /**
     * Pool for recycling points.
     */
    public static ObjectPool<PointD> pool = ObjectPool.create(64, new PointD(0, 0));

    static {
        pool.setRefillRatio(0.5f);
    }
}
