package unnamed;

import android.os.Bundle;

/** Pays an electricity or water bill. The service code and title come as arguments ("key_name", "title"). */
public class UtilityBillFragment extends TopupFragment {

    public static UtilityBillFragment newInstance(String code, String title) {
        UtilityBillFragment fragment = new UtilityBillFragment();
        Bundle args = new Bundle();
        args.putString("key_name", code);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
}
