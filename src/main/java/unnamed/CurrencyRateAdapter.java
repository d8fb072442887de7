/*
 * Binds each CurrencyRate to a row of the currency rates layout, filling in name, symbol, sale and
 * buy rate text and picking a flag image by a substring match on the currency name.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.CurrencyRate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CurrencyRateAdapter extends BaseQuickAdapter<CurrencyRate, BaseViewHolder> {

    public CurrencyRateAdapter(@Nullable List<CurrencyRate> data) {
        super(R.layout.row_currency_rates, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CurrencyRate item) {
        helper.setText(R.id.tvCurrencyName, item.CurrencyName);
        helper.setText(R.id.tvCurrencySymbole, item.Symbol);
        helper.setText(R.id.sale, String.valueOf(item.SaleRate));
        helper.setText(R.id.buy, String.valueOf(item.BuyRate));


        // The checks run in order, so a name containing both words gets the USA flag. A name
        // matching neither sets resource 0, which clears any flag left on a recycled row.
        if (item.CurrencyName.contains("دولار")) {
            helper.setImageResource(R.id.ivFlag, R.drawable.flag_usa);
        } else if (item.CurrencyName.contains("سعودي")) {
            helper.setImageResource(R.id.ivFlag, R.drawable.flag_ksa);
        } else {
            helper.setImageResource(R.id.ivFlag, 0);
        }

    }
}
