package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Base for list screens. Items load through presenter, and results come back through the
 * FragmentCallback methods.
 */
public abstract class BaseListFragment<T> extends BaseFragment3 implements FragmentCallback {

    public BaseRecyclerAdapter<T> adapter = null;

    public ItemCallback listHelper;

    public AsyncRequest presenter;

    public Button submitButton;

    public ListView listView;

    @Override
    public void onCreate() {

        super.onCreate();

        // The presenter is built from the subclass's data source, so createDataSource must be
        // ready by onCreate.
        presenter = new AsyncRequest(createDataSource());

        presenter.attach(this);

    }

    public void fetchData() {

        try {

            // When offline, only a message is shown and no request is sent.
            if (!NetworkUtils.isConnected(getContext())) {

                showMessage("لا يوجد اتصال بالأنترنت");

                return;
            }

            String url = getRequestPath();

            presenter.sendCommand(url);

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    public abstract ApiClient createDataSource();

    public abstract String getRequestPath();

    public abstract BaseRecyclerAdapter<T> createAdapter(List<T> list);

    @Override
    public void onError(String msg) {

        if (submitButton != null) {

            submitButton.setEnabled(true);
        }

        showMessage(msg);
    }


    public void onSubmit() {

    }

    public void onSubmitClick() {

        onSubmit();
    }

    public void showItems(List<T> list) {

        // A null or empty list leaves the previous adapter and rows in place.
        if (list != null && list.size() > 0) {

            adapter = createAdapter(list);

            if (adapter != null) {

                try {

                    listView.setAdapter(adapter);

                } catch (Exception ex) {

                    ex.printStackTrace();
                }
            }
        }
    }


    public abstract String getTitle();

    @Override
    public void onPause() {

        // Disabled while paused, then re-enabled in onResume or onError.
        if (submitButton != null) {

            submitButton.setEnabled(false);
        }

        super.onPause();

    }

    @Override
    public void bindViews(View view) {

        // Each lookup has its own try, so a layout without a title still binds the list and
        // button.
        try {

            TextView tvTitle = view.findViewById(ViewIds.tvTitle);

            tvTitle.setText(getTitle());

        } catch (Exception ex) {

        }

        try {

            listView = view.findViewById(ViewIds.list);

        } catch (Exception ex) {

        }

        try {

            // If the layout has no submit button, setOnClickListener throws and the exception is
            // caught. submitButton stays null, which is why every other use is null-checked.
            submitButton = view.findViewById(ViewIds.btnSubmit);

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onSubmitClick();
                }
            });

        } catch (Exception ex) {

        }
    }

    @Override
    public void onResume() {

        if (submitButton != null) {

            submitButton.setEnabled(true);
        }

        super.onResume();

    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.dialog_list;
    }

    /**
     * Submit
     */
    public void submit(String command) {

        try {

            if (!NetworkUtils.isConnected(getContext())) {

                showMessage("لا يوجد اتصال بالأنترنت");

                return;
            }

            presenter.sendCommand(command);

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

}
