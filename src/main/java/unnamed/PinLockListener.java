package unnamed;

/**
 * Told by PinLockView as the PIN is typed.
 */
public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
