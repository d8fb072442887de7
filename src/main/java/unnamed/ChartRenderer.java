/*
 * Base renderer that decides whether an entry or a data set should be drawn. It also computes the
 * index range of entries visible on the chart, scaled by the animator's X phase.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public abstract class ChartRenderer extends ChartDataRenderer {

    public XBounds xBounds = new XBounds();

    public ChartRenderer(PhaseAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    public boolean isInBounds(Entry e, IndexedDataSet trans) {
        if (e == null) {
            return false;
        }

        // The entry's index in the data set serves as its X position.
        float chartXPosition = trans.indexOf(e);

        // Entries at or beyond entryCount times phaseX are rejected, so during the X animation
        // only the leading share is drawn; for example, 10 entries at phase 0.5 accept indices 0
        // to 4.
        if (e == null
                || chartXPosition
                >= trans.getEntryCount() * animator.getPhaseX()) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isDataSetDrawable(DataSet dataSet) {
        if (!dataSet.isVisible()) {
            return false;
        }

        // A set is drawable when it is visible and has values or icons enabled.
        return !(!dataSet.isDrawValuesEnabled()
                && !dataSet.isDrawIconsEnabled());
    }

    /**
     * Non-static inner class, so it reads the enclosing renderer's animator; each computeBounds
     * call overwrites all three fields.
     */
    public class XBounds {

        public int minIndex;
        public int maxIndex;
        public int rangeCount;

        public void computeBounds(ChartDataProvider chart, IndexedDataSet dataSet) {

            // Clamps the phase to the range 0 to 1 so the range count never exceeds the full span.
            float phaseX = Math.max(0.f, Math.min(1.f, animator.getPhaseX()));

            float minX = chart.getLowestVisibleX();
            float maxX = chart.getHighestVisibleX();

            Entry entryFrom = dataSet.getEntryForXValue(minX, Float.NaN, HighlightMode.Mode.DOWN);
            Entry entryTo = dataSet.getEntryForXValue(maxX, Float.NaN, HighlightMode.Mode.UP);

            // When no entry is found near a bound, that index falls back to 0.
            minIndex = entryFrom == null ? 0 : dataSet.indexOf(entryFrom);
            maxIndex = entryTo == null ? 0 : dataSet.indexOf(entryTo);
            // For example, min 2, max 12 and phase 0.5 give a rangeCount of 5, with the product
            // truncated toward zero.
            rangeCount = (int) ((maxIndex - minIndex) * phaseX);
        }
    }
}
