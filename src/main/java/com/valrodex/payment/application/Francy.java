/*
 * Sets up process-wide state when the app starts. onCreate runs a fixed order: it chooses a
 * feature configuration for the current flavor name, runs the bootstrap step and a global font
 * override, publishes itself as the static instance, installs a default uncaught-exception
 * handler, points the service registry at the base URL, and opens the local database session.
 * Other code reaches the results through getInstance, getConfig and getDaoSession, so anything
 * called before onCreate sets them sees null. fetchDeviceId stands apart: an activity calls it to
 * read the telephony device id into a static field, asking for the phone-state permission first
 * when it is missing.
 */
package com.valrodex.payment.application;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.app.AppCompatDelegate;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.valrodex.payment.db.entities.DaoMaster;
import com.valrodex.payment.db.entities.DaoSession;

import unnamed.AccountLevel;
import android.support.v4.app.ActivityCompat;
import unnamed.AppConfig;
import unnamed.AppConstants;
import unnamed.Bootstrap;
import android.support.v4.content.ContextCompat;
import org.greenrobot.greendao.database.Database;
import android.support.multidex.MultiDex;
import unnamed.FontOverride;
import unnamed.Level;
import unnamed.ServiceRegistry;
import unnamed.SessionManager;

public class Francy extends Application {
    /**
     * Assigned in onCreate only after configure, Bootstrap.init and the font override, so code
     * running inside those calls still sees null here.
     */
    public static Francy instance;
    public static final String packageName = Francy.class.getPackage().getName();
    public String accessToken;
    /**
     * Written by configure in this class; when the flavor name matches no branch it keeps its
     * previous value, which is null on a fresh process.
     */
    public static AppConfig config;
    /**
     * Created by initDatabase as the last step of onCreate; getDaoSession returns null before
     * that.
     */
    public DaoSession daoSession;
    /**
     * Fallback returned when telephony yields a null or empty id or no service at all.
     */
    public static String defaultImei = "0000000000000000";
    /**
     * Static and initialised to the same value as the fallback; fetchDeviceId overwrites it, so an
     * id read once is still returned by later calls made while the permission is missing.
     */
    public static String deviceId = "0000000000000000";


    /**
     * Returns whatever onCreate stored; null if called before the application's onCreate has run.
     */
    public static synchronized Francy getInstance() {
        return instance;
    }


    public static AppConfig getConfig() {
        return config;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Asks for READ_PHONE_STATE when it is not granted. The request only starts a prompt, and its
     * outcome reaches the activity later under request code 1; until then the id held so far is
     * returned.
     */
    public String fetchDeviceId(Activity activity) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            Log.i("splash", "no permiision> ");
            return deviceId;
        }
        // Reached only with the permission granted; a null or empty id and a missing telephony
        // service all fall back to the default, so this path never returns null or an empty
        // string.
        TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyManager != null) {
            deviceId = mTelephonyManager.getDeviceId();
            if (deviceId == null || deviceId.length() == 0) {
                deviceId = defaultImei;
            }
        } else {
            deviceId = defaultImei;
        }

        return deviceId;
    }


    // Builds the feature configuration for the current app flavor
    public final void configure() {
        // Each matched flavor name starts a fresh builder and sets only the flags listed in its
        // branch; a flag a branch leaves out is whatever newBuilder starts with. Branches are
        // tested top to bottom and the first match wins.
        AppConfig.Builder builder = null;

        if (SessionManager.getAppName() == "bcmobile") {
            // Every branch sets the account level, the level and the API level. Most pair a Pro
            // account with the Simple level and API level 26; the exceptions are one branch using
            // the Master level, one using API level 33, and five Lite branches using API level 31.
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setShowBalance(false);
            builder.setShowOffers(true);
            builder.setApiLevel(26);
            builder.setShowTransfers(false);
            builder.setShowReports(true);
            builder.setShowOffers(true);
            builder.setShowSettings(true);
            builder.setShowBills(false);
            builder.setShowServices(false);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "abualbasem") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setApiLevel(26);
            builder.setShowBalance(false);
            builder.setShowOffers(true);
            builder.setShowTransfers(false);
            builder.setShowBills(true);
            builder.setShowServices(true);
            builder.setShowCards(false);
            builder.setShowProfile(true);
            builder.setShowNotifications(false);
            // The Master level is set in this branch alone; every other branch sets Simple.
            builder.setLevel(Level.Master);
            // Logging is only ever switched off in this method, never on; branches without this
            // call leave it at the builder's default.
            builder.setLogging(false);
        } else if (SessionManager.getAppName() == "sam") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setApiLevel(26);
            builder.setShowBalance(false);
            builder.setShowTransfers(false);
            builder.setShowBills(false);
            builder.setShowCards(false);
            builder.setShowServices(false);
            builder.setShowNotifications(false);
            builder.setLevel(Level.Simple);
        } else if (SessionManager.getAppName() == "wadaf") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setApiLevel(26);
            builder.setShowBalance(false);
            builder.setShowTransfers(false);
            builder.setShowBills(false);
            builder.setShowCards(true);
            builder.setShowServices(false);
            builder.setShowNotifications(true);
            builder.setShowOffers(true);
        } else if (SessionManager.getAppName() == "alkhaleej" || SessionManager.getAppName() == "alamlaaq") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setShowBalance(true);
            builder.setApiLevel(26);
            builder.setShowTransfers(true);
            builder.setShowBills(false);
            builder.setShowCards(true);
            builder.setShowServices(true);
            builder.setShowLoans(true);
            builder.setShowOffers(true);
            builder.setLogging(false);
            builder.setShowReports(true);
            builder.setShowSettings(true);
            builder.setShowHistory(true);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "amwal") {
            // This branch, and two later ones, set the same flags to the same values in a
            // different order, so a change meant for all three has to be repeated in each.
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setShowBalance(true);
            builder.setApiLevel(26);
            builder.setShowTransfers(true);
            builder.setShowBills(true);
            builder.setShowCards(true);
            builder.setShowHistory(true);
            builder.setShowServices(true);
            builder.setShowLoans(true);
            builder.setShowOffers(true);
            builder.setShowSettings(true);
            builder.setShowReports(true);
            builder.setLogging(false);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "rogimy") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setShowBalance(false);
            builder.setApiLevel(26);
            builder.setShowTransfers(false);
            builder.setShowBills(true);
            builder.setShowCards(true);
            builder.setShowHistory(false);
            builder.setShowServices(true);
            builder.setShowLoans(true);
            builder.setShowOffers(true);
            builder.setShowSettings(true);
            builder.setShowReports(true);
            builder.setLogging(false);
            builder.setShowNotifications(true);
        } else if (SessionManager.getAppName() == "benateef") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setShowBalance(true);
            builder.setApiLevel(26);
            builder.setShowLoans(true);
            builder.setShowTransfers(false);
            builder.setShowBills(true);
            builder.setShowCards(true);
            builder.setShowHistory(true);
            // The statement flag is set in this branch only; every other flavor leaves it at the
            // builder's default.
            builder.setShowStatement(true);
            builder.setShowOffers(true);
            builder.setShowReports(true);
            builder.setShowServices(true);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "valrodex") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setShowBalance(true);
            builder.setShowOffers(true);
            builder.setApiLevel(26);
            builder.setShowTransfers(true);
            builder.setShowBills(true);
            builder.setShowReports(true);
            builder.setShowCards(true);
            builder.setShowServices(true);
            builder.setLogging(false);
            builder.setShowLoans(false);
            builder.setShowSettings(true);
            builder.setShowNotifications(false);
            builder.setLevel(Level.Simple);

        } else if (SessionManager.getAppName() == "alyemen") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setApiLevel(26);
            builder.setShowTransfers(false);
            builder.setShowBills(true);
            builder.setShowServices(true);
            builder.setShowCards(true);
            builder.setShowNotifications(true);
            builder.setLevel(Level.Simple);
            builder.setLogging(false);
        } else if (SessionManager.getAppName() == "kharasan") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setApiLevel(26);
            builder.setShowTransfers(true);
            builder.setShowBills(true);
            builder.setShowServices(true);
            builder.setShowOffers(true);
            builder.setShowReports(true);
            builder.setShowCards(true);
            builder.setShowLoans(true);
            builder.setShowNotifications(true);
            builder.setLogging(false);
        } else if (SessionManager.getAppName() == "alansi") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setShowOffers(true);
            builder.setShowReports(true);
            builder.setApiLevel(26);
            builder.setShowTransfers(false);
            builder.setShowBills(false);
            builder.setShowServices(false);
            builder.setShowNotifications(true);
            builder.setLevel(Level.Simple);
        } else if (SessionManager.getAppName() == "payup") {
            // Sets the same values as the three identical full-feature branches but never calls
            // setLogging, so logging here follows the builder's default instead of being off.
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setApiLevel(26);
            builder.setShowBalance(true);
            builder.setShowOffers(true);
            builder.setShowReports(true);
            builder.setShowTransfers(true);
            builder.setShowBills(true);
            builder.setShowSettings(true);
            builder.setShowCards(true);
            builder.setShowHistory(true);
            builder.setShowServices(true);
            builder.setShowLoans(true);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "abuzain" || SessionManager.getAppName() == "touch") {
            builder = AppConfig.Builder.newBuilder();
            // Lite branches all pair the Lite account level with API level 31; no Pro branch uses
            // 31.
            builder.setAccountLevel(AccountLevel.Lite);
            builder.setLevel(Level.Simple);
            builder.setApiLevel(31);
            builder.setShowBalance(true);
            builder.setShowTransfers(false);
            builder.setShowBills(false);
            builder.setShowReports(false);
            builder.setShowCards(false);
            builder.setShowLoans(false);
            builder.setShowServices(true);
            builder.setShowOffers(true);
            builder.setShowSettings(true);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "alehsan") {
            builder = AppConfig.Builder.newBuilder();
            builder.setApiLevel(26);
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setShowBalance(true);
            builder.setShowOffers(true);
            builder.setShowTransfers(true);
            builder.setShowBills(false);
            builder.setShowReports(true);
            builder.setShowCards(true);
            builder.setShowHistory(true);
            builder.setShowServices(true);
            builder.setShowLoans(true);
            builder.setShowSettings(true);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "louiy") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setApiLevel(26);
            builder.setShowBalance(true);
            builder.setShowTransfers(true);
            builder.setShowBills(false);
            builder.setShowCards(false);
            builder.setShowServices(true);
            builder.setShowLoans(true);
            builder.setShowOffers(true);
            builder.setShowSettings(true);
            builder.setShowReports(true);
            builder.setShowHistory(false);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "benmohamd") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Lite);
            builder.setLevel(Level.Simple);
            builder.setApiLevel(31);
            builder.setShowBalance(true);
            builder.setShowTransfers(false);
            builder.setShowBills(false);
            builder.setShowReports(false);
            builder.setShowCards(false);
            builder.setShowLoans(true);
            builder.setShowServices(true);
            builder.setShowOffers(true);
            builder.setShowSettings(true);
            builder.setShowNotifications(false);

        } else if (SessionManager.getAppName() == "aldalie" || SessionManager.getAppName() == "fashq") {
            // Sets the same flags and values as the earlier two-name Lite branch; the other three
            // Lite branches differ from it only in loans, offers, reports or settings.
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Lite);
            builder.setLevel(Level.Simple);
            builder.setApiLevel(31);
            builder.setShowBalance(true);
            builder.setShowTransfers(false);
            builder.setShowBills(false);
            builder.setShowReports(false);
            builder.setShowCards(false);
            builder.setShowLoans(false);
            builder.setShowServices(true);
            builder.setShowOffers(true);
            builder.setShowSettings(true);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "subihi") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setApiLevel(26);
            builder.setShowBalance(false);
            builder.setShowTransfers(false);
            builder.setShowBills(false);
            builder.setShowServices(true);
            builder.setShowOffers(true);
            builder.setShowReports(true);
            builder.setShowCards(true);
            builder.setShowNotifications(true);
            builder.setLevel(Level.Simple);
            builder.setLogging(false);
        } else if (SessionManager.getAppName() == "lawi") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setShowBalance(true);
            builder.setApiLevel(26);
            builder.setShowTransfers(true);
            builder.setShowBills(true);
            builder.setShowCards(true);
            builder.setShowServices(true);
            builder.setShowLoans(true);
            builder.setShowOffers(true);
            builder.setLogging(false);
            builder.setShowReports(true);
            builder.setShowSettings(true);
            builder.setShowHistory(true);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "bahassan") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setShowBalance(true);
            // Highest API level set in this method, and the only Pro branch not on 26.
            builder.setApiLevel(33);
            builder.setShowTransfers(false);
            builder.setShowBills(false);
            builder.setShowCards(false);
            builder.setShowServices(true);
            builder.setShowLoans(true);
            builder.setShowOffers(true);
            builder.setLogging(false);
            builder.setShowReports(true);
            builder.setShowSettings(true);
            builder.setShowHistory(false);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "allnets") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setShowBalance(true);
            builder.setApiLevel(26);
            builder.setShowTransfers(true);
            builder.setShowBills(true);
            builder.setShowCards(true);
            builder.setShowServices(true);
            builder.setShowLoans(true);
            builder.setShowOffers(true);
            builder.setLogging(false);
            builder.setShowReports(true);
            builder.setShowSettings(true);
            builder.setShowHistory(true);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "saban") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setShowBalance(true);
            builder.setApiLevel(26);
            builder.setShowTransfers(true);
            builder.setShowBills(false);
            builder.setShowCards(false);
            builder.setShowHistory(false);
            builder.setShowServices(true);
            builder.setShowLoans(true);
            builder.setShowOffers(true);
            builder.setLogging(false);
            builder.setShowReports(true);
            builder.setShowSettings(true);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "abuosama") {
            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Pro);
            builder.setLevel(Level.Simple);
            builder.setShowBalance(true);
            builder.setApiLevel(26);
            builder.setShowTransfers(true);
            builder.setShowBills(true);
            builder.setShowCards(false);
            builder.setShowHistory(false);
            builder.setShowServices(true);
            builder.setShowLoans(true);
            builder.setShowOffers(true);
            builder.setLogging(false);
            builder.setShowReports(true);
            builder.setShowSettings(true);
            builder.setShowNotifications(false);
        } else if (SessionManager.getAppName() == "benadel") {

            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Lite);
            builder.setLevel(Level.Simple);
            builder.setApiLevel(31);
            builder.setShowBalance(true);
            builder.setShowTransfers(false);
            builder.setShowBills(false);
            builder.setShowReports(false);
            builder.setShowCards(false);
            builder.setShowLoans(true);
            builder.setShowServices(true);
            builder.setShowOffers(false);
            builder.setShowSettings(true);
            builder.setShowNotifications(false);

        } else if (SessionManager.getAppName() == "tadawul") {

            builder = AppConfig.Builder.newBuilder();
            builder.setAccountLevel(AccountLevel.Lite);
            builder.setLevel(Level.Simple);
            builder.setApiLevel(31);
            builder.setShowBalance(true);
            builder.setShowTransfers(false);
            builder.setShowBills(false);
            builder.setShowReports(true);
            builder.setShowCards(false);
            builder.setShowLoans(true);
            builder.setShowServices(true);
            builder.setShowOffers(true);
            // Only Lite branch that hides settings while showing reports.
            builder.setShowSettings(false);
            builder.setShowNotifications(false);
        } else {
            // Unknown flavors leave the configuration untouched
            return;
        }

        // Reached only from a matched branch, so builder is non-null here; build() replaces the
        // shared config object, so a later call after a flavor change swaps what getConfig
        // returns.
        config = builder.build();
    }

    /**
     * Serves as the default handler for every thread once installExceptionHandler has run. It
     * prints the stack trace, logs the message under the "volley" tag and ends the process with
     * status 1; the handler that was the default before is replaced and never called.
     */
    public void handleUncaughtException(Thread thread, Throwable e) {
        e.printStackTrace();
        Log.i("volley", "handleUncaughtException: " + e.getMessage());
        Intent intent = new Intent();
        intent.setAction("com.mydomain.SEND_LOG");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        System.exit(1); // kill off the crashed app
    }

    /**
     * MultiDex.install has to run here, before onCreate, so that classes from secondary dex files
     * can be loaded by everything onCreate touches; it follows super so the base context is
     * already attached.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Routes uncaught exceptions from all threads to this object through a method reference,
     * replacing any default handler set earlier.
     */
    public final void installExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(this::handleUncaughtException);
    }

    /**
     * Opens or creates the "francy-db" database and keeps a single session for the app; greenDAO's
     * DevOpenHelper drops and recreates all tables when the schema version goes up, so stored rows
     * do not survive a schema upgrade. getWritableDb runs on the calling thread, here the main
     * thread during onCreate.
     */
    public final void initDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "francy-db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }


    /**
     * Order matters: configure runs first so config is already set when a flavor matched, the
     * static instance is published only after the bootstrap and font steps, and the database is
     * opened last.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        configure();
        // Runs after configure, so a matched flavor's config is already in place for it.
        Bootstrap.init(this);
        // Uses the same asset font as TechTextInput, passed with the "serif" family name.
        FontOverride.overrideFont(getApplicationContext(), "serif", "fonts/Hacen_Algeria-Regular.ttf");
        instance = this;

        // AppCompat vector support from resources is enabled only below Lollipop (API 21), where
        // the platform has no native vector drawables.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        // Installed only after configure, Bootstrap.init and the font override, so exceptions
        // thrown in those earlier steps do not pass through handleUncaughtException.
        installExceptionHandler();

        // Sets the registry's base URL from AppConstants and a fixed domain string; setDomain is
        // called on whatever setBaseUrl returns.
        ServiceRegistry.from(this).setBaseUrl(AppConstants.baseUrl).setDomain("ValroDex.MSMS.Domain");

        // Opened last, so anything running during the earlier steps of onCreate gets null from
        // getDaoSession.
        initDatabase();

    }

}
