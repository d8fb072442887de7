package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

/** The list's row animations. */
public class ListItemAnimator extends DefaultItemAnimator {
}
