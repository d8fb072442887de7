package unnamed;

import com.valrodex.benateef.R;

/** Style ids, as aapt numbers them. */
public final class StyleIds {
    public static final int ProgressTheme = R.style.ProgressTheme;
}
