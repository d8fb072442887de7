/*
 * Shows a report of orders for the session's account over a chosen period. buildQuery builds SQL
 * from the base class's date condition and the state spinner, and onDataLoaded turns the JSON
 * result into Order objects and binds them to the list. initialize must run before either, because
 * it creates the spinner and list they use. Each row adapter gets dateRangeListener, and a range
 * it reports opens a dialog of order details for that range.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.Order;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OrderReportFragment extends PeriodFilterFragment {


    /**
     * Passed to every adapter made in onDataLoaded, so a range picked in a row goes straight to
     * showOrderDetails.
     */
    public DateRangeListener dateRangeListener = new DateRangeListener() {
        @Override
        public void onDateRangeSelected(long fromDate, long toDate) {
        showOrderDetails(fromDate,toDate);
        }
    };


    @Override
    public String getTitle() {
        return "تقرير الطلبات";
    }
    public final void showOrderDetails( long minimumDate,long maximumDate)
    {


        // The dialog is shown through the host activity's fragment manager under a fixed tag, so a
        // host activity must be attached when this runs.
        OrderDetailsFragment.newInstance(minimumDate,maximumDate)
                .show(getHostActivity().getSupportFragmentManager(), "order_details");



    }

    public OrderRowAdapter adapter;
    @Override
    public void onDataLoaded(String result, String name) {
        List<Order> orders = GsonProvider.getGson().fromJson(result, new TypeToken<List<Order>>() {}.getType());


        // An empty result only adds a message; the adapter is still replaced below, so earlier
        // rows are cleared from the list.
        if (orders.size() == 0)
        {

          showMessage("لم يتم العثور على بيانات");
        }


        adapter = new OrderRowAdapter(R.layout.row_order, orders, dateRangeListener);
        recyclerView.setAdapter(adapter);


    }





	public Spinner stateSpinner;
    public RecyclerView recyclerView;
    @Override
    public void initialize(View form) {
        
        initializing = true;
        super.initialize(form);
        stateSpinner = (Spinner) findView(form,R.id.spnState);
        recyclerView = form.findViewById(R.id.list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));


        // Position 0 of this spinner means no state filter, because buildQuery only adds a State
        // condition for positions above 0.
        SpinnerUtils.setupSpinner(getHostActivity(), stateSpinner, Defaults.ALL_STATES);
  

        
    }
        
        
    @Override
    public String buildQuery() {
        String filter = "";

        // The date condition is joined with AND because it follows the account WHERE clause built
        // below.
        filter += " AND " + buildSqlCondition("Date");

        String stateFilter = "";
        // The selected item's text is put directly inside quotes in the SQL condition.
        if (stateSpinner.getSelectedItemPosition() > 0) {
            stateFilter = " AND State='" + stateSpinner.getSelectedItem().toString() + " '";
        }


        // Every query is limited to the AccountID of the session's party, whatever the other
        // filters are.
        String accountCondition = "  where AccountID =" + "'" + session.Party.AccountID + "'";
        String sql ="  Select o.ID,o.Number,ServiceID,Date,o.State, Amount," +
                  "ExtraAmount,State,CurrencyID,RejectReason,UserName," +
                 "ServiceCategoryID From OrderInfo o inner join UserInfo u on o.CreatedBy=u.ID "

                + accountCondition
                + String.format(" %s %s ", filter, stateFilter);
    	return sql;
    }
    
    
	@Override
	public int getLayoutId() {
		return R.layout.fragment_order_report;
	}


}
