package unnamed;

import com.valrodex.benateef.R;

public final class ColorRes2 {
    public static final int text_numberpressed = R.color.text_numberpressed;
}
