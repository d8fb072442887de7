/*
 * Static helpers for the home screen. They find the toolbar's navigation button view, choose the
 * home fragment from the session type and account configuration, and fill scrolling TextViews with
 * currency rates or RSS feed text. Both texts are saved in SessionStore, so once one has been
 * stored, later calls show it without querying. The query callbacks build the text and hand
 * display work to the activity through runOnUiThread.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valrodex.payment.application.Francy;
import com.valrodex.payment.entities.CurrencyRate;
import com.valrodex.payment.entities.RSS;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeHelper {

    /**
     * Finds the navigation button by giving it a content description, either its own or the
     * placeholder "navigationIcon" when empty. It then searches the toolbar for views with that
     * description and takes the first match. A placeholder is cleared afterwards, leaving the
     * description as it was. Returns null when nothing matches.
     */
    public static View findToolbarNavigationView(Toolbar toolbar) {
        String navigationIconDescription;
        View navigationIcon = null;
        boolean descriptionWasEmpty = TextUtils.isEmpty(toolbar.getNavigationContentDescription());
        if (!descriptionWasEmpty) {
            navigationIconDescription = (String) toolbar.getNavigationContentDescription();
        } else {
            navigationIconDescription = "navigationIcon";
        }
        toolbar.setNavigationContentDescription(navigationIconDescription);
        ArrayList<View> potentialViews = new ArrayList<>();
        toolbar.findViewsWithText(potentialViews, navigationIconDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (potentialViews.size() > 0) {
            navigationIcon = potentialViews.get(0);
        }
        if (descriptionWasEmpty) {
            toolbar.setNavigationContentDescription(null);
        }
        return navigationIcon;
    }

    /**
     * The session type is checked before the account config: type 1 always gives
     * ManageClientsFragment and type 5 gives TopMenu. Otherwise a Pro account is mapped by level
     * (Simple or Remitty give DashboardFragment; Master gives TabbedFragment or the profile
     * depending on the app name), Advance gives AdvanceHomeFragment, and anything else gives
     * LiteHomeFragment.
     */
    public static BaseFragment createHomeFragment() {
        if (SessionManager.getSession().Type == 1) {
            return new ManageClientsFragment();
        } else if (SessionManager.getSession().Type == 5) {
            return new TopMenu();
        }
        // A Pro account whose level is none of those below falls through to LiteHomeFragment.
        if (Francy.getConfig().getAccountLevel() == AccountLevel.Pro) {
            if (Francy.getConfig().getLevel() == Level.Simple || Francy.getConfig().getLevel() == Level.Remitty) {
                return new DashboardFragment();
            } else if (Francy.getConfig().getLevel() == Level.Master) {
                return SessionManager.getAppName() == "bcmobile" ? new TabbedFragment() : ProfileFragment.newInstance(true);
            }
        } else if (Francy.getConfig().getAccountLevel() == AccountLevel.Advance) {
            return new AdvanceHomeFragment();
        } else if (Francy.getConfig().getAccountLevel() == AccountLevel.Lite) {
            return new LiteHomeFragment();
        }
        return new LiteHomeFragment();
    }

    public static BaseFragment createFallbackFragment() {
        return SessionManager.getAppName() == "bcmobile" ? new ProfileFragment() : new TabbedFragment();
    }

    public static void loadCurrencyRates(final Activity activity, final TextView textView) {
        // For this one app name, rates are shown only when the session claims contain
        // "currencyrates", compared case-insensitively. Otherwise the view is cleared and no query
        // is made.
        if (SessionManager.getAppName() == "alansi"
                && !SessionManager.getSession().Claims.toLowerCase().contains("currencyrates")) {
            textView.setText("");
            return;
        }
        textView.setSelected(true);
        final StringBuilder builder = new StringBuilder();
        // Once rate text has been stored, it is reused and no query runs.
        if (SessionStore.hasRatesText()) {
            textView.setText("");
            textView.setText(SessionStore.getRatesText());
            return;
        }
        new ClientQuery().queryFromCache("SELECT * FROM CurrencyRates", "cur_rates", new ApiCallback() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(String json) {
                Type type = new TypeToken<List<CurrencyRate>>() {
                }.getType();
                List<CurrencyRate> currencyRates = GsonProvider.get().fromJson(json, type);
                // Each rate becomes its name and " : ", followed by the buy label and value and
                // the sale label and value, padded by five spaces on each side. All rates are
                // joined into one line.
                for (CurrencyRate currencyRate : currencyRates) {
                    builder.append("     ");
                    builder.append(currencyRate.CurrencyName + " : ");
                    builder.append(" " + "سعر الشراء" + currencyRate.BuyRate);
                    builder.append(" ");
                    builder.append(" " + "سعر البيع" + currencyRate.SaleRate);
                    builder.append("     ");

                }
                // An empty result is neither saved nor shown, so the view keeps its old text and
                // the next call queries again.
                if (!ViewUtils.isEmpty(builder.toString())) {
                    activity.runOnUiThread(this::showRates);
                }
            }

            public final void showRates() {
                // Saving here makes later loadCurrencyRates calls take the early return at
                // hasRatesText.
                SessionStore.saveRatesText(builder.toString());
                textView.setText("");
                textView.setText(builder.toString());
            }
        });
    }

    public static void loadRssFeeds(final Activity activity, final TextView textView) {
        final StringBuilder builder = new StringBuilder();
        if (SessionStore.hasFeedText()) {
            textView.setText("");
            textView.setText(SessionStore.getFeedText());
        } else {
            // Unlike the rates path, this one reports query errors and JSON parsing failures
            // through ErrorReporter.
            new ClientQuery().query("Select Feed From RSS where Active=1", new ApiCallback() {
                @Override
                public void onSuccess(String json) {
                    try {
                        Type type = new TypeToken<List<RSS>>() {
                        }.getType();
                        List<RSS> rssList = GsonProvider.get().fromJson(json, type);
                        // Each active feed string is padded by five spaces on each side and
                        // appended to one line.
                        for (RSS r : rssList) {
                            builder.append("     ");
                            builder.append(r.Feed);
                            builder.append("     ");
                        }
                        try {
                            // displayText runs on the UI thread and always stores some text, so
                            // after any successful query later calls skip the query.
                            activity.runOnUiThread(() -> showText(textView, builder.toString()));
                        } catch (Exception e) {
                            ErrorReporter.showError(activity, e.getMessage());
                        }
                    } catch (Exception e) {
                        ErrorReporter.showError(activity, e.getMessage());
                    }
                }

                @Override
                public void onError(String error) {
                    ErrorReporter.showError(activity, error);
                }
            });
        }
    }

    /**
     * Delegates straight to displayText.
     */
    public static void showText(TextView textView, String text) {
        displayText(textView, text);
    }

    public static void displayText(TextView textView, String text) {
        // When no feed text was built, for example because no rows are active, the welcome text is
        // shown instead. That welcome text is also cached, so later calls show it without
        // querying.
        if (ViewUtils.isEmpty(text)) {
            text = getWelcomeText();
        }
        SessionStore.saveFeedText(text);
        textView.setText("");
        textView.setText(text);
    }

    /**
     * Returns the fixed welcome message with the same five-space padding used for feed entries.
     */
    public static String getWelcomeText() {
        StringBuilder builder = new StringBuilder();
        builder.append("     ");
        builder.append("مرحباَ بكم في تطبيق الدفع الإكتروني ا لذي يتيح لك إجراء كافة معاملاتك المالية" +
                "\u00a0بسهولة وأمان عن طريق الهاتف المحمول، وتعتبر وسيلة بديلة للتعامل بالنقود الورقية");
        builder.append("     ");
        return builder.toString();
    }
}
