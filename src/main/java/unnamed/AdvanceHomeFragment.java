/*
 * Builds the home screen as one RecyclerView. onCreateView finds the list, then setupAdapters
 * creates the account-items adapter and stacks four inflated header views above the items: the
 * balance header, action circles, slider and report gallery. A background thread loads RSS text
 * into the header's ticker. onResume fills in the name and balance from SessionManager, and on the
 * first run that has a session it fetches account transactions once. The refresh button syncs the
 * balance through CacheSyncManager, and the refreshing flag ignores taps while a sync runs.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.Session;
import com.valrodex.payment.ui.activities.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.slider.library.SliderLayout;
import com.github.jorgecastilloprz.FABProgressCircle;

/** The home screen of an Advance account: the balance header, action circles, brochure slider, report gallery and account items. */
public class AdvanceHomeFragment extends BaseFragment {

    public TextView rssText;
    public SliderLayout slider;
    public RecyclerView mRecyclerView;
    public TextView userNameText;
    public TextView balanceText;
    public View headerView;
    /**
     * True while a balance sync started by the refresh button is running; the sync callback clears
     * it.
     */
    public boolean refreshing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Has to run before setupAdapters, which uses mRecyclerView and its parent.
        bindRecycler(view);
        MainActivity.setToolbarTitle(getString(R.string.main_activity));
        setupAdapters();

        // rssText is already bound by setupAdapters at this point. Any exception during loading is
        // dropped, which leaves the welcome text set in bindHeaderViews.
        new Thread() {
            @Override
            public void run() {
                try {
                    HomeHelper.loadRssFeeds(getActivity(), rssText);
                } catch (Exception ex) {

                }
            }
        }.start();

        return view;
    }

    @NonNull
    public Navigator getNavigator() {
        // Requires the host activity to be MainActivity, or the cast throws.
        return ((MainActivity) getActivity()).getNavigator();
    }

    public final void bindRecycler(View view) {
        mRecyclerView = view.findViewById(R.id.rv_list);
    }

    /**
     * Each of the three circles opens a selection dialog over its own MenuFactory list and passes
     * the choice to the navigator.
     */
    public final void bindHeaderButtons(View view) {
        view.findViewById(R.id.ivMobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DashboardHelper.showSelectionDialog(getActivity(), MenuFactory.getMobileOfferItems(), getNavigator());
            }
        });
        view.findViewById(R.id.ivBuyOffers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DashboardHelper.showSelectionDialog(getActivity(), MenuFactory.getOfferItems(), getNavigator());
            }
        });
        view.findViewById(R.id.ivPayInvoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DashboardHelper.showSelectionDialog(getActivity(), MenuFactory.getBillItems(), getNavigator());
            }
        });
    }

    /**
     * Needs headerView to be inflated already, which is why setupAdapters calls it after the
     * inflate.
     */
    public final void bindHeaderViews() {
        userNameText = headerView.findViewById(R.id.tvUserName);
        balanceText = headerView.findViewById(R.id.tvBalance);
        rssText = headerView.findViewById(R.id.tvRSS);
        rssText.setSelected(true);
        rssText.setText("");
        rssText.setText(HomeHelper.getWelcomeText());
        FontOverride.apply(getActivity(), headerView);
        FABProgressCircle fabProgressCircle = headerView.findViewById(R.id.fabProgressCircle);
        headerView.findViewById(R.id.fab).setOnClickListener(view -> {
            // A tap during a running sync is ignored, so this button starts at most one sync at a
            // time.
            if (refreshing)
                return;
            refreshing = true;
            fabProgressCircle.show();
            // On success the balance label is reread from SessionManager; on failure only the
            // progress circle is hidden.
            CacheSyncManager.syncNow((success, message) -> {
                refreshing = false;
                if (success) {
                    fabProgressCircle.beginFinalAnimation();
                    balanceText.setText("رصيدك الحالي: " + SessionManager.getBalance());
                    ViewUtils.showToast(getActivity(), "تم تحديث الرصيد بنجاح");
                } else {
                    fabProgressCircle.hide();
                }
            });

        });
    }

    public final void setupGallery(View view) {
        RecyclerView mRVGallery = view.findViewById(R.id.rv_gallery);
        mRVGallery.setHasFixedSize(true);
        mRVGallery.addItemDecoration(new SpacingItemDecoration(30));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRVGallery.setLayoutManager(mLayoutManager);

        BaseQuickAdapter adapter = new GalleryAdapter(R.layout.row_gallery, MenuFactory.getReportItems());
        adapter.openLoadAnimation();
        mRVGallery.setAdapter(adapter);

        // Maps the position to an item in a fresh getReportItems() list, which must keep the same
        // order as the list given to the adapter.
        adapter.setOnItemClickListener((quickAdapter, v, position) -> getNavigator().onItemClick(MenuFactory.getReportItems().get(position).getId()));

    }

    @Override
    public void onResume() {
        super.onResume();

        // FirstTime defaults to true, so the fetch runs on the first resume that has a session,
        // and then the flag is cleared. With no session the flag stays set for a later resume.
        boolean isFirstTime = AppPreferences.getInstance(getActivity()).getBoolean("FirstTime", true);

        Session session = SessionManager.getSession();

        if (isFirstTime && session != null) {
            CacheSyncManager.getAccountTransactions(getContext());
            AppPreferences.getInstance(getActivity()).putBoolean("FirstTime", false);
        }

        // Reread after the fetch. A null session or party makes setText throw; the exception is
        // caught and logged, and the labels keep their old text.
        session = SessionManager.getSession();
        try {
            userNameText.setText(session.Party.Name);
            balanceText.setText("رصيدك الحالي: " + SessionManager.getBalance());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void setupAdapters() {
        // The account items form the list body, and the headers added below sit at positions 0 to
        // 3 in that order.
        BaseQuickAdapter adapter = DashboardHelper.createAdapterForLayout(true, mRecyclerView, MenuFactory.getAccountItems(), R.layout.main_item_view_list, getActivity());

        // The views are inflated against the list's parent for layout params but not attached;
        // addHeaderView places them.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.lite_header, (ViewGroup) mRecyclerView.getParent(), false);
        View circlesView = getActivity().getLayoutInflater().inflate(R.layout.dash_circles, (ViewGroup) mRecyclerView.getParent(), false);
        View sliderView = getActivity().getLayoutInflater().inflate(R.layout.dash_slider, (ViewGroup) mRecyclerView.getParent(), false);
        View galleryView = getActivity().getLayoutInflater().inflate(R.layout.dash_gallery, (ViewGroup) mRecyclerView.getParent(), false);

        setupGallery(galleryView);
        bindHeaderButtons(circlesView);

        slider = sliderView.findViewById(R.id.slider);
        DashboardHelper.loadBrochureSliders(getActivity(), slider, false);

        bindHeaderViews();

        adapter.addHeaderView(headerView, 0);
        adapter.addHeaderView(circlesView, 1);
        adapter.addHeaderView(sliderView, 2);
        adapter.addHeaderView(galleryView, 3);

        // Looks the id up by position in a fresh getAccountItems() list, which must match the list
        // given to the adapter.
        adapter.setOnItemClickListener((quickAdapter, v, position) -> getNavigator().onItemClick(MenuFactory.getAccountItems().get(position).getId()));

        // Needs MainActivity.getInstance() to be set and its menuButton bound before this fragment
        // builds its views.
        View menuView = MainActivity.getInstance().menuButton;
        TutorialHelper.show(getActivity(), "MainFragment",
                TutorialStepFactory.create(headerView.findViewById(R.id.fab), "تحديث الرصيد", "قم بالظغط هنا لتحديث رصيدك الحالي"),
                TutorialStepFactory.create(menuView, "القائمة", "اضغط هنا لأستعراض المزيد من الخيارات"));

        // Sets the MainFragmentFirstTime preference to false right after the tutorial is
        // requested.
        AppPreferences.getInstance(getActivity()).putBoolean("MainFragment"
                + "FirstTime", false);
    }
}
