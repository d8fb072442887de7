/*
 * Converts chart values to screen pixels and back by chaining three matrices in a fixed order:
 * offsetMatrix scales and shifts values, the view port handler's touch matrix applies its zoom and
 * pan, and finalMatrix places the result in the content area. setOffsetAndScale fills the first
 * matrix and prepareValueMatrix the last; until they run, both are identity. The forward methods
 * apply the chain in that order, and invertPoints undoes it in reverse. The generate*Buffer
 * methods fill a reused float array per chart kind with x,y pairs and map it in one call, so the
 * next call for the same kind overwrites a returned array.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;

/**
 * ChartTransformer is responsible for transforming values and pixels on the screen
 * and vice-versa.
 */

public class ChartTransformer {

    /**
     * matrix to map the values to the screen pixels
     */
    public Matrix offsetMatrix = new Matrix();

    /**
     * matrix for handling the different offsets of
     * the chart
     */
    public Matrix finalMatrix = new Matrix();
    /**
     * Scratch matrix that invertPoints resets and then overwrites with each inverse in turn.
     */
    public Matrix tempMatrix = new Matrix();
    public ViewPortHandler viewPortHandler;
    /**
     * Two-slot scratch for single-point conversions, shared by getPixelForValues and
     * pixelToValueInto; both copy its contents out before returning.
     */
    public float[] pointBuffer = new float[2];
    public Matrix valueToPixelMatrix = new Matrix();

    /**
     * Per-kind output arrays; each starts at length one and is replaced only when the required
     * length differs, otherwise reused as is.
     */
    public float[] lineBuffer = new float[1];
    public float[] barBuffer = new float[1];
    public float[] bubbleBuffer = new float[1];
    public float[] scatterBuffer = new float[1];

    public ChartTransformer(ViewPortHandler viewPortHandler) {
        new Matrix();
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Rebuilds the combined matrix on each call so it reflects the current touch matrix; the
     * returned object is this shared field, so a held reference changes when the method runs
     * again.
     */
    public Matrix getValueToPixelMatrix() {
        valueToPixelMatrix.set(offsetMatrix);
        valueToPixelMatrix.postConcat(viewPortHandler.touchMatrix);
        valueToPixelMatrix.postConcat(finalMatrix);

        return valueToPixelMatrix;
    }

    /**
     * Converts a value on the X-axis and Y-axis to a pixel position.
     */
    public PointD getPixelForValues(float x, float y) {
        // Goes through the full value-to-pixel chain, then copies the mapped pair into a PointD so
        // pointBuffer can be reused.
        pointBuffer[0] = x;
        pointBuffer[1] = y;
        mapPointsToPixel(pointBuffer);
        return PointD.obtain(pointBuffer[0], pointBuffer[1]);
    }

    /**
     * Same as pixelToValueInto, but the result goes into a PointD obtained here instead of one the
     * caller supplies.
     */
    public PointD pixelToValueNew(float x, float y) {
        PointD point = PointD.obtain(0,0);
        pixelToValueInto(x, y, point);
        return point;
    }

    /**
     * Calculates the offsets for this ChartTransformer depending on the position
     * and dimensions of the chart.
     *
     * @param offsetLeft   the offset on the left side
     * @param xChartMax    the range covered on the X-axis
     * @param yChartMax    the range covered on the Y-axis
     * @param offsetBottom the offset at the bottom
     */
    public void setOffsetAndScale(float offsetLeft, float xChartMax,
                        float yChartMax, float offsetBottom) {

        // Pixels per value unit; e.g. a content width of 400 over an X range of 10 gives 40.
        float scaleX = (viewPortHandler.contentWidth() / xChartMax);
        float scaleY = (viewPortHandler.contentHeight() / yChartMax);

        // A zero range with a nonzero content size divides to infinity; such a scale becomes 0,
        // collapsing that axis onto a single line.
        if (Float.isInfinite(scaleX)) {
            scaleX = 0;
        }
        if (Float.isInfinite(scaleY)) {
            scaleY = 0;
        }

        // setup all matrices
        offsetMatrix.reset();
        // The shift happens before scaling, so it is in value units: with offsetLeft 2 and scaleX
        // 40, x 5 maps to (5 - 2) * 40 = 120. The negative Y scale turns larger values into
        // smaller screen Y.
        offsetMatrix.postTranslate(-offsetLeft, -offsetBottom);
        offsetMatrix.postScale(scaleX, -scaleY);
    }

    /**
     * Inverts a copy held in pointBuffer and writes the recovered value into r, leaving the pixel
     * arguments untouched.
     */
    public void pixelToValueInto(float pixelX, float pixelY, PointD r) {
        pointBuffer[0] = pixelX;
        pointBuffer[1] = pixelY;
        invertPoints(pointBuffer);
        r.x = pointBuffer[0];
        r.y = pointBuffer[1];
    }

    /**
     * transforms an array of points with all matrixes
     *
     * @param pts the points, transformed in place
     */
    public void mapPointsToPixel(float[] pts) {

        // pts holds interleaved x,y pairs; the order matches getValueToPixelMatrix, so both routes
        // give the same pixels.
        offsetMatrix.mapPoints(pts);
        viewPortHandler.getTouchMatrix().mapPoints(pts);
        finalMatrix.mapPoints(pts);
    }

    /**
     * Paths and rects go through the same three matrices in the same order as points.
     */
    public void transformPath(Path path) {
        path.transform(offsetMatrix);
        path.transform(viewPortHandler.getTouchMatrix());
        path.transform(finalMatrix);
    }

    public void transformRect(RectF rectf) {

        offsetMatrix.mapRect(rectf);
        viewPortHandler.getTouchMatrix().mapRect(rectf);
        finalMatrix.mapRect(rectf);
    }

    /**
     * Only the horizontal edges are scaled by phaseY before mapping, e.g. a right edge of 8 at
     * phase 0.5 becomes 4, while top and bottom keep full size.
     */
    public void transformRectHorizontal(RectF r, float phaseY) {
        r.left *= phaseY;
        r.right *= phaseY;
        offsetMatrix.mapRect(r);
        viewPortHandler.getTouchMatrix().mapRect(r);
        finalMatrix.mapRect(r);
    }

    /**
     * Counterpart for vertical extents: top and bottom are scaled by phaseY, left and right are
     * not.
     */
    public void transformRectVertical(RectF rect, float phaseY) {

        rect.top *= phaseY;
        rect.bottom *= phaseY;
        offsetMatrix.mapRect(rect);
        viewPortHandler.getTouchMatrix().mapRect(rect);
        finalMatrix.mapRect(rect);
    }

    /**
     * Prepares the matrix that moves values into the chart's content area,
     * flipping the Y-axis when requested.
     *
     * @param fromAxis whether to translate by the top offset and flip the Y-axis
     */
    public void prepareValueMatrix(boolean fromAxis) {
        // Reset first so repeated calls do not stack translations.
        finalMatrix.reset();

        // Default case moves the origin to the content area's bottom-left, e.g. chartHeight 500
        // and offsetBottom 50 put the value baseline at pixel y 450; with offsetMatrix's negative
        // Y scale, values rise from there.
        if (!fromAxis) {
            // offset
            finalMatrix.postTranslate(viewPortHandler.offsetLeft(), viewPortHandler.chartHeight() - viewPortHandler.offsetBottom());
        } else {
            // Flipped case: y becomes offsetTop - y, which cancels offsetMatrix's flip so values
            // grow downward from the top offset.
            finalMatrix.setTranslate(viewPortHandler.offsetLeft(), -viewPortHandler.offsetTop());
            finalMatrix.postScale(1f, -1f);
        }
    }

    /**
     * Transforms an array of pixel points back to values using the inverted matrices.
     *
     * @param pts the points, transformed in place
     */
    public void invertPoints(float[] pts) {
        // Inverses are applied in the opposite order from mapPointsToPixel, finalMatrix first and
        // offsetMatrix last, because the matrix chain does not commute.
        Matrix tmp = tempMatrix;
        tmp.reset();

        // invert all matrixes to convert back to the original value
        finalMatrix.invert(tmp);
        tmp.mapPoints(pts);

        viewPortHandler.getTouchMatrix().invert(tmp);
        tmp.mapPoints(pts);

        offsetMatrix.invert(tmp);
        tmp.mapPoints(pts);
    }

    public float[] generateBarBuffer(
            BarSeries dataSet,
            float phaseY,
            int from,
            int to
    ) {

        // One x,y pair per index from from to to inclusive; from 3 to 7 gives 5 pairs, 10 floats.
        int count = ((to - from) + 1) * 2;

        if (barBuffer.length != count) {
            barBuffer = new float[count];
        }
        float[] buffer = barBuffer;

        // j walks entries while i walks buffer slots, two per entry.
        for (int j = 0, i = 0; i < count; j++) {

            float x;
            float y;
            Entry entry = dataSet.getEntryForIndex(j + from);
            // Missing entries are written as (0,0) so later pairs stay at their index; those zeros
            // are still mapped to pixels. Only y is scaled by phaseY.
            if (entry != null) {
                x = entry.getX();
                y = entry.getY();
                y *= phaseY;

                buffer[i] = x;
                i++;
                buffer[i] = y;
                i++;
            } else {
                buffer[i] = 0;
                i++;
                buffer[i] = 0;
                i++;
            }
        }

        ChartTransformer trans = this;
        trans.getValueToPixelMatrix().mapPoints(buffer);

        return buffer;
    }

    public float[] generateScatterBuffer(ScatterSeries dataSet, float phaseX, float phaseY, int from, int to) {
        // Only the first fraction phaseX of the range is emitted: from 0 to 10 with phaseX 0.5
        // gives (int) 6.0 = 6 pairs, entries 0 to 5; phaseX 1 gives all 11 pairs.
        int count = (int) (phaseX * (float) (to - from) + 1);

        count *= 2;

        if (scatterBuffer.length != count) {
            scatterBuffer = new float[count];
        }

        float[] buffer = scatterBuffer;

        int bufferIndex = 0;

        int point = 0;

        for (int i = 0; i < count; i += 2) {
            float x;
            float y;

            ScatterPoint entry = dataSet.getEntryForIndex(point + from);
            if (entry != null) {
                x = entry.getX();
                // Scatter points take their Y from getPlotY rather than a plain getY.
                y = entry.getPlotY() * phaseY;
                buffer[bufferIndex++] = x;
                buffer[bufferIndex++] = y;
            } else {
                buffer[bufferIndex++] = 0;
                buffer[bufferIndex++] = 0;
            }
            point++;
        }

        ChartTransformer trans = this;
        trans.getValueToPixelMatrix().mapPoints(buffer);

        return buffer;
    }

    public float[] generateBubbleBuffer(
            BubbleSeries dataSet,
            float phaseX,
            float phaseY,
            int from,
            int to
    ) {
        // Same count rule as the scatter buffer, e.g. a range of 10 at phaseX 0.3 gives (int) 3.0
        // + 1 = 4 pairs.
        int count = (int) ((to - from) * phaseX) + 1;

        count *= 2;

        if (bubbleBuffer.length != count) {
            bubbleBuffer = new float[count];
        }

        float[] buffer = bubbleBuffer;

        int bufferIndex = 0;

        int point = 0;

        for (int i = 0; i < count; i += 2) {

            float x;
            float y;
            Entry entry = dataSet.getEntryForIndex(point + from);

            if (entry != null) {
                x = entry.getX();
                y = entry.getY();
                y *= phaseY;
                buffer[bufferIndex++] = x;
                buffer[bufferIndex++] = y;
            } else {
                buffer[bufferIndex++] = 0;
                buffer[bufferIndex++] = 0;
            }
            point++;
        }

        ChartTransformer trans = this;
        trans.getValueToPixelMatrix().mapPoints(buffer);

        return buffer;
    }

    public float[] generateLineBuffer(
            LineSeries dataSet,
            float phaseX,
            float phaseY,
            int from,
            int to
    ) {
       // Same count rule as the scatter and bubble buffers; the cast truncates before the count is
       // doubled.
       int count = (int)((float)(to - from) * phaseX + 1) * 2;
        if (lineBuffer.length != count) {
            lineBuffer = new float[count];
        }

        float[] buffer = lineBuffer;

        int bufferIndex = 0;

        for (int i = 0; i < count; i += 2) {
            float x;
            float y;
            // The entry index comes from the buffer slot, i / 2, instead of a separate counter.
            Entry entry = dataSet.getEntryForIndex(i / 2 + from);

            if (entry != null) {
                x = entry.getX();
                y = entry.getY();
                y *= phaseY;
                buffer[bufferIndex++] = x;
                buffer[bufferIndex++] = y;
            } else {
                buffer[bufferIndex++] = 0;
                buffer[bufferIndex++] = 0;
            }
        }

        ChartTransformer trans = this;
        trans.getValueToPixelMatrix().mapPoints(buffer);

        return buffer;
    }
}
