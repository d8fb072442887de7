package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

/** The app's activity base for the main screen: the support fragment manager, action bar and toolbar. */
public class CompatActivity extends HostActivity {

    public FragmentManager getCompatFragmentManager() {
        return getSupportFragmentManager();
    }

    public ActionBar getCompatActionBar() {
        return getSupportActionBar();
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
