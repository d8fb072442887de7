/*
 * Entry screen that hides the action bar, applies a custom font to the root of its layout, and
 * wires four image buttons to the currency rates, registration, login and about screens. It also
 * fills an image slider with brochure items. Login is opened with the show_slider extra set to
 * false.
 */
package com.valrodex.payment.ui.launch;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.valrodex.benateef.R;
import com.valrodex.payment.ui.activities.LoginActivity;
import com.valrodex.payment.ui.activities.RegisterationActivity;
import com.daimajia.slider.library.SliderLayout;

import unnamed.BaseActivity;
import unnamed.DashboardHelper;
import unnamed.FontOverride;
import unnamed.Navigator;

public class LauncherActivity extends BaseActivity
{
    /**
     * Set in onCreate only after the click listeners are bound, then handed to the brochure
     * loader.
     */
    public SliderLayout slider;
    public final void openLogin()
    {
        final Intent intent = new Intent(this, LoginActivity.class);
        // Sets the show_slider flag to false for the login screen.
        intent.putExtra("show_slider", false);
        startActivity(intent);
    }

    public final void bindClickListeners()
    {
        findViewById(R.id.ivCurrecnyRates).setOnClickListener(v -> startActivity(new Intent(LauncherActivity.this, CurrencyRatesActivity.class)));
        // The intent's context only supplies the package for the component name, so the base
        // context targets the same screen as the activity would.
        findViewById(R.id.ivRegister).setOnClickListener(v -> startActivity(new Intent(getBaseContext(), RegisterationActivity.class)));
        findViewById(R.id.ivLogin).setOnClickListener(v -> openLogin());
        findViewById(R.id.ivAboutUs).setOnClickListener(v -> {
            startActivity(new Intent(LauncherActivity.this, AboutUsActivity.class));

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launcher);

        getActionBarCompat().hide();
        new Navigator(this);

        // Must run after setContentView, because child 0 of the content frame is the inflated
        // activity_launcher root, and the cast needs that root to be a ViewGroup.
        FontOverride.applyFont(this, (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        bindClickListeners();
        slider = findViewById(R.id.slider);
        // The slider is looked up first because the helper receives the view itself.
        DashboardHelper.loadBrochureSliders(this,slider,true);
    }
}
