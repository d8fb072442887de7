package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

/** The app's activity base that hosts its fragments and dialogs. */
public abstract class HostActivity extends AppCompatActivity {

    public FragmentManager getDialogFragmentManager() {
        return getSupportFragmentManager();
    }
}
