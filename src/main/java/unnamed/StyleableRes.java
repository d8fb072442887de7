/*
 * Republishes PinLockView's styleable attribute array and its index constants from the generated
 * R, so code in this package can read the view's XML attributes.
 */
package unnamed;

import com.valrodex.benateef.R;

/**
 * PinLockView's attributes, as the generated R holds them.
 */
public final class StyleableRes {
    /**
     * This array is what obtainStyledAttributes takes. Each constant below is a position in it,
     * not an attribute id, so it is only meaningful with this array.
     */
    public static final int[] PinLockView = R.styleable.PinLockView;
    public static final int PinLockView_pinLength = R.styleable.PinLockView_pinLength;
    public static final int PinLockView_keypadHorizontalSpacing = R.styleable.PinLockView_keypadHorizontalSpacing;
    public static final int PinLockView_keypadVerticalSpacing = R.styleable.PinLockView_keypadVerticalSpacing;
    public static final int PinLockView_keypadTextColor = R.styleable.PinLockView_keypadTextColor;
    public static final int PinLockView_keypadTextSize = R.styleable.PinLockView_keypadTextSize;
    public static final int PinLockView_keypadButtonSize = R.styleable.PinLockView_keypadButtonSize;
    public static final int PinLockView_keypadDeleteButtonSize = R.styleable.PinLockView_keypadDeleteButtonSize;
    public static final int PinLockView_keypadButtonBackgroundDrawable = R.styleable.PinLockView_keypadButtonBackgroundDrawable;
    public static final int PinLockView_keypadDeleteButtonDrawable = R.styleable.PinLockView_keypadDeleteButtonDrawable;
    public static final int PinLockView_keypadShowDeleteButton = R.styleable.PinLockView_keypadShowDeleteButton;
    public static final int PinLockView_keypadDeleteButtonPressedColor = R.styleable.PinLockView_keypadDeleteButtonPressedColor;
}
