/*
 * Gives screens access to the support action bar and toolbar, and closes the activity when the
 * toolbar's home button is pressed.
 */
package unnamed;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/** Base of the launcher screens: support action bar access and Up navigation. */
public abstract class BaseActivity extends HostActivity {

    public ActionBar getActionBarCompat() {
        return getSupportActionBar();
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up just finishes this activity; returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
