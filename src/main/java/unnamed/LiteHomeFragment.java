/*
 * Builds the home grid. onCreateView inflates the layout, binds the RecyclerView, gives it a
 * two-column grid, fills items from the recharge menu and builds the adapter with a balance
 * header. It then starts a background thread that loads RSS text into the header's ticker.
 * setupHeader must run after bindRecyclerView and loadItems, because it reads the list's parent
 * and builds the adapter over items. onResume writes the user name and balance into the header
 * views and, on the first visit with a session, starts a cache sync. Tapping a grid item shows
 * that item's fragment in place of the container, with a back-stack entry.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.Session;
import com.valrodex.payment.ui.activities.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.jorgecastilloprz.FABProgressCircle;

import java.util.ArrayList;

/** The home screen of a Lite account (and the fallback home): the balance header over the recharge items. */
public class LiteHomeFragment extends BaseFragment {
    public ArrayList<DashboardItem> items;
    public RecyclerView recyclerView;
    public View headerView;
    public TextView userNameView;
    public TextView balanceView;
    public TextView rssView;
    public static TextView getRssView(LiteHomeFragment fragment) {
        return fragment.rssView;
    }

    public final void loadItems() {


        items = new ArrayList<>();
        // Each step calls getRechargeItems again, which builds a fresh list with new fragments.
        // items keeps the title, a fragment and the icon taken from those lists.
        for (int i=0;i<MenuFactory.getRechargeItems().size();i++){


            DashboardItem item = new DashboardItem();
            item.setTitle(MenuFactory.getRechargeItems().get(i).getTitle());
            item.setFragment(MenuFactory.getRechargeItems().get(i).createFragment());
            item.setIcon(MenuFactory.getRechargeItems().get(i).getIcon());
            items.add(item);

        }




    }



    public final void setupLayoutManager() {


        recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(),2));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        MainActivity.setToolbarTitle(getString(R.string.main_activity));

        bindRecyclerView(view);
        setupLayoutManager();
        loadItems();
        setupHeader();

        // The feed loads off the main thread, and any exception it throws is caught and ignored.
        Thread rssThread = new Thread(){

            @Override
            public void run() {

                try{
                    HomeHelper.loadRssFeeds(getHostActivity(),rssView);
                }catch (Exception ex){}
            }
        };

        rssThread.start();
        return view;
    }
    /**
     * Set while a sync started from the refresh button is running. Further taps return early until
     * the sync callback clears it.
     */
    public boolean refreshing = false;
    public void showFragment(BaseFragment fragment,String title) {
        if(fragment != null) {
            FragmentTransaction fragmentTransaction = getHostActivity().getSupportFragmentManager().beginTransaction();
            // The fragment's class name serves as both the transaction tag and the back-stack
            // entry name.
            fragmentTransaction.replace(R.id.containerView, fragment,fragment.getClass().getName());
            fragmentTransaction.addToBackStack(fragment.getClass().getName());

            fragmentTransaction.commit();
        }
    }
    public final void bindRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rv_list);
    }

    @Override
    public void onResume() {
        super.onResume();

        // FirstTime defaults to true, so the first resume with a session syncs the cache and then
        // clears the flag. Without a session the flag stays set, and the sync waits for a later
        // resume.
        boolean isFirstTime = AppPreferences
                .get(getHostActivity())
                .getBoolean("FirstTime", true);
        Session session1 = SessionManager.getSession();
        if(isFirstTime && session1 != null)
        {
            CacheSyncManager.syncNow(getFragmentManager());
            AppPreferences
                    .get(getHostActivity())
                    .putBoolean("FirstTime", false);
        }

        Session session = SessionManager.getSession();

        // The header views exist only after setupHeader. Any exception here, including one from a
        // null session, is printed, and the header keeps its previous text.
        try {
            userNameView.setText(session.User.Name);


            balanceView.setText("رصيدك الحالي: "+SessionManager.getBalance());

        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    public final void setupHeader()
    {
        BaseQuickAdapter mAdapter = new ServiceAdapter(R.layout.main_item_view, items);
        mAdapter.openLoadAnimation();


         // Inflated against the list's parent for its layout params but not attached; the adapter
         // adds it as the header below.
         headerView = getHostActivity().getLayoutInflater().inflate(R.layout.lite_header, (ViewGroup)recyclerView.getParent(), false);

         userNameView =   headerView.findViewById(R.id.tvUserName);

         balanceView =   headerView.findViewById(R.id.tvBalance);

        rssView =headerView.findViewById(R.id.tvRSS);
        rssView.setSelected(true);
        rssView.setText("");

        rssView.setText(HomeHelper.getWelcomeText());
        FontOverride.apply(getHostActivity(),headerView);
        FABProgressCircle fabProgressCircle = headerView.findViewById(R.id.fabProgressCircle);
        View fabButton = headerView.findViewById(R.id.fab);

        fabButton.setOnClickListener((v)->{

            if (refreshing) return;
            refreshing = true;
            fabProgressCircle.show();
                // On success the progress circle finishes, the balance text is refreshed and a
                // toast is shown; on failure the circle is only hidden. Either way refreshing is
                // cleared first.
                CacheSyncManager.syncNow((isSynced, ignored) -> {
                    refreshing = false;
                    if(isSynced){
                        fabProgressCircle.beginFinalAnimation();
                        balanceView.setText("رصيدك الحالي: "+SessionManager.getBalance());
                        ViewUtils.showToast(getHostActivity(), "تم تحديث الرصيد بنجاح");
                    }else{fabProgressCircle.hide();}

                });
        });



      mAdapter.addHeaderView(headerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> showFragment(MenuFactory.getRechargeItems().get(position).createFragment(),MenuFactory.getRechargeItems().get(position).getTitle()) );

        recyclerView.setAdapter(mAdapter);

        View menuItem = MainActivity.getInstance().menuView;



        // The tutorial steps point at the refresh button and the activity's menu view. The
        // preference written afterwards is MainFragmentFirstTime.
        TutorialHelper.show(getHostActivity(), "MainFragment",

                TutorialStepFactory.create(headerView.findViewById(R.id.fab),
                        "تحديث الرصيد",
                        "قم بالظغط هنا لتحديث رصيدك الحالي"),

                TutorialStepFactory.create(menuItem,
                        "القائمة",
                        "اضغط هنا لأستعراض المزيد من الخيارات"));


        AppPreferences
                .get(getHostActivity())
                .putBoolean("MainFragment"+"FirstTime", false);

    }




}
