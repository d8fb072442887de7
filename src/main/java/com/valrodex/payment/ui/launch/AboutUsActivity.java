/*
 * Shows a fixed about screen from a layout and turns on the action bar's up arrow so the user can
 * go back.
 */
package com.valrodex.payment.ui.launch;

import android.os.Bundle;

import com.valrodex.benateef.R;

import unnamed.BaseActivity;

public class AboutUsActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about);
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
    }
}
