package unnamed;

/** A two-choice dialog's answer. */
public interface ChoiceCallback {
    void onPositive();

    void onNegative();
}
