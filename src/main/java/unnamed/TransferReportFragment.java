/*
 * Report screen for transfers over a chosen period. buildModel turns the spinners and date fields
 * into a TransferModel. onDataLoaded parses the JSON reply either as TransferOrder rows or as
 * RemittanceInfo rows, depending on the network spinner, and installs a matching adapter. Each row
 * listener opens an incoming or outgoing receipt screen, and a remittance row can also ask the
 * server for its express number. Since the spinners are read again when the reply arrives, the
 * parse type follows the current selection and not the one that was sent.
 */
package unnamed;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.appclient.dto.MethodInfo;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.db.repositories.ExchangerRepository;
import com.valrodex.payment.entities.RemittanceInfo;
import com.valrodex.payment.entities.TransferModel;
import com.valrodex.payment.entities.TransferOrder;
import com.valrodex.payment.ui.receipts.RemittanceInReceipt;
import com.valrodex.payment.ui.receipts.RemittanceOutReceipt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TransferReportFragment extends PeriodFilterFragment<TransferModel> {
    public RecyclerView list;
    public BaseQuickAdapter adapter;
    public Spinner networkSpinner;
    public Spinner typeSpinner;

    @Override
    public TransferModel buildModel() {
        TransferModel transferModel=new TransferModel();
        transferModel.AccountID=session.Party.AccountID;
        // External is true only when the first network option is selected; the same position 0
        // later decides how the reply is parsed.
        transferModel.External=(networkSpinner.getSelectedItemPosition()==0);
        // The currency is always sent as 0.
        transferModel.CurrencyID=0;
        // Period and type are sent as spinner positions, so the order of the Defaults lists
        // decides the codes the server receives.
        transferModel.PeriodType=periodSpinner.getSelectedItemPosition();
        transferModel.StartDate=getTextOrEmpty(this.fromDateField);
        transferModel.EndDate=getTextOrEmpty(this.toDateField);
        transferModel.Type=typeSpinner.getSelectedItemPosition();

        return transferModel;
    }

    @Override
    public String getTitle() {
        return "تقرير الحوالات";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public void onDataLoaded(String res, String operationName) {
        ViewUtils.log("TransferReport Result: "+res);
        try{
            // This reads the spinner now, at reply time. If the user changed it after the request,
            // the JSON is parsed as the other row type.
            if(networkSpinner.getSelectedItemPosition()==0) {
                List<TransferOrder> orders=GsonProvider.getGson().fromJson(res, new TypeToken<List<TransferOrder>>() {}.getType());
                // An empty result shows a message but still installs an empty adapter, which
                // clears the previous rows.
                if(orders.size()==0) {
                showMessage("لم يتم العثور على بيانات");
                  }
                    adapter=new TransferOrderAdapter(
                           R.layout.row_transfer ,orders,orderClickListener);

            }
            else {
                List<RemittanceInfo> infos=GsonProvider.getGson().fromJson(res,new TypeToken<List<RemittanceInfo>>(){}.getType());
                if(infos.size()==0){
                    showMessage("لم يتم العثور على بيانات");
                }
                // The remittance adapter also gets the selected type position.
                adapter=new RemittanceListAdapter(
                        infos,typeSpinner.getSelectedItemPosition(),remittanceListener);
            }
            list.setAdapter(adapter);
        }catch (JsonSyntaxException ex){
            ex.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String getReportName() {
        return "Transfer";
    }

    @Override
    public void onViewCreated(View view) {
        // ready is set before the base class's onViewCreated runs.
        ready=true;
        super.onViewCreated(view);
        typeSpinner=(Spinner) findViewById(view,R.id.spnType);
        networkSpinner=(Spinner) findViewById(view,R.id.spnNetwork);
        list=view.findViewById(R.id.list);
        this.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        SpinnerUtils.setupSpinner(getActivity(),typeSpinner,Defaults.transferTypes);
        SpinnerUtils.setupSpinner(getActivity(),networkSpinner, Defaults.networkTypes);

        // When express mode is enabled, the network-type row is hidden. The spinner keeps whatever
        // selection setupSpinner left, and that selection still decides External and the parse
        // type.
        if(Francy.getConfig().isExpressEnabled()){
            ViewUtils.hide(findView(R.id.rowNetworkType));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfers_report;
    }

    @Override
    public boolean isAutoLoad() {
        return true;
    }

    /**
     * Passed to TransferOrderAdapter; a print request on a row opens that order's receipt.
     */
    public OnPrintListener orderClickListener = order -> showReceipt(order);
    // show the in or out receipt of a transfer order

    public final void showReceipt(TransferOrder order) {
        // The order is copied into a RemittanceInfo so that both report modes use the same receipt
        // screens and the same "transfer" extra. The currency code becomes a name, and the
        // exchanger name is looked up by id.
        RemittanceInfo remittance = new RemittanceInfo();
        remittance.RemittanceNumber = order.TransferNumber;
        remittance.Amount = order.Amount;
        remittance.CurrencyName = (CurrencyCodes.currencyCodeToName(order.CurrencyID));
        remittance.BeneficiaryName = (order.ReceiverName);
        remittance.BeneficiaryPhone = (order.ReceiverMobile);
        remittance.SenderName = (order.SenderName);
        remittance.SenderPhone = (order.SenderMobile);
        remittance.Date = order.Date;
        remittance.Note = order.Note;
        remittance.TargetName = new ExchangerRepository().getNameById(order.ExchangerID);
        Intent intent;
        // IsIncoming picks the incoming receipt; otherwise the outgoing one opens.
        if(order.IsIncoming){
            intent = new Intent(getActivity(), RemittanceInReceipt.class);
        }else {
            intent = new Intent(getActivity(), RemittanceOutReceipt.class);
        }
        intent.putExtra("transfer", remittance);
        getActivity().startActivity(intent);
    }

    /**
     * Passed to RemittanceListAdapter: print opens the receipt, and express asks the server for
     * the express number.
     */
    public RemittanceActionListener remittanceListener=new RemittanceActionListener() {
        @Override
        public void onPrintClicked(RemittanceInfo remittance) {
            openReceipt(remittance);
        }

        @Override
        public void onExpressClicked(RemittanceInfo remittance) {
            ViewUtils.log("express(transfer)");
            queryExpressNumber(remittance);

        }
    };

    public void queryExpressNumber(RemittanceInfo transfer){
        ViewUtils.log("express(transfer)");
        try {
            // QueryExpressNumber on RemittanceIn receives the remittance id and the value true.
            Object[] params=new Object[]{transfer.ID,true};
            // Progress is shown before the call, and both callbacks hide it again with
            // setProgressVisible(false).
            showProgress(false);
            apiClient.executeMethod("RemittanceIn"
                    , new MethodInfo("QueryExpressNumber", params)
                    , new ApiCallback() {
                        @Override
                        public void onError(String error) {
                            showToast(error);
                            setProgressVisible(false);
                        }

                        @Override
                        public void onSuccess(String res) {
                            ViewUtils.log("onsuccess "+res);
                            setProgressVisible(false);
                            // The raw response string is shown as the transfer number, next to the
                            // remittance.
                            DialogHelper.showTransferNumber(getActivity()," رقم الحوالة ",res,transfer);
                        }
                    });;
        }catch (Exception ex){
            ViewUtils.log("error "+ex.getMessage());
            ex.printStackTrace();
        }

    }

    /**
     * Static helper that opens the receipt for the given fragment and remittance.
     */
    public static void dispatchOpen(TransferReportFragment fragment, RemittanceInfo transfer){
        fragment.openReceipt(transfer);
    }

    public final void openReceipt(RemittanceInfo transfer) {
        Intent intent;
        // Type 0 opens the incoming receipt, and every other type opens the outgoing one. This
        // differs from showReceipt, which decides by IsIncoming.
        if(transfer.Type==0){
            intent = new Intent(getActivity(), RemittanceInReceipt.class);
        }
        else {
            intent = new Intent(getActivity(), RemittanceOutReceipt.class);
        }
        intent.putExtra("transfer", transfer);
        getActivity().startActivity(intent);
    }

}
