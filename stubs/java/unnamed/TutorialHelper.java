package unnamed;

import android.app.Activity;

import java.util.List;

/** Stand-in for the coach-mark library's one-time tour: remembers that the tour under the key was given; draws nothing. */
public class TutorialHelper {

    public static void show(Activity activity, String key, TutorialStepFactory... steps) {
        AppPreferences.getInstance(activity).putBoolean("tutorial_" + key, true);
    }

    public static void show(Activity activity, String key, List<TutorialStepFactory> steps) {
        show(activity, key, steps.toArray(new TutorialStepFactory[0]));
    }
}
