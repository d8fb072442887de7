/*
 * Shows the signed-in party's profile and, at the Master level, per-currency balances fetched over
 * HTTP. onCreate sends the user to login when there is no session. onCreateView inflates the
 * layout, binds the text views, then fills them through setupViews, which runs showSessionInfo
 * before initHeader. Menu rows route through onClick to settings, to child fragments swapped into
 * the container, or to the PIN screen. The text-view fields are shared by binding, header setup
 * and the asynchronous balance callback, so bindViews must run before anything writes to them.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaritec.lockscreen.activity.EnterPinActivity;
import com.valrodex.benateef.R;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.entities.Balance;
import com.valrodex.payment.entities.Session;
import com.valrodex.payment.ui.activities.LoginActivity;
import com.valrodex.payment.ui.settings.SettingActivity;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The three per-currency balance views are assigned only in bindViews at the Master level, and
     * currentBalanceText only in initHeader's simple branch, so each may stay null otherwise.
     */
    public TextView userNameText, shopNameText, phoneText, addressText, emailText, usaBalanceText, yrBalanceText, ksaBalanceText, currentBalanceText;

    public ProfileFragment() {
    }

    public static ProfileFragment newInstance(boolean devMode) {
        return new ProfileFragment();
    }

    /**
     * Needs bindViews to have run and a session with a party, because it dereferences both without
     * checks.
     */
    public final void showSessionInfo() {

        Session session = SessionManager.getSession();

        shopNameText.setText(session.Party.Name);
        phoneText.setText(session.Party.PhoneNumber);
        addressText.setText(session.Party.Address);
        emailText.setText(session.Party.Email);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Any exception from binding or filling the views is caught here, so the inflated view is
        // still returned, possibly only partly filled.
        try {
            bindViews(view);
            setupViews(view);


            FloatingActionButton fab = view.findViewById(R.id.fab);
            // The comparison with "clienta" picks one of two handlers: one opens settings, the
            // other shows a message and then either reloads balances at the Master level or opens
            // the edit-data fragment.
            fab.setOnClickListener(SessionManager.getAppName() != ("clienta") ?
                    view1 -> {
                        startActivity(new Intent(getHostActivity(), SettingActivity.class));
                    }
                    : view1 -> {
                ErrorReporter.show(getHostActivity(), "جاري تحديث الأرصدة");

                if (Francy.getConfig().getLevel() == Level.Master) {
                    loadBalances();
                } else {
                    showFragment(new EditDataFragment());
                }
            });

        } catch (Exception e) {
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Session session = SessionManager.getSession();

        // When there is no session this starts the login screen, but creation goes on, so
        // onCreateView still runs and its session reads end inside its catch.
        if (session == null) {
            startActivity(new Intent(getHostActivity(), LoginActivity.class));
        }
    }


    public final void bindViews(View view) {

        userNameText = view.findViewById(R.id.tvUserName);
        shopNameText = view.findViewById(R.id.tvShopName);
        phoneText = view.findViewById(R.id.tvPhoneNumber);
        addressText = view.findViewById(R.id.tvAddress);
        emailText = view.findViewById(R.id.tvEmail);

        // These four rows all use this fragment as listener, and onClick tells them apart by view
        // id.
        view.findViewById(R.id.layoutEditData).setOnClickListener(this);
        view.findViewById(R.id.layoutSetting).setOnClickListener(this);

        view.findViewById(R.id.layoutPassword).setOnClickListener(this);

        view.findViewById(R.id.layoutDocument).setOnClickListener(this);


        // The PIN row is shown and clickable only when the "pin_activated" preference is true,
        // with false as the default; onClick checks the same flag again.
        if (PreferenceManager.getDefaultSharedPreferences(getHostActivity()).getBoolean("pin_activated", false)) {
            view.findViewById(R.id.layoutPIN).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layoutPIN).setOnClickListener(this);
        } else {
            view.findViewById(R.id.layoutPIN).setVisibility(View.GONE);
        }


        // Only at the Master level are the balance views bound and set to "0.00", which
        // loadBalances later overwrites.
        if (Francy.getConfig().getLevel() == Level.Master) {
            usaBalanceText = view.findViewById(R.id.tvUsaBal);
            ksaBalanceText = view.findViewById(R.id.tvksaBal);
            yrBalanceText = view.findViewById(R.id.tvYRBal);
            usaBalanceText.setText("0.00");
            yrBalanceText.setText("0.00");
            ksaBalanceText.setText("0.00");
        }
    }

    /**
     * A null fragment is ignored; otherwise the container content is replaced and the step goes on
     * the back stack, so Back returns to this profile.
     */
    public final void showFragment(BaseFragment fragment) {

        if (fragment != null) {
            FragmentTransaction transaction = getHostActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.containerView, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public final void initHeader(View view) {
        Session session = SessionManager.getSession();
        // Simple, Remitty or the "clientb" app name get a single-balance header from
        // SessionManager; any other level shows the user's name, hides the statistics block and
        // fetches balances.
        if (Francy.getConfig().getLevel() == Level.Simple || Francy.getConfig().getLevel() == Level.Remitty || SessionManager.getAppName() == "clientb") {

            try {
                currentBalanceText = view.findViewById(R.id.tvCurrentBalance);
                currentBalanceText.setText(String.valueOf(SessionManager.getBalance()));
                userNameText.setText(session.Party.Name);
                ((TextView) view.findViewById(R.id.tvBalance)).setText(String.valueOf(session.Party.Number));
            } catch (Exception e) {
                ViewUtils.log("initHeader error" + e.getMessage());
            }
        } else {
            ViewUtils.log("initHeader master");
            userNameText.setText(session.User.Name);
            ViewUtils.hide(view.findViewById(R.id.statistices));
            loadBalances();
        }

        // In read-only mode the statistics, edit-data and document rows are hidden whichever
        // header branch ran.
        if (Francy.getConfig().isReadOnly()) {
            ViewUtils.hide(view.findViewById(R.id.statistices));
            ViewUtils.hide(view.findViewById(R.id.layoutEditData));
            ViewUtils.hide(view.findViewById(R.id.layoutDocument));
        }
    }

    public final void setupViews(View view) {

        // showSessionInfo runs first, then initHeader, which sets the name text again according to
        // the level.
        showSessionInfo();
        initHeader(view);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // "FirstTime" defaults to true, so the first resume that has a session triggers one
            // cache sync; the flag is cleared only if the sync call returns without throwing.
            boolean shouldHandleUpdate = AppPreferences.of(getHostActivity()).getBoolean("FirstTime", true);
            Session session = SessionManager.getSession();
            if (shouldHandleUpdate && session != null) {
                CacheSyncManager.syncNow(getFragmentManager());
                AppPreferences.of(getHostActivity()).putBoolean("FirstTime", false);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onClick(View v) {
        // Ids are checked one after another without else, so each click can match at most one
        // branch.
        if (v.getId() == R.id.layoutSetting) {
            startActivity(new Intent(getHostActivity(), SettingActivity.class));
        }

        if (v.getId() == R.id.layoutEditData) {
            showFragment(new EditDataFragment());
        }

        if (v.getId() == R.id.layoutPassword) {
            showFragment(new ChangePasswordFragment());
        }


        if (v.getId() == R.id.layoutDocument) {
            showFragment(new DocumentFragment());
        }

        // A PIN click is handled only while "pin_activated" is still true at click time.
        if (PreferenceManager.getDefaultSharedPreferences(getHostActivity()).getBoolean("pin_activated", false)) {

            if (v.getId() == R.id.layoutPIN) {
                startActivity(EnterPinActivity.getIntent(getHostActivity(), true));
            }
        }
    }

    /**
     * Requests the party's balances by account ID asynchronously and writes each returned amount
     * into its currency view from the callback.
     */
    public final void loadBalances() {
        Session session = SessionManager.getSession();

        // For example, account 42 gives baseUrl followed by "balances/42".
        String url = String.format(AppConstants.baseUrl + "balances/%s", session.Party.AccountID);
        // url must be set before execute, since the request reads it when it runs.
        HttpTask request = new ApiRequestTask();
        request.url = url;
        request.execute(new ApiCallback() {
            @Override
            public void onError(String error) {
                // A failed request only shows a message, so the previous values, such as "0.00",
                // stay on screen.
                ErrorReporter.show(getHostActivity(), "لم يتمكن من جلب الأرصدة , الرجاء قم بالأتصال بالأنترنت");
            }

            @Override
            public void onSuccess(String response) {
                try {

                    // A null or empty response, or JSON that fails to parse, leaves the balance
                    // texts unchanged.
                    if (response != null) {
                        if (response.length() > 0) {
                            try {
                                List<Balance> results = GsonProvider.getGson().fromJson(response, new TypeToken<List<Balance>>() {
                                }.getType());

                                for (Balance balance : results
                                        ) {

                                    // CurrencyID 1 fills the YR view, 2 the USA view and 3 the KSA
                                    // view, and other ids are ignored; for example an entry with
                                    // CurrencyID 2 and Amount 10.5 sets the USA text to "10.5".
                                    if (balance.CurrencyID == 1) {
                                        yrBalanceText.setText(String.valueOf(balance.Amount));
                                    } else if (balance.CurrencyID == 2) {
                                        usaBalanceText.setText(String.valueOf(balance.Amount));
                                    }

                                    if (balance.CurrencyID == 3) {
                                        ksaBalanceText.setText(String.valueOf(balance.Amount));
                                    }
                                }


                            } catch (JsonSyntaxException ex) {

                            }
                        }


                    }
                } catch (Exception e) {
                    // Any other failure, such as a balance view that was never bound, is printed
                    // and does not reach the caller.
                    e.printStackTrace();
                }
            }
        });
    }
}
