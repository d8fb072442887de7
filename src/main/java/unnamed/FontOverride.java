package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Puts the app's bundled font in place of a system family, and on given views.
 */
public class FontOverride {
    private static final String FONT = "fonts/Hacen_Algeria-Regular.ttf";
    private static Typeface typeface;

    private static Typeface typeface(Context context, String assetPath) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        }
        return typeface;
    }

    /**
     * Replaces the system family (such as "serif") with the asset font, in the family map that
     * Typeface.create reads and in the matching static field where the runtime lets it be set.
     */
    @SuppressWarnings("unchecked")
    public static void overrideFont(Context context, String family, String assetPath) {
        Typeface font = typeface(context, assetPath);
        try {
            Field map = Typeface.class.getDeclaredField("sSystemFontMap");
            map.setAccessible(true);
            ((Map<String, Typeface>) map.get(null)).put(family, font);
        } catch (Exception e) {
            Log.w("FontOverride", "no family map: " + e);
        }
        try {
            Field field = Typeface.class.getDeclaredField(family.toUpperCase());
            field.setAccessible(true);
            field.set(null, font);
        } catch (Exception e) {
            Log.w("FontOverride", "cannot replace " + family + ": " + e);
        }
    }

    public static void apply(Context context, View... views) {
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface(context, FONT));
            } else if (view instanceof ViewGroup) {
                applyFont(context, (ViewGroup) view);
            }
        }
    }

    public static void applyFont(Context context, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            apply(context, group.getChildAt(i));
        }
    }
}
