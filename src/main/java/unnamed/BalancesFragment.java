/*
 * Shows the current account's balances per currency. onLoad shows a progress indicator and
 * requests baseUrl + balances/<AccountID> for the session's party. On success, the JSON body is
 * parsed into a list of Balance entries, and each amount is written into the text view picked by
 * its currency ID. The progress indicator is hidden on both the error and the success callback.
 * The layout is fixed to fragment_balances, while the title is empty, the service key is null and
 * setArgs does nothing.
 */
package unnamed;

import android.view.View;

import com.valrodex.benateef.R;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.entities.Balance;
import com.valrodex.payment.entities.Session;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BalancesFragment extends BaseReportFragment {

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void setArgs(String serviceName, String title) {
    }

    @Override
    public String getServiceKey() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balances;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Any exception thrown while building or starting the request is printed instead of
        // propagated, so onLoad still returns normally.
        try {
            loadBalances();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public final void loadBalances(){
        showProgress();
        Session session = SessionManager.getSession();
        // The account ID fills the %s after balances/; for example, account 42 gives baseUrl
        // followed by balances/42.
        String url = String.format(AppConstants.baseUrl + "balances/%s", session.Party.AccountID);
        HttpTask request = new ApiRequestTask();
        request.url = url;
        request.execute(new ApiCallback(){
            @Override
            public void onError(String message) {
                hideProgress();
                // On failure the balance fields keep whatever they showed before; only a fixed
                // message is reported against the hosting activity.
                ErrorReporter.report(getActivity(), "لم يتمكن من جلب الأرصدة" + " , " + "الرجاء قم بالأتصال بالأنترنت");
            }

            @Override
            public void onSuccess(String result) {
                hideProgress();
                // A null body, like an empty one skipped below, leaves every field unchanged.
                if (result == null) {
                    return;
                }
                try {
                    if (result.length() > 0) {
                        try {
                            // The anonymous TypeToken carries the generic List<Balance> type so
                            // Gson builds Balance objects rather than plain maps.
                            List<Balance> balances = GsonProvider.getGson().fromJson(result, new TypeToken<List<Balance>>() {
                            }.getType());
                            try {
                                for (Balance balance : balances) {

                                    // The config flag decides where currencies 2 and 3 go. When it
                                    // is enabled, 3 goes to tvUsaBal and 2 to tvksaBal; when it is
                                    // disabled, 2 goes to tvUsaBal and 3 to tvksaBal. A later
                                    // entry with the same currency overwrites an earlier one.
                                    if(Francy.getConfig().isEnabled()){
                                        if (balance.CurrencyID == 1) {
                                            setText(R.id.tvYRBal, String.valueOf(balance.Amount));
                                        }
                                        else if(balance.CurrencyID ==3){
                                            setText(R.id.tvUsaBal, String.valueOf(balance.Amount));
                                        }
                                        if (balance.CurrencyID == 2) {
                                            setText(R.id.tvksaBal, String.valueOf(balance.Amount));
                                        }

                                        // Currency 10 is shown only in the enabled branch and only
                                        // when this app-name check passes; otherwise its row keeps
                                        // its layout visibility.
                                        if (SessionManager.getAppName() == "" && (balance.CurrencyID == 10)) {

                                            try {
                                                findView(R.id.rowOmani).setVisibility(View.VISIBLE);
                                                setText(R.id.tvOmani, "");
                                                setText(R.id.tvOmaniBal, String.valueOf(balance.Amount));
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                    else{
                                        if (balance.CurrencyID == 1) {
                                            setText(R.id.tvYRBal, String.valueOf(balance.Amount));
                                        }
                                        else if (balance.CurrencyID == 2){
                                            setText(R.id.tvUsaBal, String.valueOf(balance.Amount));
                                        }
                                        if (balance.CurrencyID == 3){
                                            setText(R.id.tvksaBal, String.valueOf(balance.Amount));
                                        }
                                    }
                                }
                            }
                            catch (Exception ex){
                                // If the loop fails part way, for example because the parsed list
                                // is null, fields already set keep their new values.
                                ex.printStackTrace();
                            }
                        }
                        catch (JsonSyntaxException exception) {
                            // malformed responses are ignored
                        }
                    }
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }
}
