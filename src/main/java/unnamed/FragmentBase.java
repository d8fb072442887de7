package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * The app's activity base.
 */
public class FragmentBase extends AppCompatActivity {
}
