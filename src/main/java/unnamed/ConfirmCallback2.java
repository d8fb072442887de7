package unnamed;

/** A two-choice dialog's answer. */
public interface ConfirmCallback2 {
    void onPositive();

    void onNegative();
}
