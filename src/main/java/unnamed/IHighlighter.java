package unnamed;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * Finds the value a touch at pixel x, y selects.
 */
public interface IHighlighter {

    Highlight getHighlight(float x, float y);
}
