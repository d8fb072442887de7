/*
 * Static helpers for a dashboard screen: they attach an adapter and layout manager to a
 * RecyclerView, show a grid selection dialog, style and fill a pie chart, and fill a slider with
 * brochure images. Brochures come from SessionStore when it has them, otherwise from a query whose
 * JSON response is parsed, saved to SessionStore and then shown. Both paths end in loadSliders,
 * which maps descriptions to full image URLs for addSliders. Pie data flows from a Dashboard
 * response through getPieEntries into setupPieChart, which styles the chart and then calls
 * setPieData.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.Brochure;
import com.valrodex.payment.entities.Dashboard;
import com.valrodex.payment.entities.PieChart;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DashboardHelper {
    /**
     * Delegates to createAdapterForLayout, then adds each non-null header in order; a null headers
     * array is skipped. recyclerView must be non-null whenever a non-null header is given, because
     * the adapter is null in that case.
     */
    public static BaseQuickAdapter createAdapter(Context context, boolean linear, RecyclerView recyclerView,
                                                 ArrayList<DashboardItem> list, int layoutRes, View... headers) {

        BaseQuickAdapter adapter = createAdapterForLayout(linear, recyclerView, list, layoutRes, context);

        if (headers != null) {
            for (View header : headers) {
                if (header != null) {
                    adapter.addHeaderView(header);
                }
            }
        }
        return adapter;
    }

    /**
     * Never returns null: a missing PieChartData gives an empty list. Values and Vouchers are
     * paired by index, so Vouchers needs at least as many entries as Values; for example Values
     * {40, 60} with Vouchers {A, B} yield entries (40, A) and (60, B).
     */
    @NonNull
    public static ArrayList<PieEntry> getPieEntries(Dashboard response) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        PieChart pieChart = response.PieChartData;
        if (pieChart != null) {
            float[] values = pieChart.Values;
            String[] labels = pieChart.Vouchers;
            for (int i = 0; i < values.length; i++) {
                entries.add(new PieEntry(values[i], labels[i]));
            }
        }
        return entries;
    }

    /**
     * Uses SessionStore's brochures when it has them; otherwise it queries the ImageUrl and
     * Description columns and fills the slider only when the response arrives, so the slides
     * appear later in that case.
     */
    public static void loadBrochureSliders(Context context, SliderLayout mDemoSlider, boolean showIndicators) {

        try {
            // check if already exists in cache
            if (SessionStore.hasBrochures()) {
                loadSliders(SessionStore.getBrochures(), mDemoSlider, context, showIndicators);
            } else {

                // not exists in cache get new brochures
                new ClientQuery().query("Select ImageUrl,Description From Brochure", new ApiCallback() {
                    // Errors are dropped, so nothing is cached and no slide is added.
                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        ViewUtils.log(" brochures response: " + response);
                        try {
                            Type listType = new TypeToken<List<Brochure>>() {
                            }.getType();
                            // Parsing runs before the cached flag is set, so a JsonSyntaxException
                            // here leaves the cache untouched and is ignored silently; any other
                            // exception is printed.
                            List<Brochure> brochures = GsonProvider.get().fromJson(response, listType);
                            SessionStore.setBrochuresCached(true);
                            SessionStore.saveBrochures(brochures);
                            addBrochureSliders(brochures, mDemoSlider, context, showIndicators);
                        } catch (JsonSyntaxException ignored) { // ignore if failed
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Catches only failures raised synchronously; exceptions inside the query callback are
            // handled there.
            e.printStackTrace();
        }

    }

    /**
     * create an adapter
     *
     * @param linear       true for a linear list, false for a two-column grid
     * @param recyclerView container
     * @param list         datasource
     * @param layoutRes    item layout
     * @param context      context
     * @return the adapter, or null if recyclerView is null
     */
    public static BaseQuickAdapter createAdapterForLayout(boolean linear, RecyclerView recyclerView, ArrayList<DashboardItem> list,
                                                          int layoutRes, Context context) {

        BaseQuickAdapter adapter = null;
        // When recyclerView is null nothing is set up; otherwise the layout manager is installed
        // before a ServiceAdapter over list, with load animation enabled, is attached.
        if (recyclerView != null) {
            // initialize layout manager
            recyclerView.setLayoutManager(linear ? new LinearLayoutManager(context) : new GridLayoutManager(context, 2));
            // initialize adapter
            adapter = new ServiceAdapter(layoutRes, list);
            adapter.openLoadAnimation();
            recyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    /**
     * Shows list through a SelectionGridAdapter inside a DialogPlus with a DialogGridHolder(2),
     * the dialog_plus_header layout and slide-in and fade-out animations; any exception while
     * building or showing it is printed, not thrown.
     */
    public static void showSelectionDialog(Context context, List list, Navigator navigator) {
        try {
            SelectionGridAdapter adapterGrid = new SelectionGridAdapter(context, list);
            DialogPlusBuilder builder = DialogPlus.newBuilder(context);
            builder.setContentHolder(new DialogGridHolder(2));
            builder.setAdapter(adapterGrid);
            // Each item is cast to DashboardItem, so list must hold only DashboardItem entries.
            // The navigator runs before dialog.dismiss().
            builder.setOnItemClickListener((dialog, item, view, position) -> { // on item click listener
                navigator.navigate(((DashboardItem) list.get(position)).getFragment());
                dialog.dismiss();

            });
            builder.setInAnimation(R.anim.slide_in_bottom);
            builder.setOutAnimation(R.anim.fade_out);
            builder.setExpanded(true);
            builder.setHeader(R.layout.dialog_plus_header);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setup pie chart setData
     */
    public static void setupPieChart(com.github.mikephil.charting.charts.PieChart mChart, ArrayList<PieEntry> entries) {
        // Returns early only when both arguments are null; otherwise any exception raised below,
        // including one from setPieData, is caught and printed rather than thrown.
        if (entries == null && mChart == null) return;
        try {
            // Slices show percentages; setPieData also sets a PercentFormatter on the data.
            mChart.setUsePercentValues(true);
            mChart.getDescription().setEnabled(false);
            mChart.setExtraOffsets(5, 10, 5, 5);
            mChart.setDragDecelerationFrictionCoef(0.95f);
            mChart.setDrawHoleEnabled(true);
            mChart.setHoleColor(Color.WHITE);
            mChart.setTransparentCircleColor(Color.WHITE);
            mChart.setTransparentCircleAlpha(110);
            // The transparent circle at 61 percent of the pie radius sits just outside the 58
            // percent hole, leaving a translucent ring 3 percent wide.
            mChart.setHoleRadius(58f);
            mChart.setTransparentCircleRadius(61f);
            mChart.setDrawCenterText(true);
            mChart.setRotationAngle(0);
            mChart.setRotationEnabled(true);
            mChart.setHighlightPerTapEnabled(true);
            mChart.animateY(1400, Easing.EaseInOutQuad);
            Legend l = mChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(false);
            l.setXEntrySpace(7f);
            l.setYEntrySpace(0f);
            l.setYOffset(0f);
            mChart.setEntryLabelColor(Color.BLACK);
            mChart.setEntryLabelTextSize(13f);
            // Both selection callbacks are empty, so a tap only highlights a slice.
            mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onNothingSelected() {

                }

                @Override
                public void onValueSelected(Entry e, Highlight h) {

                }
            });
            setPieData(mChart, entries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * add drawable sliders to slider layout
     */
    public static void addSliders(HashMap<String, String> file_maps, Context context, SliderLayout mDemoSlider, boolean showIndicators) {
        // move throw brochure description as keys and image url as values
        for (String name : file_maps.keySet()) {
            // Each map entry becomes one slide: the key is its caption and the value the image URL
            // loaded into it.
            TextSliderView textSliderView = new TextSliderView(context);
            // initialize a slider view
            textSliderView.description(name);
            textSliderView.image(file_maps.get(name));
            textSliderView.setScaleType(BaseSliderView.ScaleType.FitCenterCrop);
            mDemoSlider.addSlider(textSliderView);
            // These layout-wide settings sit inside the loop, so they are reapplied for every
            // slide and are never applied when file_maps is empty.
            mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
            mDemoSlider.setIndicatorVisibility(showIndicators ? PagerIndicator.IndicatorVisibility.Visible : PagerIndicator.IndicatorVisibility.Invisible);
            mDemoSlider.setCustomAnimation(new DescriptionAnimation());
            mDemoSlider.setDuration(4000);
        }
    }

    /**
     * Passes the raw list straight to loadSliders, so it must contain only Brochure objects.
     */
    public static void addBrochureSliders(List brochures, SliderLayout mDemoSlider, Context context, boolean showIndicators) {
        loadSliders(brochures, mDemoSlider, context, showIndicators);
    }

    /**
     * Builds one data set with slice spacing 3 and selection shift 5, gives it the combined
     * palette list and replaces the chart's data; the chart reuses colors from the start of the
     * list once slices outnumber them.
     */
    public static void setPieData(com.github.mikephil.charting.charts.PieChart chart, ArrayList<PieEntry> pieEntries) {
        PieDataSet dataSet = new PieDataSet(pieEntries, "العمليات");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        // Palettes are appended in this fixed order, with ColorTemplate.getHoloBlue() last.
        for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // The cast picks the Highlight[] overload; passing null clears any highlight left from the
        // previous data before the redraw.
        chart.highlightValues((Highlight[]) null);
        chart.invalidate();
    }

    /**
     * Builds a Description-to-URL map, so brochures sharing a Description keep only the last URL,
     * and slide order follows HashMap iteration rather than list order. An empty list adds
     * nothing; a null list throws at size().
     */
    public static void loadSliders(List<Brochure> brochures, SliderLayout mDemoSlider, Context context, boolean showIndicators) {
        HashMap<String, String> file_maps = new HashMap<>();
        if (brochures.size() > 0) {
            for (Brochure brochure : brochures) {
                // Each URL is AppConstants.baseUrl followed by ImageUrlBuilder's result for
                // ImageUrl, with no separator added here.
                String url = AppConstants.baseUrl + ImageUrlBuilder.buildImageUrl(brochure.ImageUrl);
                ViewUtils.log(url);
                file_maps.put(brochure.Description, url);
            }
            addSliders(file_maps, context, mDemoSlider, showIndicators);
        }
    }
}
