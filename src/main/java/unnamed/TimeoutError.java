package unnamed;

/**
 * Adds nothing; all behaviour comes from VolleyError.
 */
public class TimeoutError extends com.android.volley.VolleyError {
}
