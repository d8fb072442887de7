package unnamed;

import android.view.View;

/** Stand-in for the coach-mark library's step (a target view with a title and a hint); not drawn. */
public class TutorialStepFactory {

    public final View target;
    public final String title, description;

    public TutorialStepFactory(View target, String title, String description) {
        this.target = target;
        this.title = title;
        this.description = description;
    }

    public static TutorialStepFactory create(View target, String title, String description) {
        return new TutorialStepFactory(target, title, description);
    }
}
