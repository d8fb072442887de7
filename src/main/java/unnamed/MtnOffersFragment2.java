package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** MTN bundles. */
public class MtnOffersFragment2 extends BaseFragment {

    public static MtnOffersFragment2 newInstance(String serviceName, String title) {
        MtnOffersFragment2 fragment = new MtnOffersFragment2();
        Bundle args = new Bundle();
        args.putString("service_name", serviceName);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        throw new UnsupportedOperationException("not yet: Payments, bills and bundles");
    }
}
