/*
 * Drives the PIN screen under Robolectric by clicking its digit buttons. One test turns the PIN on
 * from settings, sets it with a matching confirmation, and unlocks with it in a new activity. The
 * other checks the toasts for a mismatched confirmation and a wrong current PIN, and that the
 * right PIN moves a change to its next prompt.
 */
package com.quaritec.lockscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.payment.ui.settings.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnterPinActivityTest {

    private static EnterPinActivity open(boolean setPin) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // digits are typed.
        return Robolectric.buildActivity(EnterPinActivity.class,
                EnterPinActivity.getIntent(RuntimeEnvironment.getApplication(), setPin)).setup().get();
    }

    private static void type(Activity activity, String pin) {
        // Each character clicks the button labelled with it, one click per digit, in order.
        for (char digit : pin.toCharArray()) {
            key((ViewGroup) activity.findViewById(R.id.pin_lock_view), String.valueOf(digit)).performClick();
        }
    }

    private static View key(ViewGroup group, String digit) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && digit.contentEquals(((Button) child).getText())) return child;
            // The search is depth-first, and a matching subgroup is searched a second time to
            // return its result. Null means no button in this branch has that label.
            if (child instanceof ViewGroup && key((ViewGroup) child, digit) != null) return key((ViewGroup) child, digit);
        }
        return null;
    }

    @Test
    public void turningThePinOnInTheSettingsSetsItTwiceThenItUnlocks() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Running the main looper's pending tasks lets the settings fragment be added before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment screen = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ((CheckBoxPreference) screen.findPreference("pin_activated")).setChecked(true);
        // Checking the preference must start EnterPinActivity. That same intent is then used, so
        // set mode comes from the settings screen.
        Intent asked = shadowOf(settings).getNextStartedActivity();
        assertEquals(EnterPinActivity.class.getName(), asked.getComponent().getClassName());

        EnterPinActivity setup = Robolectric.buildActivity(EnterPinActivity.class, asked).setup().get();
        type(setup, "1357");
        type(setup, "1357");
        assertTrue(setup.isFinishing());

        // A fresh unlock-mode activity finishes on the same digits, so the PIN outlived the
        // activity that set it.
        EnterPinActivity unlock = open(false);
        type(unlock, "1357");
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void refusesAWrongPinAndAMismatchedConfirmation() {
        EnterPinActivity setup = open(true);
        type(setup, "2468");
        type(setup, "2469");
        assertFalse(setup.isFinishing());
        // The toast says the two codes do not match.
        assertEquals("الرمزان غير متطابقين", ShadowToast.getTextOfLatestToast());

        type(setup, "2468");
        type(setup, "2468");
        // Once a PIN exists, set mode first checks the current one. A wrong PIN gives the
        // incorrect-PIN toast, and the right one changes the title to the next prompt without
        // finishing.
        EnterPinActivity change = open(true);
        type(change, "1111");
        assertEquals("الرمز السري غير صحيح", ShadowToast.getTextOfLatestToast());
        String asked = ((TextView) change.findViewById(R.id.tvTitle)).getText().toString();
        type(change, "2468");
        assertFalse(asked.equals(((TextView) change.findViewById(R.id.tvTitle)).getText().toString()));
        assertFalse(change.isFinishing());
    }
}
