package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Sells or buys currency from the balance. */
public class CurrencyExchangeFragment extends BaseFragment {

    public static CurrencyExchangeFragment newInstance(TradeType type) {
        CurrencyExchangeFragment fragment = new CurrencyExchangeFragment();
        Bundle args = new Bundle();
        args.putSerializable("trade_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        throw new UnsupportedOperationException("not yet: Transfers, remittances, receipts and currency exchange");
    }
}
