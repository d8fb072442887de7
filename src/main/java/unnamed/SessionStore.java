/*
 * Keeps in static fields, for the life of the process, data the screens fetched so they can show
 * it again without reloading. Each item has a has, get and save method. Nothing here is persisted,
 * unlike the stored values of the SessionManager it extends.
 */
package unnamed;

import com.valrodex.payment.entities.Brochure;
import com.valrodex.payment.entities.Dashboard;

import java.util.List;

/** The session store with what the screens keep for the running session: brochures, feed and rates texts, dashboard. */
public class SessionStore extends SessionManager {

    public static List<Brochure> brochures;
    public static boolean brochuresCached;
    public static String feedText, ratesText;
    public static Dashboard dashboard;

    /**
     * Both the flag and a list are needed: saving a list without setBrochuresCached(true), or
     * setting the flag with no list, still reports no brochures.
     */
    public static boolean hasBrochures() { return brochuresCached && brochures != null; }
    public static List<Brochure> getBrochures() { return brochures; }
    public static void saveBrochures(List<Brochure> list) { brochures = list; }
    public static void setBrochuresCached(boolean cached) { brochuresCached = cached; }

    /**
     * Null means not fetched; an empty string counts as cached, and the same holds for ratesText.
     */
    public static boolean hasFeedText() { return feedText != null; }
    public static String getFeedText() { return feedText; }
    public static void saveFeedText(String text) { feedText = text; }

    public static boolean hasRatesText() { return ratesText != null; }
    public static String getRatesText() { return ratesText; }
    public static void saveRatesText(String text) { ratesText = text; }

    public static boolean hasCachedDashboard() { return dashboard != null; }
    public static Dashboard getDashboard() { return dashboard; }
    public static void saveDashboard(Dashboard value) { dashboard = value; }
}
