/*
 * Shows the dashboard as a four-column grid RecyclerView built from DashboardItem.ITEMS.
 * sectionBinder binds each row by view type to one or more sections: a header with name and
 * balance, a ticker with time, feeds and rates, action buttons, a brochure slider, and an account
 * list. The header's floating button calls refreshBalance, which fetches the balance when online
 * and otherwise offers to query it by text message through Notifier. onStop starts a cache sync
 * the first time a session exists, and later only when no services are stored. Nearly every step
 * catches and prints its own exceptions, so one failing section leaves the others working.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.Session;
import com.valrodex.payment.ui.activities.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.slider.library.SliderLayout;
import com.github.jorgecastilloprz.FABProgressCircle;

import java.util.List;

public class DashboardFragment extends BaseLoadingFragment {
    /**
     * Set by findViews, which must run before setupRecycler uses it.
     */
    public RecyclerView recyclerView;
    /**
     * Assigned only when the header row is bound, so it stays null until then; balance callbacks
     * write into it.
     */
    public TextView balanceView;
    /**
     * Blocks overlapping online balance requests; set before fetchBalance and cleared in its
     * callback.
     */
    public boolean loading = false;

    /**
     * The item argument is unused and only the view type matters. For example, a type 2 row runs
     * bindActions, bindSlider and bindAccountList, while a type 1 row runs all five. Any other
     * type binds nothing. Each inner try stops one section's exception from skipping the sections
     * after it.
     */
    public ViewHolderBinder sectionBinder = (holder, item) -> {
        try {
            // Cases fall through: a view type binds its own section and every section below it.
            switch (holder.getItemViewType()) {
                case 1:
                    try {
                        bindHeader(holder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                case 8:
                    try {
                        bindTicker(holder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                case 2:
                    try {
                        bindActions(holder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                case 3:
                    try {
                        bindSlider(holder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                case 6:
                    try {
                        bindAccountList(holder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    public final void setupRecycler() {
        try {
            List<DashboardItem> items = DashboardItem.ITEMS;
            BaseQuickAdapter adapter = new DashboardAdapter(getActivity(), items, sectionBinder);

            // Four columns per row, and the lookup gives each item the width from its getSpanSize.
            // An item returning 4 fills a whole row, while one returning 1 takes a quarter of it.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
            recyclerView.setLayoutManager(layoutManager);
            adapter.setSpanSizeLookup((gridLayoutManager, position) ->
                    items.get(position).getSpanSize()
            );
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAccountNumber() {
        return null;
    }

    @NonNull
    public Navigator getNavigator() {
        return ((MainActivity) getActivity()).getNavigator();
    }

    public final void bindActions(BaseViewHolder holder) {
        try {
            // Each of the three buttons opens the same selection dialog with a different
            // MenuFactory list: mobile offers, offers or bills. Choices go to the navigator.
            holder.getView(R.id.ivMobile).setOnClickListener(v ->
                    DashboardHelper.showSelectionDialog(getActivity(), MenuFactory.getMobileOfferItems(), getNavigator()));

            holder.getView(R.id.ivBuyOffers).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DashboardHelper.showSelectionDialog(getActivity(), MenuFactory.getOfferItems(), getNavigator());
                }
            });

            holder.getView(R.id.ivPayInvoice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DashboardHelper.showSelectionDialog(getActivity(), MenuFactory.getBillItems(), getNavigator());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshBalance(FABProgressCircle fabProgressCircle) {
        // Taps are ignored while an online fetch is still pending.
        if (loading) return;

        if (!isNetworkAvailable()) {

            // Offline with the config's online flag off: show a no-connection message and stop.
            if (!Francy.getConfig().isOnline()) {
                showMessage("تعذر الاتصال بالانترنت");
                return;
            }

            // Otherwise ask whether to query the balance by text message. On confirmation,
            // Notifier.send gets the member id, the constant 1 and the account id.
            DialogHelper.showConfirmDialog(getActivity(), "استعلام عن الرصيد", "لا يوجد اتصال بالانترنت , هل تريد الاستعلام عبر الرسائل النصية", () -> {
                try {
                    Session s = SessionManager.getSession();
                    long MemberID = s.User.ID;
                    long AccountID = s.Party.AccountID;

                    Notifier.send(getActivity(), getAccountNumber(), "", new long[]{MemberID, 1, AccountID});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            loading = true;
            fabProgressCircle.show();
            CacheSyncManager.fetchBalance((success, obj) -> {
                // Cleared whatever the outcome, so a failed fetch does not lock the button.
                // Success runs the final circle animation and shows the new balance and a toast,
                // while failure only hides the circle.
                loading = false;
                if (success) {
                    fabProgressCircle.beginFinalAnimation();
                    balanceView.setText("رصيدك الحالي: " + SessionManager.getBalance());
                    ViewUtils.showToast(getActivity(), "تم تحديث الرصيد بنجاح");
                } else {
                    fabProgressCircle.hide();
                }
            });
        }
    }

    @Override
    public void initViews(View view) {
        // findViews must come first because setupRecycler sets the adapter on recyclerView.
        findViews(view);
        setupRecycler();
    }

    public final void bindHeader(BaseViewHolder holder) {
        try {
            TextView tvName = holder.getView(R.id.tvUserName);
            // Kept in a field so that refreshBalance can later update the same text view.
            balanceView = holder.getView(R.id.tvBalance);

            Session s = SessionManager.getSession();

            try {
                tvName.setText(s.Party.Name);
                balanceView.setText("رصيدك الحالي: " + SessionManager.getBalance());
                if (SessionManager.getAppName() == "rogimy") {
                    balanceView.setTextColor(getResources().getColor(R.color.black));
                    tvName.setTextColor(getResources().getColor(R.color.black));
                }
                // The cached balance is shown first. The callback rewrites the text whether or not
                // the fetch succeeded.
                CacheSyncManager.fetchBalance((success, obj) -> {
                    balanceView.setText("رصيدك الحالي: " + SessionManager.getBalance());
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The fab's click hands this row's progress circle to refreshBalance.
            FABProgressCircle fabProgressCircle = holder.getView(R.id.fabProgressCircle);
            holder.getView(R.id.fab).setOnClickListener((v) -> refreshBalance(fabProgressCircle));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void findViews(View view) {
        recyclerView = view.findViewById(R.id.list);
    }

    public final void bindAccountList(BaseViewHolder holder) {
        try {
            RecyclerView recyclerView = holder.getView(R.id.rv_list);
            // Returns early when this row's layout has no rv_list view.
            if (recyclerView == null) return;
            DashboardHelper.createAdapterForLayout(true, recyclerView, MenuFactory.getAccountItems(), R.layout.main_item_view_list, getActivity())
                    .setOnItemClickListener((adapter, v, position) -> {
                        // Looks up the clicked item in a fresh call to
                        // MenuFactory.getAccountItems(), so that list must match the one given to
                        // the adapter, position for position.
                        getNavigator().onItemSelected(MenuFactory.getAccountItems().get(position).getCode());
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindTicker(BaseViewHolder holder) {
        try {
            TextView tvTime = holder.getView(R.id.tvTime);
            tvTime.setText(DateUtils.getCurrentTime());
            TextView tvRSS = holder.getView(R.id.tvRSS);
            tvRSS.setSelected(true);
            tvRSS.setText("");
            // Shows the welcome text before loadRssFeeds receives the same view to fill in.
            tvRSS.setText(HomeHelper.getWelcomeText());
            HomeHelper.loadRssFeeds(getActivity(), tvRSS);
            TextView tvRates = holder.getView(R.id.tvRates);
            HomeHelper.loadCurrencyRates(getActivity(), tvRates);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    public final void bindSlider(BaseViewHolder holder) {
        try {
            SliderLayout mDemoSlider = holder.getView(R.id.slider);
            // Returns early when this row's layout has no slider.
            if (mDemoSlider == null) return;
            DashboardHelper.loadBrochureSliders(getActivity(), mDemoSlider, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // FirstTime defaults to true, so the first stop with a session syncs and clears the
            // flag. Later stops sync only when ServiceRepository reports no services. Without a
            // session nothing syncs and the flag stays set.
            boolean firstTime = AppPreferences.of(getActivity()).getBoolean("FirstTime", true);
            Session session = SessionManager.getSession();

            if (firstTime && session != null) {
                CacheSyncManager.syncNow(getFragmentManager());
                AppPreferences.of(getActivity()).putBoolean("FirstTime", false);
            } else if (session != null && !(new ServiceRepository().hasServices())) {
                CacheSyncManager.syncNow(getFragmentManager());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
