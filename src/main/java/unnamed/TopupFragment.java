package unnamed;

import android.os.Bundle;

import com.valrodex.benateef.R;

/** Pays a service on the payment form: tops up or pays a mobile line of an operator, and the base of the bill screens. The service code and title come as arguments ("key_name", "title"). */
public class TopupFragment extends PaymentFragment {

    public static TopupFragment newInstance(String code, String title) {
        TopupFragment fragment = new TopupFragment();
        Bundle args = new Bundle();
        args.putString("key_name", code);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment;
    }

    @Override
    public String getServiceId() {
        return getArguments() == null ? null : getArguments().getString("key_name");
    }
}
