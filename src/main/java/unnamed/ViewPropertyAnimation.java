package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewPropertyAnimation extends Animation {

    public static final boolean belowHoneycomb = Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;
    public static final WeakHashMap<View, ViewPropertyAnimation> instances = new WeakHashMap<View, ViewPropertyAnimation>();

    public static ViewPropertyAnimation getInstance(View view) {
        ViewPropertyAnimation animation = instances.get(view);
        // Create a new animation if there is none yet or the view is running a different animation.
        if (animation == null || animation != view.getAnimation()) {
            animation = new ViewPropertyAnimation(view);
            instances.put(view, animation);
        }
        return animation;
    }

    // A weak reference to the target view, so it can be garbage collected
    public final WeakReference<View> viewRef;
    public final Camera camera = new Camera();

    public float alpha = 1;
    public float rotationX, rotationY, rotationZ;
    public float translationX, translationY;
    public float scaleX = 1;
    public float scaleY = 1;
    public float pivotX, pivotY;
    public boolean hasPivot;

    public final RectF previousBounds = new RectF();
    public final RectF dirtyRect = new RectF();
    public final Matrix transformMatrix = new Matrix();

    public ViewPropertyAnimation(View view) {
        // We have to "animate" so applyTransformation is run.
        setDuration(0);
        // Make sure the transformation is applied.
        setFillAfter(true);
        // Activate this animator
        view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }

    public float getAlpha() {
        return alpha;
    }

    public int getScrollX() {
        View view = viewRef.get();
        if (view == null) {
            return 0;
        } else {
            return view.getScrollX();
        }
    }

    public final void invalidateBounds() {
        View view = viewRef.get();
        if (view == null || view.getParent() == null){
            return;
        }

        RectF bounds = dirtyRect;
        computeBounds(bounds, view);
        bounds.union(previousBounds);

        View parent = (View) view.getParent();
        int left = (int) Math.floor(bounds.left);
        int top = (int) Math.floor(bounds.top);
        int right = (int) Math.ceil(bounds.right);
        int bottom = (int) Math.ceil(bounds.bottom);

        parent.invalidate(left, top, right, bottom);
    }

    /**
     * Sets the opacity for a view. 1.0 means completely opaque, 0.0 means completely transparent.
     */
    public void setAlpha(float alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    public void setScrollX(int value) {
        View view = viewRef.get();
        if (view != null) {
            view.scrollTo(value, view.getScrollY());
        }
    }

    public final void computeMatrix(Matrix matrix, View view) {
        float w = view.getWidth(), h = view.getHeight();
        float px = hasPivot ? pivotX : w / 2f;
        float py = hasPivot ? pivotY : h / 2f;

        float rx = rotationX;
        float ry = rotationY;
        float rz = rotationZ;

        if (rx != 0 || ry != 0 || rz != 0){
            Camera camera = this.camera;
            camera.save();
            camera.rotateX(rx);
            camera.rotateY(ry);
            camera.rotateZ(-rz);
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-px, -py);
            matrix.postTranslate(px, py);
        }

        float sx = this.scaleX, sy = this.scaleY;
        if (sx != 1 || sy != 1) {
            matrix.postScale(sx, sy);
            float dx = -(px / w) * ((sx * w) - w);
            float dy = -(py / h) * ((sy * h) - h);
            matrix.postTranslate(dx, dy);
        }

        matrix.postTranslate(this.translationX, this.translationY);
    }

    public final void computeBounds(RectF bounds, View view) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        Matrix matrix = transformMatrix;
        matrix.reset();
        computeMatrix(matrix, view);
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());

        // normalize the rectangle in case the transform flipped it
        if (bounds.right < bounds.left) {
            float temp = bounds.right;
            bounds.right = bounds.left;
            bounds.left = temp;
        }
        if (bounds.bottom < bounds.top) {
            float temp = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = temp;
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        View view = viewRef.get();
        if (view != null) {
            transformation.setAlpha(alpha);
            computeMatrix(transformation.getMatrix(), view);
        }
    }

    public float getPivotX() {
        return pivotX;
    }

    public int getScrollY() {
        View view = viewRef.get();
        if (view == null) {
            return 0;
        } else {
            return view.getScrollY();
        }
    }

    public final void updateBounds() {
        View view = viewRef.get();
        if (view != null) {
            computeBounds(previousBounds, view);
        }
    }

    public void setPivotX(float value) {
        if (!hasPivot || pivotX != value) {
            updateBounds();
            hasPivot = true;
            pivotX = value;
            invalidateBounds();
        }
    }

    public void setScrollY(int value) {
        View view = viewRef.get();
        if (view != null) {
            view.scrollTo(view.getScrollX(), value);
        }
    }

    public float getPivotY() {
        return pivotY;
    }

    public void setPivotY(float value) {
        if (!hasPivot || pivotY != value) {
            updateBounds();
            hasPivot = true;
            pivotY = value;
            invalidateBounds();
        }
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public void setRotationZ(float rotationZ) {
        if (this.rotationZ != rotationZ) {
            updateBounds();
            this.rotationZ = rotationZ;
            invalidateBounds();
        }
    }

    /**
     * Returns the amount that the view is rotated around the X axis, in degrees.
     */
    public float getRotationX() {
        return rotationX;
    }

    /**
     * Sets the amount that the view is rotated around the X axis, in degrees.
     */
    public void setRotationX(float rotationX) {
        if (this.rotationX != rotationX) {
            updateBounds();
            this.rotationX = rotationX;
            invalidateBounds();
        }
    }

    /**
     * Returns the amount that the view is rotated around the Y axis, in degrees.
     */
    public float getRotationY() {
        return rotationY;
    }

    /**
     * Sets the amount that the view is rotated around the Y axis, in degrees.
     */
    public void setRotationY(float rotationY) {
        if (this.rotationY != rotationY) {
            updateBounds();
            this.rotationY = rotationY;
            invalidateBounds();
        }
    }

    /**
     * Returns the amount that the view is scaled in x around the pivot point, as a proportion of the
     * view's unscaled width. A value of 1, the default, means that no scaling is applied.
     */
    public float getScaleX() {
        return scaleX;
    }

    /**
     * Sets the amount that the view is scaled in x around the pivot point, as a proportion of the
     * view's unscaled width. A value of 1, the default, means that no scaling is applied.
     */
    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            updateBounds();
            this.scaleX = scaleX;
            invalidateBounds();
        }
    }

    /**
     * Returns the amount that the view is scaled in y around the pivot point, as a proportion of the
     * view's unscaled height. A value of 1, the default, means that no scaling is applied.
     */
    public float getScaleY() {
        return scaleY;
    }

    /**
     * Sets the amount that the view is scaled in y around the pivot point, as a proportion of the
     * view's unscaled height. A value of 1, the default, means that no scaling is applied.
     */
    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            updateBounds();
            this.scaleY = scaleY;
            invalidateBounds();
        }
    }

    /**
     * The amount that the view is translated in the x direction from its left.
     */
    public float getTranslationX() {
        return translationX;
    }

    /**
     * Sets the amount that the view is translated in the x direction from its left.
     */
    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            updateBounds();
            this.translationX = translationX;
            invalidateBounds();
        }
    }

    /**
     * The amount that the view is translated in the y direction from its top.
     */
    public float getTranslationY() {
        return translationY;
    }

    /**
     * Sets the amount that the view is translated in the y direction from its top.
     */
    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            updateBounds();
            this.translationY = translationY;
            invalidateBounds();
        }
    }

    /**
     * The value that should be used for left position of the view.
     */
    public float getX() {
        View view = viewRef.get();
        return view == null ? 0 : (view.getLeft() + translationX);
    }

    /**
     * Sets the value to use for the left position of the view.
     */
    public void setX(float x) {
        View view = viewRef.get();
        if (view != null){
            setTranslationX(x - view.getLeft());
        }
    }

    /**
     * The value that should be used for the top position of the view.
     */
    public float getY() {
        View view = viewRef.get();
        return view == null ? 0 : (view.getTop() + translationY);
    }

    /**
     * Sets the value to use for the top position of the view.
     */
    public void setY(float y) {
        View view = viewRef.get();
        if (view != null){
            setTranslationY(y - view.getTop());
        }
    }

}
