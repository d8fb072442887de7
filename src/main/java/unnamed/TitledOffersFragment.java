package unnamed;

import android.os.Bundle;

/** MTN bundles: the Sabafon bundle form (MtnOffersFragment) on the service and title that it is given. */
public class TitledOffersFragment extends MtnOffersFragment {

    public static TitledOffersFragment newInstance(String serviceName, String title) {
        TitledOffersFragment fragment = new TitledOffersFragment();
        Bundle args = new Bundle();
        args.putString("service_name", serviceName);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getArguments().getString("title");
    }
}
