package com.valrodex.payment.ui.activities;

import android.os.Bundle;
import android.util.Log;

import com.valrodex.benateef.R;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import unnamed.DashboardHelper;
import unnamed.CompatActivity;
import unnamed.SessionStore;

/**
 * Shows the dashboard chart and logs chart selections; selecting a value triggers nothing else.
 */
public class PieChartActivity extends CompatActivity implements OnChartValueSelectedListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dash_gallery_real);
        // The chart shows the dashboard that the chart report has fetched, and reports its selections here.
        PieChart chart = findViewById(R.id.piechart);
        if (SessionStore.hasCachedDashboard())
            DashboardHelper.setupPieChart(chart, DashboardHelper.getPieEntries(SessionStore.getDashboard()));
        chart.setOnChartValueSelectedListener(this);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // A null entry is ignored; the highlight is used without its own null check.
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getValue() + ", index: " + h.getIndex()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }
}
