/*
 * Shows the live currency rates. Once the views are set up, it sends a query for every
 * CurrencyRates row, parses the JSON list with Gson and sets a new adapter on a vertical list. A
 * failed query shows the error as a message and leaves the list as it was.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.valrodex.benateef.R;
import com.valrodex.payment.entities.CurrencyRate;

import java.util.List;

/** The live currency rates (buy and sell) from the server, one row per currency. */
public class CurrencyRatesFragment extends BaseLoadingFragment {

    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_currency_rates;
    }

    @Override
    public String getTitle() {
        return "أسعار اللحظة";
    }

    @Override
    public void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The layout manager is set first, so the list can lay out rows as soon as the adapter
        // arrives.
        loadRates();
    }

    public void loadRates() {
        new ClientQuery().query("SELECT * FROM CurrencyRates", new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // The TypeToken carries the generic element type, so Gson builds CurrencyRate
                // objects instead of plain maps.
                List<CurrencyRate> rates = GsonProvider.get().fromJson(response, new TypeToken<List<CurrencyRate>>() {
                }.getType());
                recyclerView.setAdapter(new CurrencyRateAdapter(rates));
            }

            @Override
            public void onError(String error) {
                showMessage(error);
            }
        });
    }
}
