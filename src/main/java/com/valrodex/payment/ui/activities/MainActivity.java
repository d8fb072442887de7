/*
 * Hosts the main screen of a logged-in session: onCreate builds the toolbar, navigation drawer and
 * drawer header, then settles the session and either sends the user to login or fills a bottom tab
 * bar whose tabs depend on the configured account level and level. Drawer item clicks go to
 * MenuItemClicks, while action bar items and fragment changes go through Navigator. selectTab maps
 * each tab position to a fresh fragment that Navigator shows. A static instance lets code without
 * an activity reference reach the live activity, and on a fresh start a background thread
 * subscribes the device to a Firebase messaging topic named after the app.
 */
package com.valrodex.payment.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrodex.benateef.R;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.entities.Session;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ServicesListFragment;
import unnamed.ManageClientsFragment;
import unnamed.BaseFragment;
import unnamed.CompatActivity;
import unnamed.SessionManager;
import unnamed.StyledLabel;
import unnamed.DashboardFragment;
import unnamed.FontOverride;
import unnamed.Level;
import unnamed.MenuItemClicks;
import unnamed.DrawerClickRouter;
import unnamed.Bootstrap;
import unnamed.AccountLevel;
import unnamed.Navigator;
import unnamed.CurrencyMenu;
import unnamed.HomeHelper;
import unnamed.TabbedFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import unnamed.ProfileFragment;
import unnamed.ServiceMenu;
import unnamed.TopMenu;

public class MainActivity extends CompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in initScreen and cleared when that activity is destroyed, so it refers to the live
     * MainActivity, if any.
     */
    public static MainActivity instance;
    /**
     * Built at the end of initScreen from navigationHandler and navigator, then started in onStart
     * and stopped in onStop.
     */
    public DrawerClickRouter clickRouter;
    public Navigator navigator;
    public DrawerLayout drawerLayout;
    public MenuItemClicks navigationHandler;
    public TextView userNameTextView;
    public TextView emailTextView;
    /**
     * All three fields are set to the same view, the one HomeHelper finds in the toolbar, so they
     * are aliases of one another.
     */
    public View toolbarView, menuView, menuButton;
    public boolean pickingContact, pendingResult;
    /**
     * Set from SessionManager in initScreen and set again in initSession when the temp session is
     * promoted; onResume's login check reads this field.
     */
    public Session session;
    /**
     * The last fragment chosen by selectTab; each tab change replaces it with a new instance
     * rather than reusing an old one.
     */
    public BaseFragment currentFragment;
    public boolean pendingRestore;
    public AHBottomNavigation bottomNavigation;
    /**
     * Filled by setupBottomNavigation with four or five labels in tab order; a label's index here
     * is the position that selectTab receives.
     */
    public ArrayList<AHBottomNavigationItem> tabItems = new ArrayList<>();

    public static synchronized MainActivity getInstance() {
        return instance;
    }

    /**
     * Static wrapper so that the thread started in startBackgroundWork can run checkSubscription
     * on the activity it was given.
     */
    public static void runSubscriptionCheck(MainActivity activity) {
        activity.checkSubscription();
    }

    /**
     * Static entry point for code that has no activity reference. It is a no-op (only a log line)
     * before any MainActivity has run initScreen, or once it is destroyed. The action bar shows
     * only its custom view, so the title is written to toolbar_title too.
     */
    public static void setToolbarTitle(String title) {
        Activity activity = getInstance();
        if (activity != null) {
            activity.setTitle(title);
            ((TextView) activity.findViewById(R.id.toolbar_title)).setText(title);
        } else
            Log.i("volley", "instance == null ");
    }

    /**
     * Scans the fragment manager's fragments in list order and returns the first one that is both
     * visible and a BaseFragment; returns null if the list is null or no fragment matches.
     */
    public BaseFragment getSelectedFragment() {
        List<Fragment> fragments = getCompatFragmentManager().getFragments();
        if (fragments != null)
            for (Fragment fragment : fragments)
                if (fragment != null)
                    if (fragment.isVisible() && fragment instanceof BaseFragment)
                        return (BaseFragment) fragment;
        return null;
    }

    @NonNull
    public Navigator getNavigator() {
        return navigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A null bundle means a fresh start rather than a recreation; initScreen uses this to run
        // the background subscription and the user info report only once.
        boolean isFirstStart = savedInstanceState == null;
        // Any exception from initScreen is printed and swallowed, so fields set after the failing
        // step stay null; onStart and onStop guard clickRouter for that case.
        try {
            initScreen(isFirstStart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setup the UI
     */
    public final void initScreen(boolean isFirstStart) {
        // Order matters: navigator must exist before setupNavigationDrawer calls
        // attachDrawer, and both handlers must exist before the DrawerClickRouter is built from them.
        instance = this;
        navigator = new Navigator(this);
        navigationHandler = new MenuItemClicks(this);
        session = SessionManager.getSession();
        // setupToolbar runs first because the drawer toggle needs the toolbar, and the
        // NavigationView returned by the drawer setup supplies the header views.
        bindNavigationHeader(setupNavigationDrawer(setupToolbar()));
        setupActionBar();
        clickRouter = new DrawerClickRouter(navigationHandler, navigator, isFirstStart);
        // initSession may start LoginActivity and finish this activity, but initScreen still goes
        // on with the steps below.
        initSession();
        if (isFirstStart) {
            startBackgroundWork();
            reportUserInfo();
        }
        onInitialized();
    }

    @NonNull
    public final NavigationView setupNavigationDrawer(Toolbar toolbar) {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer state; syncState makes the
        // icon match whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        toolbarView = menuView = menuButton = HomeHelper.findToolbarNavigationView(toolbar);
        // Navigator keeps the drawer so that navigation code can open or close it.
        navigator.attachDrawer(drawerLayout);
        return navigationView;
    }

    @NonNull
    public final Toolbar setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // The title defaults to the app_name string; for the sampleagent app it is blanked just
        // below.
        toolbar_title.setText(getString(com.wang.avi.R.string.app_name));
        if (SessionManager.getAppName() == "sampleagent") {
            toolbar_title.setText("");
        }
        FontOverride.apply(this, toolbar_title);
        setToolbar(toolbar);
        return toolbar;
    }

    public final void bindNavigationHeader(NavigationView navigationView) {
        // Header 0 is the first header view of the drawer. The email view ends up showing the
        // party number, which onResume writes, not an email address.
        View headerView = navigationView.getHeaderView(0);
        userNameTextView = (TextView) headerView.findViewById(R.id.tvUserName);
        emailTextView = (TextView) headerView.findViewById(R.id.tvEmail);
        FontOverride.apply(this, emailTextView, userNameTextView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Enables a custom view in the action bar
     */
    public final void setupActionBar() {
        // Passing only this flag turns off every other display option, such as the default title,
        // so only the custom toolbar view is shown.
        getCompatActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    /**
     * Handler for menu item selections
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning true marks the tapped item as the selected item in the drawer.
        navigationHandler.emitClick(menuItem);
        return true;
    }

    /**
     * Handle clicks on action bar items
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the notifications and sync items have actions; true is returned for every item,
        // matched or not, so no other handler sees the click.
        switch (item.getItemId()) {
            case R.id.ab_notifications:
                getNavigator().openNotifications();
                break;
            case R.id.ab_sync:
                getNavigator().syncData();
                break;
        }
        return true;
    }

    public final void showFragment(@NonNull BaseFragment fragment) {
        // An IllegalStateException from the navigator is dropped, so the call just shows nothing
        // in that case.
        try {
            getNavigator().showFragment(fragment);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * With no active session, the auto_login preference (default false) decides the path: either
     * go to login, or promote the temp session and copy its AccessToken into Francy's accessToken.
     */
    public void initSession() {
        if (SessionManager.getSession() == null) {
            // With the preference absent the default is false, so the user is sent to login.
            boolean autoLogin = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("auto_login", false);
            if (!autoLogin) {
                redirectToLogin();
                return;
            }
            SessionManager.setSession(SessionManager.getTempSession());
            // Re-reading the session keeps the field in step with the promoted session, so
            // onResume does not redirect to login.
            session = SessionManager.getSession();
            Francy.getInstance().accessToken = SessionManager.getSession().AccessToken;
        }
        // Reached only when a session exists, either the one already active or the promoted temp
        // session.
        setupBottomNavigation();
    }

    public final void setupBottomNavigation() {
        bottomNavigation = (AHBottomNavigation) findViewById(R.id.navigation);
        StyledLabel s1, s2, s3, s4, s5;
        // The bar is built only for Pro accounts whose session Type is neither 1 nor 5; in every
        // other case it is hidden.
        if (Francy.getConfig().getAccountLevel() == AccountLevel.Pro && SessionManager.getSession().Type != 1 && SessionManager.getSession().Type != 5) {
            // Simple level gets four tabs: dashboard, all services, reports and profile.
            if (Francy.getConfig().getLevel() == Level.Simple) {
                // Below Lollipop (API 21), vector-from-resources compat is switched on and every
                // tab uses the same ic_activity icon.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
                    s1 = new StyledLabel(R.string.nav_dashboard, R.drawable.ic_activity, R.color.colorPrimary);

                    s2 = new StyledLabel(R.string.nav_all_services, R.drawable.ic_activity, R.color.colorPrimary);
                    s3 = new StyledLabel(R.string.nav_reports, R.drawable.ic_activity, R.color.colorPrimary);
                    s4 = new StyledLabel(R.string.nav_profile, R.drawable.ic_activity, R.color.colorPrimary);
                } else {
                    s1 = new StyledLabel(R.string.nav_dashboard, R.drawable.ic_home_black_24dp, R.color.colorPrimary);
                    s2 = new StyledLabel(R.string.nav_all_services, R.drawable.ic_dashboard_black_24dp, R.color.colorPrimary);
                    s3 = new StyledLabel(R.string.nav_reports, R.drawable.vc_bar_chart, R.color.colorPrimary);
                    s4 = new StyledLabel(R.string.nav_profile, R.drawable.ic_account_box_24dp, R.color.colorPrimary);
                }

                tabItems.add(s1);
                tabItems.add(s2);
                tabItems.add(s3);
                tabItems.add(s4);

            } else if (Francy.getConfig().getLevel() != Level.Remitty) {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
                    s1 = new StyledLabel(R.string.nav_profile, R.drawable.ic_activity, R.color.colorPrimary);
                    s2 = new StyledLabel(R.string.nav_transfers, R.drawable.ic_activity, R.color.colorPrimary);
                    s3 = new StyledLabel(R.string.nav_payments, R.drawable.ic_activity, R.color.colorPrimary);
                    s4 = new StyledLabel(R.string.nav_dealing, R.drawable.ic_activity, R.color.colorPrimary);
                    s5 = new StyledLabel(R.string.nav_reports, R.drawable.ic_activity, R.color.colorPrimary);
                } else {
                    s1 = new StyledLabel(R.string.nav_profile, R.drawable.ic_account_box_24dp, R.color.colorPrimary);
                    s2 = new StyledLabel(R.string.nav_transfers, R.drawable.vc_transfer_24, R.color.colorPrimary);
                    s3 = new StyledLabel(R.string.nav_payments, R.drawable.ic_dashboard_black_24dp, R.color.colorPrimary);
                    s4 = new StyledLabel(R.string.nav_dealing, R.drawable.vc_report_24, R.color.colorPrimary);
                    s5 = new StyledLabel(R.string.nav_reports, R.drawable.vc_bar_chart, R.color.colorPrimary);
                }
                tabItems.add(s1);
                tabItems.add(s2);
                tabItems.add(s3);
                tabItems.add(s4);
                tabItems.add(s5);

            } else {
                // Remitty gets four tabs: dashboard, transfers, reports and profile.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
                    s1 = new StyledLabel(R.string.nav_dashboard, R.drawable.ic_activity, R.color.colorPrimary);
                    s2 = new StyledLabel(R.string.nav_transfers, R.drawable.ic_activity, R.color.colorPrimary);
                    s3 = new StyledLabel(R.string.nav_reports, R.drawable.ic_activity, R.color.colorPrimary);
                    s4 = new StyledLabel(R.string.nav_profile, R.drawable.ic_activity, R.color.colorPrimary);
                } else {
                    s1 = new StyledLabel(R.string.nav_dashboard, R.drawable.ic_home_black_24dp, R.color.colorPrimary);
                    s2 = new StyledLabel(R.string.nav_transfers, R.drawable.vc_transfer_24, R.color.colorPrimary);
                    s3 = new StyledLabel(R.string.nav_reports, R.drawable.vc_bar_chart, R.color.colorPrimary);
                    s4 = new StyledLabel(R.string.nav_profile, R.drawable.ic_account_box_24dp, R.color.colorPrimary);
                }

                tabItems.add(s1);
                tabItems.add(s2);
                tabItems.add(s3);
                tabItems.add(s4);
            }

            bottomNavigation.addItems(tabItems);
            bottomNavigation.setTranslucentNavigationEnabled(true);
            // The listener returns true so the tapped tab becomes selected; selectTab decides
            // which fragment is shown.
            bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
                selectTab(position, wasSelected);
                return true;
            });
            // Titles are shown under every tab, not only under the selected one.
            bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        } else {
            // GONE hides the bar and frees its space in the layout.
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    public final void onInitialized() {
    }

    public void redirectToLogin() {
        // finish removes this activity from the back stack, so pressing back in the login screen
        // does not return here.
        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Maps a tab position to a new fragment for the configured level and shows it, and always
     * returns true. Reselecting the current tab returns early and shows nothing new. For example,
     * at Master level position 3 gives a new CurrencyMenu. For a level matching none of the three
     * branches, the current fragment is shown again.
     */
    public final boolean selectTab(int position, boolean wasSelected) {
        if (currentFragment == null) {
            // On the first call this gives the home fragment, so there is always something to
            // show.
            currentFragment = HomeHelper.createHomeFragment();
        }

        if (wasSelected) return true;

        if (currentFragment != null) {

            if (Francy.getConfig().getLevel() == Level.Simple) {
                if (position == 0) {
                    currentFragment = HomeHelper.createHomeFragment();
                } else if (position == 1) {
                    currentFragment = ServicesListFragment.newInstance();
                } else if (position == 2) {
                    currentFragment = new TopMenu();
                } else if (position == 3) {
                    currentFragment = ProfileFragment.newInstance(true);
                } else if (position == 4) {
                    currentFragment = new ManageClientsFragment();
                }

            } else if (Francy.getConfig().getLevel() == Level.Remitty) {

                if (position == 0) {
                    currentFragment = HomeHelper.createHomeFragment();
                } else if (position == 1) {
                    currentFragment = new ServiceMenu();
                } else if (position == 2) {
                    currentFragment = new TopMenu();
                } else if (position == 3) {
                    currentFragment = ProfileFragment.newInstance(true);
                } else if (position == 4) {
                    currentFragment = new ManageClientsFragment();
                }

            } else if (Francy.getConfig().getLevel() == Level.Master) {

                if (position == 0) {
                    currentFragment = HomeHelper.createHomeFragment();
                } else if (position == 1) {
                    currentFragment = new ServiceMenu();
                } else if (position == 2) {
                    currentFragment = HomeHelper.createFallbackFragment();
                } else if (position == 3) {
                    currentFragment = new CurrencyMenu();
                } else if (position == 4) {
                    currentFragment = new TopMenu();
                }
            }
        }

        showFragment(currentFragment);
        return true;
    }

    public void startBackgroundWork() {
        // The thread only starts the Firebase subscribe task; its completion listener is added
        // without an executor, so it runs on the main thread, where the Toast can be shown.
        Thread thread = new Thread() {
            @Override
            public void run() {
                runSubscriptionCheck(MainActivity.this);
            }
        };
        thread.start();
    }

    public final void reportUserInfo() {
        // Reads session.User and session.Party, so session must be set before this runs;
        // initScreen calls it only on a fresh start.
        Bootstrap.UserInfo info = new Bootstrap.UserInfo();
        info.setName(session.User.Name);
        info.setId(String.valueOf(session.User.ID));
        info.setPhone(session.Party.PhoneNumber);
        info.submit();
    }

    /**
     * The topic name is the app name. A successful subscription shows a toast, a failed task shows
     * nothing, and an exception thrown while starting the task is printed.
     */
    public final void checkSubscription() {
        try {
            String appName = SessionManager.getAppName();
            FirebaseMessaging.getInstance().subscribeToTopic(appName).addOnCompleteListener(response -> {
                if (response.isSuccessful())
                    Toast.makeText(MainActivity.this, "App has been subscribed", Toast.LENGTH_SHORT).show();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onStart() {
        // Starting the router here and stopping it in onStop limits its work to the time the
        // activity is visible.
        super.onStart();
        // clickRouter can still be null if initScreen threw before creating it.
        if (clickRouter != null) clickRouter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (clickRouter != null) clickRouter.stop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * The null check uses the session field, which holds the session initSession settles on; the
     * labels show that same session. The party number is shown padded with a space on each
     * side, for example 1234 becomes " 1234 ". Exceptions are printed and swallowed.
     */
    @Override
    public void onResume() {
        // Runs each time the screen returns to the foreground, so the drawer header labels are
        // refreshed with the current party name and number.
        super.onResume();
        try {
            if (session == null)
                redirectToLogin();
            else {
                Session session = SessionManager.getSession();
                userNameTextView.setText(session.Party.Name);
                emailTextView.setText(String.format(" %s ", String.valueOf(session.Party.Number)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press: it is closed and nothing else happens.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // A null result fails every instanceof test below, so back then falls through to the
            // default behaviour.
            BaseFragment selectedFragment = getSelectedFragment();
            // Only Pro accounts get the exit confirmation; every other account gets the default
            // back behaviour.
            if (Francy.getConfig().getAccountLevel() == AccountLevel.Pro) {
                if (Francy.getConfig().getLevel() == Level.Master) {
                    // At Master level these fragment types count as top-level screens; back on
                    // them opens a confirmation dialog whose positive button finishes the
                    // activity, while the negative button just dismisses the dialog.
                    if (selectedFragment instanceof ProfileFragment || selectedFragment instanceof CurrencyMenu || selectedFragment instanceof TopMenu || selectedFragment instanceof ServiceMenu || selectedFragment instanceof TabbedFragment) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.setTitle("خروج من النظام");
                        builder.setMessage("هل انت متأكد تريد الخروج");
                        builder.setPositiveButton("نعم", (dialog, which) -> finish());
                        builder.setNegativeButton("لا", null);
                        builder.show();
                    } else {
                        // launch the default behaviour
                        super.onBackPressed();
                    }
                } else {
                    // At other levels the top-level screens that ask for exit confirmation are the
                    // profile, dashboard and services list fragments.
                    if (selectedFragment instanceof ProfileFragment || selectedFragment instanceof DashboardFragment || selectedFragment instanceof ServicesListFragment) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.setTitle("خروج من النظام");
                        builder.setMessage("هل انت متأكد تريد الخروج");
                        builder.setPositiveButton("نعم", (dialog, which) -> finish());
                        builder.setNegativeButton("لا", null);
                        builder.show();
                    } else {
                        // launch the default behaviour
                        super.onBackPressed();
                    }
                }
            } else {
                // launch the default behaviour
                super.onBackPressed();
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // For the sampleagent app the session is cleared here, so the next start finds no session
        // and goes through initSession's login path.
        if (SessionManager.getAppName() == "sampleagent") {
            SessionManager.clearSession();
        }
        // A newer MainActivity may already have set instance in its initScreen; the check keeps
        // that reference from being cleared.
        if (instance == this) instance = null;
        super.onDestroy();
    }

}
