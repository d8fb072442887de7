/*
 * Gates a screen behind a stored four-digit PIN and lets the user set a new one. onCreate wires
 * the PIN pad to this listener and picks the first step from whether a PIN is saved. Each finished
 * entry arrives in onComplete, which moves between the verify, new and confirm steps through
 * showStep. The step and firstEntry fields carry the state from one entry to the next. The
 * activity ends with RESULT_OK after a correct PIN when not setting one, or after a new PIN is
 * confirmed.
 */
package com.quaritec.lockscreen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.quaritec.lockscreen.andrognito.pinlockview.PinLockView;
import com.valrodex.benateef.R;

import unnamed.PinLockListener;

/**
 * The PIN screen. Where a PIN is stored it asks for it first and refuses a wrong one; with
 * setPin it then takes a new PIN twice and stores it when both entries match.
 */
public class EnterPinActivity extends AppCompatActivity implements PinLockListener {
    public static final String EXTRA_SET_PIN = "set_pin";
    private static final String KEY_PIN = "pin";
    /**
     * The three stages handled by onComplete; the step field holds the current one.
     */
    private static final int VERIFY = 0, NEW = 1, CONFIRM = 2;

    private SharedPreferences preferences;
    private PinLockView pinLockView;
    private TextView title;
    private boolean setPin;
    private int step;
    private String firstEntry;

    /**
     * Builds the launch intent. With setPin true, a verified PIN is followed by entering and
     * confirming a new one.
     */
    public static Intent getIntent(Context context, boolean setPin) {
        Intent intent = new Intent(context, EnterPinActivity.class);
        intent.putExtra(EXTRA_SET_PIN, setPin);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_pin);
        // The PIN lives in the private "pin_lock" file under KEY_PIN, and whether that key exists
        // decides the first step.
        preferences = getSharedPreferences("pin_lock", Context.MODE_PRIVATE);
        setPin = getIntent().getBooleanExtra(EXTRA_SET_PIN, false);
        title = findViewById(R.id.tvTitle);
        pinLockView = findViewById(R.id.pin_lock_view);
        pinLockView.setIndicatorDots(findViewById(R.id.indicator_dots));
        pinLockView.setPinLength(4);
        pinLockView.setPinLockListener(this);
        // With no stored PIN there is nothing to verify, so the flow starts at NEW and ends by
        // saving a PIN even when setPin is false.
        showStep(preferences.contains(KEY_PIN) ? VERIFY : NEW);
    }

    private void showStep(int step) {
        this.step = step;
        title.setText(step == VERIFY ? "أدخل الرمز السري" : step == NEW ? "أدخل رمزاً سرياً جديداً" : "أعد إدخال الرمز السري");
        // Clears the entered digits so every step, including a retry after a wrong or mismatched
        // entry, starts empty.
        pinLockView.clearPinDisplay();
    }

    @Override
    public void onComplete(String pin) {
        if (step == VERIFY) {
            if (!pin.equals(preferences.getString(KEY_PIN, null))) {
                Toast.makeText(this, "الرمز السري غير صحيح", Toast.LENGTH_SHORT).show();
                showStep(VERIFY);
            } else if (setPin) {
                showStep(NEW);
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else if (step == NEW) {
            // Holds the first entry until the CONFIRM step compares against it.
            firstEntry = pin;
            showStep(CONFIRM);
        } else if (pin.equals(firstEntry)) {
            preferences.edit().putString(KEY_PIN, pin).apply();
            Toast.makeText(this, "تم حفظ الرمز السري", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, "الرمزان غير متطابقين", Toast.LENGTH_SHORT).show();
            showStep(NEW);
        }
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }
}
