/*
 * A form that takes two currencies and an amount, then runs the "GetExchangeRate" server method
 * and shows the rate and the amount it yields. Submitting fetches the rate again and shows a
 * confirmation with the fresh figures. Only a yes sends a CurrencyExchange built from those
 * figures. The rate field is shared state: buildRequest reads it, so it must be filled by a
 * successful fetchRate first. onSubmit ensures this by running the dialog only from that success.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.appclient.dto.MethodInfo;
import com.valrodex.payment.entities.CurrencyExchange;
import com.valrodex.payment.entities.ExchangeRate;

/** Sells or buys currency from the balance: the server's rate, then the CurrencyExchange. */
public class CurrencyExchangeFragment extends BaseFormFragment<CurrencyExchange> {

    public Spinner sourceSpinner, targetSpinner;
    public EditText amountInput, noteInput;
    public ExchangeRate rate;

    /**
     * The trade type goes into the fragment's arguments, so getTradeType can read it back from the
     * same bundle later.
     */
    public static CurrencyExchangeFragment newInstance(TradeType type) {
        CurrencyExchangeFragment fragment = new CurrencyExchangeFragment();
        Bundle args = new Bundle();
        args.putSerializable("trade_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /** Buy: the company buys the foreign currency that the client sells; Sale: it sells it to the client. */
    public TradeType getTradeType() {
        return (TradeType) getArguments().getSerializable("trade_type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_currency_exchange;
    }

    @Override
    public String getTitle() {
        // The title names the client's side of the trade, so Buy gets the selling title and Sale
        // gets the buying one.
        return getTradeType() == TradeType.Buy ? "بيع عملة" : "شراء عملة";
    }

    @Override
    public String getEntityName() {
        return "CurrencyExchange";
    }

    @Override
    public void onViewCreated(View view) {
        sourceSpinner = view.findViewById(R.id.spnSourceCurrency);
        targetSpinner = view.findViewById(R.id.spnTargetCurrency);
        amountInput = view.findViewById(R.id.etAmount);
        noteInput = view.findViewById(R.id.etNote);
        // Both spinners use the same list, so equal positions mean the same currency;
        // validateInput relies on this.
        SpinnerUtils.setupSpinner(getActivity(), sourceSpinner, Defaults.CURRENCIES);
        SpinnerUtils.setupSpinner(getActivity(), targetSpinner, Defaults.CURRENCIES);
        // The foreign currency (the first after the local one) is what the client sells or buys.
        (getTradeType() == TradeType.Buy ? sourceSpinner : targetSpinner).setSelection(1);
        // The calculate button only shows the rate. It passes no follow-up step, so nothing is
        // submitted.
        view.findViewById(R.id.btnCalc).setOnClickListener(v -> {
            if (validateInput()) fetchRate(null);
        });
    }

    @Override
    public boolean validateInput() {
        // Checks run in order and the first failure shows its error. Example: amount 0 fails here,
        // before the currencies are compared. A positive amount with the same currency on both
        // sides fails on the next check.
        if (parseAmount(amountInput) <= 0) showError("الرجاء قم بأدخال المبلغ");
        else if (sourceSpinner.getSelectedItemPosition() == targetSpinner.getSelectedItemPosition())
            showError("الرجاء قم بأختيار عملتين مختلفتين");
        else return true;
        // Reached only when one of the error branches ran.
        return false;
    }

    /** The rate and the amount it gives, shown; then the next step, if any. */
    public void fetchRate(Runnable then) {
        // The arguments are sent by position: source currency id, target currency id, then the
        // parsed amount.
        Object[] args = {currencyId(sourceSpinner), currencyId(targetSpinner), parseAmount(amountInput)};
        // Every showProgress(false) here is matched by hideProgress(false) on both the success
        // path and the error path.
        showProgress(false);
        apiClient.executeMethod("CurrencyExchange", new MethodInfo("GetExchangeRate", args), new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                hideProgress(false);
                // Each success replaces the stored rate. The confirm dialog and buildRequest then
                // read this latest one.
                rate = GsonProvider.get().fromJson(response, ExchangeRate.class);
                setTextById(R.id.tvExchangePrice, "السعر: " + rate.Rate);
                setTextById(R.id.tvExchangeAmount, rate.Amount + " " + getSelectedText(targetSpinner));
                // The follow-up step runs only after a rate has arrived. On error it never runs,
                // so nothing is submitted.
                if (then != null) then.run();
            }

            @Override
            public void onError(String error) {
                hideProgress(false);
                showError(error);
            }
        });
    }

    public long currencyId(Spinner spinner) {
        // The spinner text must be a currency name that CurrencyCodes can turn into a code.
        return CurrencyCodes.currencyNameToCode(getSelectedText(spinner));
    }

    @Override
    public void onSubmit() {
        // The rate is fetched again rather than reused, so the dialog and the request match the
        // amount and currencies on screen now. Answering yes calls submitRequest(0).
        fetchRate(() -> DialogHelper.showConfirmDialog(getActivity(), getTitle(), " سوف يتم " + getTitle() + " " + parseAmount(amountInput)
                + " " + getSelectedText(sourceSpinner) + " بسعر " + rate.Rate + UiUtils.getDoubleLineSeparator() + " المبلغ المقابل: "
                + rate.Amount + " " + getSelectedText(targetSpinner) + UiUtils.getDoubleLineSeparator() + "هل انت متأكد", () -> submitRequest(0)));
    }

    @Override
    public CurrencyExchange buildRequest() {
        CurrencyExchange exchange = new CurrencyExchange();
        exchange.SourceCurrencyID = currencyId(sourceSpinner);
        exchange.TargetCurrencyID = currencyId(targetSpinner);
        exchange.Amount = parseAmount(amountInput);
        // Uses the rate from the latest successful fetch; before any fetch, rate is null.
        exchange.ExchangePrice = rate.Rate;
        exchange.ExchangeAmount = rate.Amount;
        exchange.Note = getText(noteInput);
        // True marks Buy, false marks Sale.
        exchange.Type = getTradeType() == TradeType.Buy;
        exchange.AccountID = session.Party.AccountID;
        return exchange;
    }

    @Override
    public void onSuccess(String response, String target) {
        DialogHelper.showMessage(getActivity(), getTitle(), "تمت العملية بنجاح");
        // Amount, note and the shown rate are cleared. The spinners keep their choices for the
        // next exchange.
        ViewUtils.clear(amountInput, noteInput);
        setTextById(R.id.tvExchangePrice, "");
        setTextById(R.id.tvExchangeAmount, "");
    }
}
