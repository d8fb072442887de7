package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's PieDataSet: the entries, their colours and the slice settings. */
public class PieDataSet {
    public List<PieEntry> entries;
    public String label;
    public List<Integer> colors = new ArrayList<>();
    public boolean drawIcons = true;
    public float sliceSpace, selectionShift;
    public MPPointF iconsOffset;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() { return entries; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    /**
     * Stored raw and not drawn; the library clamps it to 0 to 20 dp and gaps the slices.
     */
    public void setSliceSpace(float space) { sliceSpace = space; }
    public void setIconsOffset(MPPointF offset) { iconsOffset = offset; }
    public void setSelectionShift(float shift) { selectionShift = shift; }
    public void setColors(List<Integer> colors) { this.colors = colors; }

    public int getColor(int index) {
        return colors.isEmpty() ? 0xFF33B5E5 : colors.get(index % colors.size());
    }
}
