package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.RadarChart;

/**
 * Draws one value label per spoke of the radar chart. Each label sits just beyond the outermost
 * ring.
 */
public class RadarValueRenderer extends RadarRendererBase {
    public RadarChart radarChart;
    public RadarValueRenderer(ViewPortHandler viewPortHandler, XAxisLabels xAxis, RadarChart radarChart) {
        super(viewPortHandler, xAxis, null);
        this.radarChart = radarChart;
    }

    @Override
    public void drawExtras(Canvas canvas) {

    }

    @Override
    public void drawValues(Canvas canvas) {

        if (!xAxis.isEnabled() || !xAxis.isDrawValuesEnabled())
            return;

        final float rotationAngle = xAxis.getValueRotation();

        PointD labelAnchor = PointD.obtain(0.5f,0.25f);

        valuePaint.setTypeface(xAxis.getValueTypeface());
        valuePaint.setTextSize(xAxis.getValueTextSize());
        valuePaint.setColor(xAxis.getValueTextColor());


        final float sliceangle = radarChart.getSliceAngle();

        // calculate the factor that is needed for transforming the value to
        // pixels
        final float factor = radarChart.getFactor();

        PointD center = radarChart.getCenterOffsets();
        PointD pOut = PointD.obtain(0,0);
        // Loops over the index of every entry in the largest data set. The formatter gets that
        // index, not a y value.
        for (int j = 0; j < radarChart.getData().getMaxEntryCountSet().getEntryCount(); j++) {

            String formatted = xAxis.getValueFormatter().getFormattedValue(j,xAxis);

            // Example: with a slice angle of 72 and a rotation of 270, index 2 gives (144 + 270) %
            // 360 = 54 degrees.
            final float angle = ((sliceangle * j + radarChart.getRotationAngle()) % 360f);
            float offsetY = xAxis.xOffset / 2f;

                // The radius is the full y range scaled to pixels, plus half of xAxis.xOffset.
                float r = radarChart.getYRange() * factor + offsetY;
                ChartUtils.getPosition(center, r, angle, pOut);

            drawValue(canvas,formatted, pOut.x, pOut.y - xAxis.yOffset/ 2f, labelAnchor,rotationAngle);

        }

        // These came from the PointD pool, so none may be used after this point.
        PointD.recycle(center);
        PointD.recycle(pOut);
        PointD.recycle(labelAnchor);
    }
}
