package unnamed;

/**
 * Adds nothing; all behaviour comes from VolleyError.
 */
public class ChartBaseRenderer extends com.android.volley.VolleyError {
}
