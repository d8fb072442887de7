/*
 * Turns a touch point on a chart into the Highlight of the nearest entry. getHighlight maps the
 * touch pixel to an x value with the left-axis transformer. getHighlightsAt then collects, from
 * each data set with highlighting on, the entries at or nearest that x, with their pixel
 * positions. getClosestHighlight picks the axis whose candidate lies vertically nearest the touch,
 * then the candidate on that axis nearest in straight-line pixel distance.
 */
package unnamed;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

import unnamed.HighlightMode.Mode;

public class ChartHighlighter<T extends ChartDataProvider> implements IHighlighter {

    public T chart;
    public List<Highlight> highlights = new ArrayList<>();

    public ChartHighlighter(T chart) {
        this.chart = chart;
    }

    public float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot((x1 - x2), (y1 - y2));
    }

    public float getHighlightPos(Highlight highlight) {
        return highlight.getYPixel();
    }

    /**
     * Smallest |getHighlightPos(h) - pos| over highlights on the given axis, or Float.MAX_VALUE if none are
     * on that axis.
     */
    public float getMinDistance(List<Highlight> closestValues, float pos, AxisDependency axis) {

        // Stays Float.MAX_VALUE when no highlight is on this axis, so an axis without candidates
        // loses the comparison in getClosestHighlight.
        float distance = Float.MAX_VALUE;

        for (int i = 0; i < closestValues.size(); i++) {

            Highlight high = closestValues.get(i);

            if (high.getAxis() == axis) {

                float tempDistance = Math.abs(getHighlightPos(high) - pos);
                if (tempDistance < distance) {
                    distance = tempDistance;
                }
            }
        }

        return distance;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        PointD pos = getValsForTouch(x, y);
        float xPos = (float) pos.x;
        // xPos is copied out before the point is passed to recycle, so nothing reads the point
        // afterwards.
        PointD.recycle(pos);
        return getClosestHighlight(xPos, x, y);
    }

    public Highlight getClosestHighlight(float xPos, float x, float y) {

        List<Highlight> closestHighlights = getHighlightsAt(xPos, x, y);

        if (closestHighlights.isEmpty())
            return null;

        float leftDist = getMinDistance(closestHighlights, y, AxisDependency.LEFT);
        float rightDist = getMinDistance(closestHighlights, y, AxisDependency.RIGHT);

        // A tie picks RIGHT, including both distances at Float.MAX_VALUE. Example: leftDist 12 and
        // rightDist 30 pick LEFT, so only left-axis candidates are compared next.
        AxisDependency axis = leftDist < rightDist ? AxisDependency.LEFT :
                AxisDependency.RIGHT;

        // A candidate must be strictly nearer than this bound to be returned, so the result is
        // null when none is in range.
        float minDistance = chart.getMaxHighlightDistance();

        Highlight closestHigh = findClosest(closestHighlights, x, y, axis, minDistance);

        return closestHigh;
    }

    public Highlight findClosest(List<Highlight> closestValues, float x, float y,
                                      AxisDependency axis, float minDistance) {

        Highlight closest = null;

        for (int i = 0; i < closestValues.size(); i++) {

            Highlight high = closestValues.get(i);

            // A null axis lets every candidate compete. minDistance shrinks to each better match,
            // so the first of equally near candidates is kept.
            if (axis == null || high.getAxis() == axis) {
                float tempDistance = distance(x, y, high.getXPixel(), high.getYPixel());
                if (tempDistance < minDistance) {
                    minDistance = tempDistance;
                    closest = high;
                }
            }
        }

        return closest;
    }

    public PointD getValsForTouch(float x, float y) {
        return chart.getTransformer(AxisDependency.LEFT).pixelToValueNew(x, y);
    }

    public List<Highlight> getHighlightsAt(float xPos, float x, float y) {

        // The field list is reused, so a list returned earlier is overwritten by the next call.
        highlights.clear();

        ChartData data = getChartData();
        if (data == null)
            return highlights;

        int setCount = data.getDataSetCount();
        for (int i = 0; i < setCount; i++) {

            DataSet set = data.getDataSetByIndex(i);

            if (set.isHighlightEnabled()) {
                highlights.addAll(getHighlightsForDataSet(set, i, xPos, Mode.CLOSEST));
            }
        }

        return highlights;
    }

    public List<Highlight> getHighlightsForDataSet(DataSet set, int dataSetIndex, float x,
                                                        Mode rounding) {

        List<Highlight> highlights = new ArrayList<>();

        // An exact x match is tried first. Only when none exists is the nearest entry found by the
        // rounding mode, and then all entries sharing its x are taken, so several entries at one x
        // each give a highlight.
        List<Entry> entries = set.getEntriesForXValue(x);
        if (entries.size() == 0) {
            Entry closest = set.getEntryForXValue(x, Float.NaN, rounding);

            if (closest != null) {
                entries = set.getEntriesForXValue(closest.getX());
            }

        }

        if (entries.size() == 0)
            return highlights;

        for (Entry e : entries) {

            // Each pixel position comes from the transformer of the set's own axis, and
            // getClosestHighlight compares these pixels with the touch.
            PointD pixels = chart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());

            highlights.add(new Highlight(e.getX(), e.getY(),
                    (float) pixels.x, (float) pixels.y,
                    dataSetIndex, set.getAxisDependency()));
        }

        return highlights;

    }

    public ChartData getChartData() {
        return chart.getData();
    }
}
