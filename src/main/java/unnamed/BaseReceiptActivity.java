/*
 * Builds a receipt screen in a fixed order: onCreate installs the subclass's layout and only then
 * calls initViews, so lookups there find that layout's views; setTextById and showToast are the
 * helpers subclasses fill it with.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

/** Base of the printable receipts: shows getLayoutId(), then initViews() fills it. */
public abstract class BaseReceiptActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    public void setTextById(int id, String text) {
        TextView view = (TextView) findViewById(id);
        // An id absent from the layout is skipped instead of failing.
        if (view != null) view.setText(text);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
