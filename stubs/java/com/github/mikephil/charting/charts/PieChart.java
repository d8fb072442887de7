package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart (not served by a registry): holds its PieData and draws the slices,
 * the hole and the centre text plainly. Only the members the app calls.
 */
public class PieChart extends View {

    public PieData data;
    public CharSequence centerText;
    public final Description description = new Description();
    public final Legend legend = new Legend();
    public OnChartValueSelectedListener listener;
    public boolean usePercentValues, drawHole = true, drawCenterText = true, rotationEnabled = true, highlightPerTap = true;
    public int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100, entryLabelColor = Color.WHITE;
    public float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle, entryLabelTextSize = 13f, frictionCoef = 0.9f;
    public final float[] extraOffsets = new float[4];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) { this.data = data; invalidate(); }
    public PieData getData() { return data; }
    public void setCenterText(CharSequence text) { centerText = text; invalidate(); }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public void setExtraOffsets(float left, float top, float right, float bottom) { extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom; }
    public void setDragDecelerationFrictionCoef(float coef) { frictionCoef = coef; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    /**
     * Only redraws here; the library animates the slices along Y over the given time with the
     * easing.
     */
    public void animateY(int durationMillis, Easing.EasingFunction easing) { invalidate(); }
    /**
     * Only redraws; the highlights are not kept or drawn, while the library shifts highlighted
     * slices outward.
     */
    public void highlightValues(Highlight[] highs) { invalidate(); }

    /** Saves the drawn chart to the device's gallery under the title. */
    public boolean saveToGallery(String title) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, title, "") != null;
    }

    /**
     * Draws just the slices, hole and centre text: no transparent circle, labels, values, legend
     * or description as the library draws, and percent mode changes nothing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        RectF box = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (data != null) {
            List<PieEntry> entries = data.getDataSet().getEntries();
            float total = 0;
            for (PieEntry e : entries) total += e.getValue();
            float angle = rotationAngle;
            for (int i = 0; i < entries.size() && total > 0; i++) {
                float sweep = 360f * entries.get(i).getValue() / total;
                paint.setColor(data.getDataSet().getColor(i));
                canvas.drawArc(box, angle, sweep, true, paint);
                angle += sweep;
            }
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), size / 2 * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            // The centre text takes the entry label size here; the library sizes it by its own
            // setting.
            paint.setTextSize(entryLabelTextSize * getResources().getDisplayMetrics().density);
            canvas.drawText(centerText.toString(), box.centerX(), box.centerY(), paint);
        }
    }
}
