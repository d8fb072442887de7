/*
 * Offer-package screen built on BagatPaymentFragment, with its own layout and a fixed title.
 * newInstance stores the service name and title as arguments. initViews hides the query button and
 * copies the spinner's selected text into tvBagatName. The payment sent is the base payment with
 * OfferAction 1, Amount 0 and IncludePay false, and the service key is the inherited serviceCode.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.BagatPayment;

public class MtnOffersFragment extends BagatPaymentFragment {


    public static MtnOffersFragment newInstance(String serviceName, String title) {
        Log.i("", "newInstance:MTN Frag ");
        MtnOffersFragment fragment = new MtnOffersFragment();
        Bundle args = new Bundle();
        args.putString("service_name", serviceName);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(){
        return "باقات سبأفون";
    }

    @Override
    public void initViews(final View rootView) {
        Log.i("", "onLoad:MTN Frag ");
        // The base views are set up first, and only then does this override hide the query button
        // and attach its own spinner listener.
        super.initViews(rootView);
        findView(R.id.btnQuery).setVisibility(View.GONE);
        offersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // The selected item's toString becomes the displayed name; any failure, such
                    // as a null item, is printed and the label stays as it was.
                    String value = adapterView.getItemAtPosition(i).toString();
                    setText(R.id.tvBagatName, value);
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public String getServiceKey() {
        return serviceCode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mtnoffers;
    }

    @Override
    public BagatPayment buildPayment() {
        BagatPayment payment = super.buildPayment();
        // These values override whatever the base buildPayment set, so every request from this
        // screen carries OfferAction 1, a zero amount and IncludePay false.
        payment.OfferAction = 1;
        payment.Amount = 0D;
        payment.IncludePay = false;
        return payment;
    }

    @Override
    public Object buildRequest() {
        // The request is the same object that buildPayment returns, with the overrides above
        // applied.
        return buildPayment();
    }
}
