package com.quaritec.lockscreen.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/** The PIN screen: sets a PIN (setPin) or checks it. */
public class EnterPinActivity extends AppCompatActivity {

    public static Intent getIntent(Context context, boolean setPin) {
        throw new UnsupportedOperationException("not yet: PIN lock and push notifications");
    }
}
