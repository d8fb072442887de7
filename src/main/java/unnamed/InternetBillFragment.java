package unnamed;

import android.os.Bundle;

/** Pays a landline, ADSL or TelYemen bill. The service code and title come as arguments ("key_name", "title"). */
public class InternetBillFragment extends TopupFragment {

    public static InternetBillFragment newInstance(String code, String title) {
        InternetBillFragment fragment = new InternetBillFragment();
        Bundle args = new Bundle();
        args.putString("key_name", code);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
}
