/*
 * Each setter first passes checkNotLocked, which throws IllegalStateException once lock() has run,
 * and returns this so calls can chain. apply() merges another options object into this one,
 * copying only what the other set. A locked object is changed by cloning it, which gives an
 * unlocked copy, and changing the copy.
 */
package unnamed;

/**
 * The options of an image request: cache use, priority, size and how the image is fitted.
 * Locked options are shared and refuse changes; clone() gives a changeable copy.
 */
public class RequestOptions implements Cloneable {

    public CacheStrategy diskCacheStrategy;

    public Priority priority = Priority.NORMAL;

    /**
     * Set by priority(), so apply() can tell an explicit NORMAL from the default.
     */
    public boolean hasPriority;

    public boolean skipMemoryCache;

    public float sizeMultiplier = 1f;

    /**
     * -1 means no override; the width and height are taken together through isOverridable.
     */
    public int overrideWidth = -1;

    public int overrideHeight = -1;

    /** How the image is fitted to its view: "centerCrop", "centerInside", "fitCenter", or null. */
    public String transformation;

    public boolean isTransformationAllowed = true;

    public boolean isLocked;

    public RequestOptions diskCacheStrategy(CacheStrategy strategy) {
        checkNotLocked().diskCacheStrategy = Preconditions.checkNotNull(strategy);
        return this;
    }

    public RequestOptions priority(Priority priority) {
        checkNotLocked().priority = Preconditions.checkNotNull(priority);
        hasPriority = true;
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        checkNotLocked().skipMemoryCache = skip;
        return this;
    }

    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        // The range is checked before the lock, so a bad value throws IllegalArgumentException
        // even on locked options.
        if (sizeMultiplier < 0f || sizeMultiplier > 1f) {
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        }
        checkNotLocked().sizeMultiplier = sizeMultiplier;
        return this;
    }

    public RequestOptions centerCrop() {
        return transform("centerCrop");
    }

    public RequestOptions centerInside() {
        return transform("centerInside");
    }

    public RequestOptions fitCenter() {
        return transform("fitCenter");
    }

    public final RequestOptions transform(String transformation) {
        checkNotLocked().transformation = transformation;
        return this;
    }

    /** Takes over every option that the other options set. */
    public RequestOptions apply(RequestOptions other) {
        checkNotLocked();
        if (other.diskCacheStrategy != null) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (other.hasPriority) {
            priority = other.priority;
            hasPriority = true;
        }
        // Once either side skips the memory cache, the result skips it too.
        skipMemoryCache |= other.skipMemoryCache;
        // 1 is the default, so another object's multiplier of 1 never replaces a value set here.
        if (other.sizeMultiplier != 1f) {
            sizeMultiplier = other.sizeMultiplier;
        }
        if (other.isOverridable()) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (other.transformation != null) {
            transformation = other.transformation;
        }
        // A transformation is allowed only while both sides allow it.
        isTransformationAllowed &= other.isTransformationAllowed;
        return this;
    }

    @Override
    public RequestOptions clone() {
        try {
            // The copy is shallow and shares the CacheStrategy and Priority references.
            RequestOptions result = (RequestOptions) super.clone();
            result.isLocked = false;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final RequestOptions checkNotLocked() {
        if (isLocked) {
            throw new IllegalStateException("You cannot modify locked RequestOptions, consider clone()");
        }
        return this;
    }

    public void lock() {
        isLocked = true;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public Priority getPriority() {
        return priority;
    }

    public boolean hasPriority() {
        return hasPriority;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public boolean isOverridable() {
        return Utils.isValidDimensions(overrideWidth, overrideHeight);
    }

    public boolean isMemoryCacheable() {
        return !skipMemoryCache;
    }

    public boolean isTransformationAllowed() {
        return isTransformationAllowed;
    }
}
