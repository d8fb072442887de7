package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Yemen Mobile bundles ordered by SMS. */
public class YemenMobileSmsOffersFragment extends BaseFragment {

    public static YemenMobileSmsOffersFragment newInstance(String serviceName, String title) {
        YemenMobileSmsOffersFragment fragment = new YemenMobileSmsOffersFragment();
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
