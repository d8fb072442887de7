package unnamed;

import java.util.Arrays;

/**
 * A pool of reusable objects, so that drawing makes no garbage. It starts full; when it runs
 * empty, it is refilled with a share (the refill ratio) of its capacity of new objects.
 */
public class ObjectPool<T extends ObjectPool.Poolable> {

    public final T modelObject;

    public Object[] objects;

    public int count;

    public float refillRatio = 1f;

    public ObjectPool(int capacity, T modelObject) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("Object Pool must be instantiated with a capacity greater than 0!");
        }
        this.objects = new Object[capacity];
        this.modelObject = modelObject;
        refill(1f);
    }

    public static <T extends Poolable> ObjectPool<T> create(int capacity, T modelObject) {
        return new ObjectPool<>(capacity, modelObject);
    }

    /** Clamped to between 0 and 1. */
    public void setRefillRatio(float ratio) {
        refillRatio = Math.max(0f, Math.min(1f, ratio));
    }

    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (count == 0) {
            refill(refillRatio);
        }
        return (T) objects[--count];
    }

    public synchronized void recycle(T object) {
        if (count == objects.length) {
            objects = Arrays.copyOf(objects, objects.length * 2);
        }
        objects[count++] = object;
    }

    public final void refill(float ratio) {
        int wanted = Math.max(1, (int) (objects.length * ratio));
        for (int i = 0; i < wanted && count < objects.length; i++) {
            objects[count++] = modelObject.newInstance();
        }
    }

    /** An object that a pool can hold: it makes the pool's new objects. */
    public abstract static class Poolable {

        public abstract Poolable newInstance();
    }
}
