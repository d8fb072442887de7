/*
 * Static helpers for chart drawing: dp-to-pixel conversion, fling velocity limits, text measuring
 * and anchored drawing, label rounding, and angle and polar math. init must run with a Context
 * before convertDpToPixel scales anything; until then it returns dp unchanged. Several methods
 * write into shared static Rect and FontMetrics buffers, so calls must not overlap across threads.
 * FSize values come from FSize.obtain and are handed back with FSize.recycle where the code does
 * so.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ChartUtils
{

    /**
     * Set only by init with a non-null Context; while it is null, convertDpToPixel passes values
     * through unchanged.
     */
    public static DisplayMetrics mMetrics;
    /**
     * These defaults apply until init runs; init replaces them with the system's unscaled values
     * for a null context or the density-scaled ones otherwise.
     */
    public static int mMinimumFlingVelocity = 50;
    public static int mMaximumFlingVelocity = 8000;

    static
    {
        Double.longBitsToDouble(1L);
    }

    /**
     * Bit pattern 1 is the smallest positive float, equal to Float.MIN_VALUE.
     */
    public static final float FLOAT_EPSILON = Float.intBitsToFloat(1);

    /**
     * Scratch buffer shared by the getFontLineHeight and getFontSpace overloads that take no out
     * parameter.
     */
    public static Paint.FontMetrics mFontMetricsBuffer = new Paint.FontMetrics();

    public static Rect mCalcTextHeightRect = new Rect();

    /**
     * Created once at class load and returned by getDefaultValueFormatter, while
     * generateDefaultValueFormatter makes a new one on each call.
     */
    public static ValueFormatter mDefaultValueFormatter = generateDefaultValueFormatter();

    public static Rect mDrawableBoundsCache = new Rect();

    public static double nextUp(double d)
    {
        if (d == Double.POSITIVE_INFINITY)
        {
            return d;
        } else
        {
            // Adding zero turns -0.0 into +0.0, so both zeros step to the smallest positive
            // double. For positive d the raw bits grow by one and for negative d they shrink by
            // one; either way the value moves one step up, e.g. 1.0 gives 1.0000000000000002.
            d += 0.f;
            return Double.longBitsToDouble(Double.doubleToRawLongBits(d) + ((d >= 0.0f) ? +1 : -1));
        }
    }

    public static float roundToSignificant(double number)
    {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0)
            return 0;
        else
        {
            // Keeps one significant digit: for 1234, log10 is about 3.09, so d is 4, power is -3
            // and round(1.234) is 1, giving 1000; for 0.0456, d is -1 and power is 2, so
            // round(4.56) is 5, giving 0.05.
            final float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
            final int power = 1 - (int) d;
            final float magnitude = (float) Math.pow(10, power);
            final long shifted = Math.round(number * magnitude);
            return shifted / magnitude;
        }
    }

    /**
     * With a null context the static unscaled ViewConfiguration values are used and mMetrics stays
     * null, so dp conversion remains off.
     */
    public static void init(Context context)
    {
        if (context == null)
        {
            mMinimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
            mMaximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            Log.e("MPChartLib-Utils",
                    "Utils.init(...) PROVIDED CONTEXT OBJECT IS NULL");
        } else
        {

            ViewConfiguration config = ViewConfiguration.get(context);
            mMinimumFlingVelocity = config.getScaledMinimumFlingVelocity();
            mMaximumFlingVelocity = config.getScaledMaximumFlingVelocity();
            Resources res = context.getResources();
            mMetrics = res.getDisplayMetrics();
        }
    }

    public static int getMinimumFlingVelocity()
    {
        return mMinimumFlingVelocity;
    }

    public static int getMaximumFlingVelocity()
    {
        return mMaximumFlingVelocity;
    }

    public static float convertDpToPixel(float dp)
    {

        if (mMetrics == null)
        {
            Log.e("MPChartLib-Utils",
                    "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before" +
                            " calling Utils.convertDpToPixel(...). Otherwise conversion does not" +
                            " take place.");
            return dp;
        }

        // Example: 10 dp at density 2.0 gives 20 px.
        return dp * mMetrics.density;
    }

    public static int getSDKInt()
    {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static int getDecimalDigits(float number)
    {
        final float rounded = roundToSignificant(number);
        if (Float.isInfinite(rounded))
            return 0;
        // Example: 0.0456 rounds to 0.05, -log10(0.05) is about 1.30, the ceiling is 2, and adding
        // 2 gives 4 digits.
        return (int) Math.ceil(-Math.log10(rounded)) + 2;
    }

    public static float getFontLineHeight(Paint paint)
    {
        return getFontLineHeight(paint, mFontMetricsBuffer);
    }

    public static float getFontLineHeight(Paint paint, Paint.FontMetrics out)
    {
        paint.getFontMetrics(out);
        return out.ascent - out.top + out.bottom;

    }

    public static float getFontSpace(Paint paint)
    {

        return getFontSpace(paint, mFontMetricsBuffer);
    }

    /**
     * Ascent is negative in Android font metrics, so this is the full ascent-to-descent height,
     * e.g. ascent -20 and descent 5 give 25.
     */
    public static float getFontSpace(Paint paint, Paint.FontMetrics out)
    {

        paint.getFontMetrics(out);
        return out.descent - out.ascent;
    }

    /**
     * Measures the actual glyph bounds in the shared mCalcTextHeightRect, so the result depends on
     * the characters, unlike getFontSpace.
     */
    public static int calcTextHeight(Paint paint, String text)
    {

        Rect r = mCalcTextHeightRect;
        r.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    public static int calcTextWidth(Paint paint, String text)
    {
        // Uses the advance width from measureText, truncated to an int.
        return (int) paint.measureText(text);
    }

    public static FSize getSizeOfRotatedRectangleByDegrees(float rectangleWidth, float rectangleHeight, float degrees)
    {
        // Multiplies by pi/180 to convert degrees to radians.
        final float radians = degrees * 0.017453292F;
        return getSizeOfRotatedRectangleByRadians(rectangleWidth, rectangleHeight, radians);
    }

    /**
     * Axis-aligned bounding box of the rotated rectangle: w|cos|+h|sin| by w|sin|+h|cos|. Example:
     * 10x4 at 90 degrees gives 4x10. The size comes from FSize.obtain, and drawText hands it
     * back with recycle.
     */
    public static FSize getSizeOfRotatedRectangleByRadians(float rectangleWidth, float rectangleHeight, float radians)
    {
        return FSize.obtain(Math.abs((float) Math.cos(radians) * rectangleWidth) + Math.abs((float) Math.sin(radians) * rectangleHeight), Math.abs(rectangleWidth * (float) Math.sin(radians)) + Math.abs(rectangleHeight * (float) Math.cos(radians)));
    }

    /**
     * Returns a pooled FSize from FSize.obtain that the caller then owns.
     */
    public static FSize getTextSize(Paint paint, String text)
    {
        FSize result = FSize.obtain(0, 0);
        calcTextSize(paint, text, result);
        return result;
    }

    public static Rect cts_rect = new Rect();

    /**
     * Writes the glyph bounds' width and height into outputSize, using the shared cts_rect.
     */
    public static void calcTextSize(Paint paint, String demoText, FSize outputSize)
    {

        final Rect r = cts_rect;
        r.set(0, 0, 0, 0);
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        outputSize.x = r.width();
        outputSize.y = r.height();
    }

    public static void getPosition(PointD center, float dist, float angle, PointD outputPoint)
    {
        // The angle is in degrees from the positive x axis; because canvas y grows downward,
        // positive angles turn clockwise on screen, e.g. center (0,0), dist 10, angle 90 gives
        // about (0,10).
        outputPoint.x = (float) (center.x + dist * Math.cos(Math.toRadians(angle)));
        outputPoint.y = (float) (center.y + dist * Math.sin(Math.toRadians(angle)));
    }

    public static ValueFormatter generateDefaultValueFormatter()
    {
        return new DefaultValueFormatter(1);
    }

    public static ValueFormatter getDefaultValueFormatter()
    {
        return mDefaultValueFormatter;
    }

    public static float normalizeAngle(float angle)
    {
        // Adding 360 until the angle is non-negative and then taking the remainder maps -90 to 270
        // and 725 to 5.
        while (angle < 0)
            angle += 360.f;

        return angle % 360.f;
    }

    public static void drawImage(Canvas canvas, Drawable image, int x, int y, int width, int height)
    {

        FSize drawOffset = FSize.obtain(0, 0);
        // Centers the image on (x, y) with integer division, e.g. width 5 at x 10 gives an x
        // offset of 8.
        drawOffset.x = x - (width / 2);
        drawOffset.y = y - (height / 2);

        image.copyBounds(mDrawableBoundsCache);
        int left = mDrawableBoundsCache.left;
        int top = mDrawableBoundsCache.top;
        // Keeps the drawable's current left and top and only resizes it, so the image is drawn at
        // the offset plus that left and top.
        image.setBounds(left, top, left + width, top + height);

        // save and restoreToCount keep the translation from leaking into later drawing on this
        // canvas.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(drawOffset.x, drawOffset.y);
        image.draw(canvas);
        canvas.restoreToCount(saveId);
    }

    public static Paint.FontMetrics drawTextFontMetricsBuffer = new Paint.FontMetrics();
    public static Rect drawTextRectBuffer = new Rect();

    public static void drawText(Canvas c, String text, float x, float y, Paint paint, PointD anchor, float angleDegrees)
    {
        float drawOffsetX = 0.f;
        float drawOffsetY = 0.f;

        // getFontMetrics fills the buffer and returns the recommended line spacing, which serves
        // below as the text height.
        final float lineHeight = paint.getFontMetrics(drawTextFontMetricsBuffer);

        paint.getTextBounds(text, 0, text.length(), drawTextRectBuffer);

        // Subtracting the glyph box's left and the negative ascent places the text's left edge at
        // x and its ascent top at y, so anchor (0,0) makes (x, y) the top-left corner.
        drawOffsetX -= drawTextRectBuffer.left;
        drawOffsetY += -drawTextFontMetricsBuffer.ascent;

        Paint.Align originalTextAlign = paint.getTextAlign();
        // Left alignment is forced so the offsets above hold; the paint's own alignment is
        // restored at the end.
        paint.setTextAlign(Paint.Align.LEFT);

        // With rotation, the text is first centered on the origin and then rotated about (x, y);
        // an anchor other than the center shifts (x, y) by the rotated box size times the anchor's
        // distance from 0.5. Example: text 40 wide, line height 10 and 90 degrees give a 10 by 40
        // box, so anchor (0,0) moves x by +5 and y by +20.
        if (angleDegrees != 0.f)
        {
            drawOffsetX -= drawTextRectBuffer.width() * 0.5f;
            drawOffsetY -= lineHeight * 0.5f;

            if (anchor.x != 0.5f || anchor.y != 0.5f)
            {
                FSize rotatedSize = getSizeOfRotatedRectangleByDegrees(drawTextRectBuffer.width(), lineHeight, angleDegrees);
                x -= rotatedSize.x * (anchor.x - 0.5f);
                y -= rotatedSize.y * (anchor.y - 0.5f);
                FSize.recycle(rotatedSize);
            }

            c.save();
            c.translate(x, y);
            c.rotate(angleDegrees);
            c.drawText(text, drawOffsetX, drawOffsetY, paint);
            c.restore();
        } else
        {
            // Without rotation, the anchor is a fraction of text width and line height: anchor
            // (0.5, 1) with text 40 wide and line height 10 moves the text 20 left and 10 up.
            if (anchor.x != 0.f || anchor.y != 0.f)
            {
                drawOffsetX -= drawTextRectBuffer.width() * anchor.x;
                drawOffsetY -= lineHeight * anchor.y;
            }

            drawOffsetX += x;
            drawOffsetY += y;

            c.drawText(text, drawOffsetX, drawOffsetY, paint);
        }

        paint.setTextAlign(originalTextAlign);
    }

    @SuppressLint("NewApi")
    public static void postInvalidateOnAnimation(View view)
    {
        // postInvalidateOnAnimation exists from API 16; older versions instead ask for a redraw
        // after 10 ms.
        if (Build.VERSION.SDK_INT >= 16)
            view.postInvalidateOnAnimation();
        else
            view.postInvalidateDelayed(10);
    }

    /**
     * Velocities are computed in pixels per second, capped at mMaximumFlingVelocity. If any other
     * pointer moves against this action's pointer, meaning their dot product is negative, the
     * tracker is cleared; e.g. (100,0) against (-50,10) gives -5000.
     */
    public static void checkPointerDirection(MotionEvent motionEvent, VelocityTracker tracker)
    {
        tracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
        int ptr1Index = motionEvent.getActionIndex();
        int ptr1Id = motionEvent.getPointerId(ptr1Index);
        float ptr1vX = tracker.getXVelocity(ptr1Id);
        float ptr1vY = tracker.getYVelocity(ptr1Id);

        for (int i = 0, count = motionEvent.getPointerCount(); i < count; i++)
        {
            if (i != ptr1Index)
            {
                int ptr2id = motionEvent.getPointerId(i);
                float nvx2 = tracker.getXVelocity(ptr2id);
                float nvy2 = tracker.getYVelocity(ptr2id);

                if (ptr1vX * nvx2 + ptr1vY * nvy2 < 0)
                {
                    tracker.clear();
                    break;
                }
            }
        }
    }
}
