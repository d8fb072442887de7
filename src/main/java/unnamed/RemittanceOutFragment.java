/*
 * Form screen for paying out a remittance. The user enters a remittance number, a receiver name or
 * both, and search sends a Search call for this entity and fills a vertical list with the parsed
 * results. Tapping a result stores it and asks for confirmation. validateInput and buildRequest
 * supply the check and the payout request built from that selection. onSuccess clears the form and
 * offers to open a receipt.
 */
package unnamed;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.appclient.dto.MethodInfo;
import com.valrodex.payment.entities.Remittance;
import com.valrodex.payment.entities.RemittanceInfo;
import com.valrodex.payment.entities.RemittanceOut;
import com.valrodex.payment.ui.receipts.RemittanceOutReceipt;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RemittanceOutFragment extends BaseFormFragment {

    public EditText expressNumberInput, receiverNameInput;
    public Remittance remittance;
    public RemittanceAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText;


    @Override
    public String getEntityName() {
        return "RemittanceOut";
    }

    @Override
    public String getTitle() {
        return "تسليم حوالة أكسبرس";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remittance_out;
    }

    @Override
    public void onViewCreated(View view) {
        // The flag is set before the base setup runs, so any read of it there already sees custom
        // buttons. The default action buttons are then hidden, and this screen wires its own
        // search and exit buttons.
        customButtons = true;
        super.onViewCreated(view);
        ViewUtils.hide(findView(R.id.actionButtons));
        bindViews(view);
        initRecyclerView(view);

        findView(R.id.btnSearch).setOnClickListener(v -> search());
        findView(R.id.btnExit).setOnClickListener(v -> exit());

        expressNumberInput.setFocusable(true);
    }

    public final void clearResults() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    public final void search() {
        if (!canProceed())
            return;

        hideKeyboard();
        clearResults();

        // The non-short-circuit & evaluates both lengths. The search is refused only when both
        // fields are empty, so either field alone is enough.
        boolean isEmptyAll = expressNumberInput.getText().toString().length() == 0 & receiverNameInput.getText().toString().length() == 0;

        if (isEmptyAll) {
            showError(" الرجاء ادخال رقم الحوالة او اسم المستفيد");
            return;
        }

        // Dropping the earlier selection means a row from an older result list cannot be paid out
        // until a new row is tapped, and validateInput reports that case.
        remittance = null;

        // The arguments are positional: the number field read as a long, then the receiver name
        // text.
        MethodInfo methodInfo = new MethodInfo("Search",
                new Object[]{getLongValue(expressNumberInput), readText(receiverNameInput)});

        showProgress(false);
        apiClient.executeMethod(getEntityName(), methodInfo, new ApiCallback() {
            @Override
            public void onError(String error) {
                hideProgress(false);
                DialogHelper.showMessage(getHostActivity(), getTitle(), error);
            }

            @Override
            public void onSuccess(String result) {
                hideProgress(false);
                // The anonymous TypeToken subclass keeps the generic List<Remittance> type that
                // Gson needs to build Remittance objects instead of maps.
                List<Remittance> results = GsonProvider.getGson()
                        .fromJson(result, new TypeToken<List<Remittance>>() {
                        }.getType());
                updateEmptyView(results);
                showResults(results);
            }
        });
    }

    public void updateEmptyView(List<Remittance> results) {
        // A null result, as from a JSON null body, counts as empty and shows the empty text.
        emptyText.setVisibility(results == null || results.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public final void showResults(List<Remittance> results) {
        try {
            // Each search builds a new adapter. If building it throws, the exception is only
            // printed and the list stays as clearResults left it.
            adapter = new RemittanceAdapter(results,
                    remittance -> confirmSelection(remittance));

            recyclerView.setAdapter(adapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stored before the dialog because buildRemittanceOut, reached after confirming, reads this field.
     */
    public final void confirmSelection(Remittance remittance) {
        this.remittance = remittance;
        showConfirmDialog(getTitle(), "سوف يتم صرف هذه الحوالة " + UiUtils.getDoubleLineSeparator() + " هل انت متأكد");
    }

    @Override
    public boolean validateInput() {
        // The selection is null before any row is tapped and again after each new search.
        if (remittance == null) {
            showError("الحوالة لم تعد موجود , قم بالبحث مجددا");
            return false;
        }
        return true;
    }

    public final void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void bindViews(View view) {
        expressNumberInput = view.findViewById(R.id.etExpressNumber);
        receiverNameInput = view.findViewById(R.id.etReceiverName);
        emptyText = view.findViewById(R.id.tvEmptyText);
    }

    @Override
    public Object buildRequest() {
        return buildRemittanceOut();
    }

    public RemittanceOut buildRemittanceOut() {
        RemittanceOut remittanceOut = new RemittanceOut();
        // The creditor is always the logged-in party's account; region, point and agent are filled
        // only for the session type checked below.
        remittanceOut.CreditorAccountID = super.session.Party.AccountID;

        // session type 3 also carries the remittance point and agent
        if (super.session.Type == 3) {
            remittanceOut.RegionID = super.session.RemittancePoint.RegionID;
            remittanceOut.RemittancePointID = super.session.RemittancePoint.ID;
            remittanceOut.AgentID = super.session.Party.ID;
        }

        // Identity, amount, number and currency are copied from the selected remittance, which
        // must be non-null here.
        remittanceOut.RemittanceID = remittance.ID;
        remittanceOut.Amount = remittance.Amount;
        remittanceOut.RemittanceNumber = remittance.RemittanceNumber;
        remittanceOut.CurrencyID = remittance.CurrencyID;

        return remittanceOut;
    }

    public final void openReceipt(RemittanceInfo transfer) {
        // Type is set to 1 before the info is passed under the extra key transfer.
        transfer.Type = 1;
        Intent intent = new Intent(getHostActivity(), RemittanceOutReceipt.class);
        intent.putExtra("transfer", transfer);
        getHostActivity().startActivity(intent);
    }

    @Override
    public void onSuccess(String response, String target) {
        // Clearing the list and both inputs keeps the paid remittance from being picked again from
        // the old results.
        clearResults();
        ViewUtils.clear(new EditText[]{expressNumberInput, receiverNameInput});

        // Stays null if the response is not valid JSON; the dialog still appears, with no receipt to open.
        RemittanceInfo remittanceInfo = null;
        try {
            remittanceInfo = GsonProvider.getGson().fromJson(response, new TypeToken<RemittanceInfo>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // A final copy is needed because remittanceInfo is reassigned in the try block, and the
        // anonymous callback can capture only effectively final locals.
        final RemittanceInfo finalRemittanceInfo = remittanceInfo;
        DialogHelper.showConfirmDialog(getHostActivity(), getTitle(),
                "تم تسليم الحوالة بنجاح"
                        + UiUtils.getDoubleLineSeparator()
                        +"هل تريد طباعة سند",
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        if (finalRemittanceInfo != null) openReceipt(finalRemittanceInfo);
                    }
                });
    }
}
