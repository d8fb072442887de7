package unnamed;

import android.os.Bundle;

/** MTN bundles: the Sabafon bundle form (MtnOffersFragment) on the service and title that it is given. */
public class MtnOffersFragment2 extends MtnOffersFragment {

    public static MtnOffersFragment2 newInstance(String serviceName, String title) {
        MtnOffersFragment2 fragment = new MtnOffersFragment2();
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
