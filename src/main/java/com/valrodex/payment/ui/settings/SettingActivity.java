/*
 * Settings screen on a preference base activity that also listens for preference changes. The
 * first time "pin_activated" is turned on, it records that in AppPreferences and opens PIN setup.
 * finish closes the screen without a transition animation.
 */
package com.valrodex.payment.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quaritec.lockscreen.activity.EnterPinActivity;

import unnamed.PreferenceBaseActivity;
import unnamed.AppPreferences;

public class SettingActivity extends PreferenceBaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String prefTag)
    {
        // Only the "pin_activated" key matters here; its value is read with false as the default.
        if(prefTag.equals("pin_activated"))
        {
            promptPinSetup(sharedPreferences.getBoolean(prefTag, false));
        }
    }

    @Override
    public void setupPreferences(@Nullable Bundle savedInstanceState)
    {
        // Registers this activity so preference changes reach onSharedPreferenceChanged.
        registerPreferenceListener(this);

        setScreenTitle("الأعدادات");
        setPreferenceMode(18);
        configureHeaders(this, 5);
        setPackageName(getApplicationContext().getPackageName());
        setPreferenceFile("settingspreference");
        getResources().getIdentifier("settingspreference", "xml", "com.valrodex.payment");
    }

    public final void promptPinSetup(boolean pinSetting)
    {
        // Only start the PIN setup once, the first time the PIN option is enabled.
        if (pinSetting && !AppPreferences.getInstance(this).getBooleanPreference("pin_setting_set", false))
        {
            // The flag is written before PIN setup starts, so later toggles, even off and back on,
            // never open it again from here.
            AppPreferences.getInstance(SettingActivity.this).putBooleanPreference("pin_setting_set", true);
            startActivity(EnterPinActivity.getIntent(SettingActivity.this, true));
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // Zero for both animations removes the closing transition; it is called after
        // super.finish() so it applies to this exit.
        overridePendingTransition(0, 0);
    }
}
