package unnamed;

import android.os.Bundle;

/** Yemen Mobile bundles ordered by SMS: the bundle form whose confirmation sends the order by SMS (BagatPaymentFragment.onConfirm). */
public class YemenMobileSmsOffersFragment extends TitledOffersFragment {

    public static YemenMobileSmsOffersFragment newInstance(String serviceName, String title) {
        YemenMobileSmsOffersFragment fragment = new YemenMobileSmsOffersFragment();
        Bundle args = new Bundle();
        args.putString("service_name", serviceName);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void confirmPayment(String message) {
        DialogHelper.showConfirmDialog(getContext(), getServiceTitle(), message, () -> onConfirm(true));
    }
}
