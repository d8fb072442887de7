/*
 * Fragment that shows a pie chart of dashboard data and lets the user save the chart image to the
 * gallery. The data comes from the session's cached dashboard if present, otherwise from a GET
 * request. initViews must assign the chart before loadDashboard runs, because loadDashboard
 * returns early while the chart is null.
 */
package unnamed;

import android.view.View;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.Dashboard;
import com.github.mikephil.charting.charts.PieChart;
import com.android.volley.Request;

public class DashboardChartFragment extends BaseContentFragment {

    public PieChart chart;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bal_chart;
    }

    @Override
    public void initViews(View root) {
        chart = root.findViewById(R.id.piechart);
        chart.setSaveEnabled(true);
        root.findViewById(R.id.btnSave)
                .setOnClickListener(v -> {

                    // store the chart image under a title with the current date
                    chart.saveToGallery("مخطط البياني " + DateHelper.formatNow());

                    ErrorReporter.showToastMessage(getActivityContext(), "تم حفظ في الأستيديو الصور بنجاح");

                });
        loadDashboard(root);
    }

    public final void loadDashboard(View root) {
        if (chart == null)
            return;
        chart.setCenterText("تقرير بياني لكافة العمليات");

        // A cached dashboard skips the network entirely, so this method does no refresh while the
        // cache exists.
        if (SessionStore.hasCachedDashboard()) {
            DashboardHelper.setupPieChart(chart, DashboardHelper.getPieEntries(SessionStore.getDashboard()));
        } else {

            String url = AppConstants.baseUrl + "dashboard/"
                    + SessionManager.getSession().Party.AccountID;

            showLoading();

            // Both the success and error callbacks hide the loading indicator shown above.
            ObjectRequest<Dashboard> request = new ObjectRequest<>(Request.Method.GET, url, Dashboard.class,
                    response -> {
                        AppLogger.log("dashbaoad response " + response);
                        hideLoading();
                        // Saving before drawing means later calls to loadDashboard take the cached
                        // branch.
                        SessionStore.saveDashboard(response);
                        DashboardHelper.setupPieChart(chart, DashboardHelper.getPieEntries(response));
                    }, error -> {
                        AppLogger.log("dashbaoad error: " + error);
                        hideLoading();
                        showToast("لم يتمكن من جلب التقرير البياني");
                    });
            request.setRequestQueue(VolleySingleton.getRequestQueue());
            // Volley's own response cache is turned off, so the session cache is the only cache
            // used for this data.
            request.setShouldCache(false);
            VolleySingleton.addToRequestQueue(request, "dashboard");
        }
    }
}
