/*
 * Hosts the currency rates screen: onCreate sets the layout and toolbar, then shows a rates
 * fragment in the container view.
 */
package com.valrodex.payment.ui.launch;

import android.os.Bundle;

import com.valrodex.benateef.R;

import unnamed.BaseActivity;
import unnamed.CurrencyRatesFragment;
import android.support.v4.app.FragmentTransaction;

public class CurrencyRatesActivity extends BaseActivity
{
    public void showRatesFragment()
    {
        try
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The "cur_rates" tag lets the fragment manager find this fragment later.
            transaction.replace(R.id.containerView, new CurrencyRatesFragment(), "cur_rates");
            // The swap goes on the back stack unnamed; if the commit throws IllegalStateException,
            // as it does after the activity state is saved, the error is swallowed and no fragment
            // is shown.
            transaction.addToBackStack(null);
            transaction.commit();
        }catch (IllegalStateException ignored){}
    }
 
    // Back presses are ignored on this screen.
    @Override
    public void onBackPressed()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_currency_rates);

        setToolbar(findViewById(R.id.toolbar));
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);

        showRatesFragment();
    }}
