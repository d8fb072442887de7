/*
 * A RecyclerView that shows a three-column numeric keypad through NumberPadAdapter and collects
 * tapped digits in pinValue, its only input state. Construction reads XML attributes into the
 * style fields, copies them into a ButtonStyle and builds the adapter. Digit and delete taps come
 * back through numberListener and deleteListener, which grow or shrink pinValue, update the
 * optional IndicatorDots and report to the PinLockListener. The style setters change both the
 * field and keypadStyle and then make the adapter rebind, so they depend on the adapter built
 * during construction.
 */
package com.quaritec.lockscreen.andrognito.pinlockview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import unnamed.ResourceUtils;
import unnamed.PinLockColors;
import unnamed.DimenRes;
import unnamed.StyleableRes;
import unnamed.ButtonStyle;
import unnamed.SpacingItemDecoration;
import unnamed.NumberPadAdapter;
import unnamed.PinLockListener;

/**
 * <p/>
 * A <code>PinLockView</code> provides a way to display a numeric PIN keypad and accept user input.
 * <p/>
 * PIN length is set by calling {@link #setPinLength(int)} or using the <code>pinLength</code> attribute.
 * It's value defaults to <code>4</code>.
 * <p/>
 * Use {@link #setTextColor(int)}, {@link #setTextSize(int)}, {@link #setButtonSize(int)},
 * {@link #setButtonBackgroundDrawable(Drawable)} to set the style of the keypad.
 * <p/>
 * Use {@link #setPinLockListener(PinLockListener)} to set a {@link PinLockListener listener}
 * to receive updates.
 *
 * @see PinLockListener
 */

public class PinLockView extends RecyclerView {

    /**
     * Number of digits that completes a PIN: 4 unless the pinLength attribute says otherwise, and
     * compared with pinValue's length on every digit tap.
     */
    public int pinLength;
    public int textColor;
    public int textSize;
    public int buttonSize;
    public int deleteButtonPressedColor;
    public int deleteButtonWidthSize;
    public int deleteButtonHeightSize;
    public Drawable buttonBackgroundDrawable;
    public Drawable deleteButtonDrawable;
    /**
     * Also decides what a digit tap on a full PIN does: re-send onComplete when true, start a new
     * PIN when false.
     */
    public boolean showDeleteButton;

    /**
     * Pixel gaps handed to SpacingItemDecoration between keypad cells.
     */
    public int horizontalSpacing;
    public int verticalSpacing;

    /**
     * Digits entered so far; its length drives the dots, the listener calls and the length given
     * to the adapter.
     */
    public String pinValue;

    /**
     * Optional: every use checks for null, so the keypad works without dots.
     */
    public IndicatorDots indicatorDots;
    /**
     * Created in setupKeypad during construction; the style setters call it without a null check.
     */
    public NumberPadAdapter adapter;
    public PinLockListener pinLockListener;

    /**
     * Style object handed to the adapter; setters change it in place, and notifyDataSetChanged
     * makes the adapter rebind with the new values.
     */
    public ButtonStyle keypadStyle;
    /**
     * Null until setCustomKeySet is called.
     */
    public int[] customKeySet;

    /**
     * Each constructor sets pinValue to empty before initAttributes builds the keypad, so the
     * first digit is appended to an empty string.
     */
    public PinLockView(Context context) {
        super(context);
        pinValue = "";
        initAttributes(null, 0);
    }

    public PinLockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pinValue = "";
        initAttributes(attrs, 0);
    }

    public PinLockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pinValue = "";
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Clears only the digit string; the dots and adapter keep their state, which is why
     * clearPinDisplay also exists.
     */
    public final void resetPin() {
        pinValue = "";
    }

    /**
     * The span count 3 must match the column count given to SpacingItemDecoration so the gaps line
     * up. Runs once from initAttributes; each further call would add another item decoration.
     */
    public final void setupKeypad() {
        this.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new NumberPadAdapter();
        adapter.setNumberListener(numberListener);
        adapter.setDeleteListener(deleteListener);
        adapter.setStyle(keypadStyle);
        this.setAdapter(adapter);
        this.addItemDecoration(new SpacingItemDecoration(horizontalSpacing, verticalSpacing, 3, false));
        this.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Empties the PIN, gives the adapter length 0 and rebinds its last item, then resets any dots
     * to zero.
     */
    public void clearPinDisplay() {
        resetPin();
        adapter.setPinLength(pinValue.length());
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        if (indicatorDots != null) {
            indicatorDots.updateDot(pinValue.length());
        }
    }

    /**
     * Handles a digit tap in three cases: room left, PIN full with the delete button shown, and
     * PIN full without it.
     */
    public NumberPadAdapter.NumberListener numberListener = new NumberPadAdapter.NumberListener() {
        @Override
        public void onNumberSelected(int number) {
            // Example with pinLength 4 and pinValue "12": tapping 3 gives "123", the dots show 3
            // and onPinChange(3, "123") is sent; tapping 4 next gives "1234" and sends
            // onComplete("1234") instead.
            if (pinValue.length() < getPinLength()) {
                pinValue += number;
                if (hasIndicatorDots()) {
                    indicatorDots.updateDot(pinValue.length());
                }
                // The adapter's last item is rebound only when the PIN goes from empty to one
                // digit.
                if (pinValue.length() == 1) {
                    adapter.setPinLength(pinValue.length());
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                }
                if (pinLockListener != null) {
                    // A digit that reaches pinLength reports onComplete and not onPinChange.
                    if (pinValue.length() == pinLength) {
                        pinLockListener.onComplete(pinValue);
                    } else {
                        pinLockListener.onPinChange(pinValue.length(), pinValue);
                    }
                }
            } else if (isDeleteButtonShown()) {
                // The digit is dropped and onComplete is sent again with the unchanged PIN.
                if (pinLockListener != null) {
                    pinLockListener.onComplete(pinValue);
                }
            } else {
                // Clears the PIN and starts a new one with this digit: with pinLength 4 and
                // "1234", tapping 5 leaves "5" and sends onPinChange(1, "5").
                clearPinDisplay();
                pinValue += number;
                if (hasIndicatorDots()) {
                    indicatorDots.updateDot(pinValue.length());
                }
                if (pinLockListener == null) {
                    return;
                }
                pinLockListener.onPinChange(pinValue.length(), pinValue);
            }
        }
    };

    /**
     * Handles a single delete and a long-press delete, both of which end in onEmpty once the PIN
     * is empty.
     */
    public NumberPadAdapter.DeleteListener deleteListener = new NumberPadAdapter.DeleteListener() {
        @Override
        public void onDelete() {
            // Example: "123" becomes "12", the dots show 2 and onPinChange(2, "12") is sent.
            if (pinValue.length() > 0) {
                pinValue = pinValue.substring(0, pinValue.length() - 1);
                if (hasIndicatorDots()) {
                    indicatorDots.updateDot(pinValue.length());
                }
                // Rebinds the adapter's last item only when the PIN goes from one digit to empty,
                // the reverse of the refresh in numberListener at length 1.
                if (pinValue.length() == 0) {
                    adapter.setPinLength(pinValue.length());
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                }
                if (pinLockListener != null) {
                    // Reaching empty sends onEmpty instead of onPinChange.
                    if (pinValue.length() == 0) {
                        pinLockListener.onEmpty();
                        resetPin();
                    } else {
                        pinLockListener.onPinChange(pinValue.length(), pinValue);
                    }
                }
            } else {
                // A delete on an already empty PIN changes nothing but still sends onEmpty when a
                // listener is set.
                if (pinLockListener == null) return;
                pinLockListener.onEmpty();
            }
        }

        @Override
        public void onDeleteLong() {
            // A long press clears the whole PIN at once through clearPinDisplay, then sends
            // onEmpty with no onPinChange calls.
            clearPinDisplay();
            if (pinLockListener == null) return;
            pinLockListener.onEmpty();
        }
    };

    /**
     * Each read falls back to a dimension or color resource, and keypadStyle is built from the
     * results before the keypad exists.
     */
    public final void initAttributes(AttributeSet attrs, int defStyle) {

        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, StyleableRes.PinLockView);
        try {
            // getDimension returns a float; the int casts drop any fractional pixels.
            pinLength = a.getInt(StyleableRes.PinLockView_pinLength, 4);
            horizontalSpacing = (int) a.getDimension(StyleableRes.PinLockView_keypadHorizontalSpacing, ResourceUtils.getDimensionInPx(getContext(), DimenRes.default_horizontal_spacing));
            verticalSpacing = (int) a.getDimension(StyleableRes.PinLockView_keypadVerticalSpacing, ResourceUtils.getDimensionInPx(getContext(), DimenRes.default_vertical_spacing));
            textColor = a.getColor(StyleableRes.PinLockView_keypadTextColor, ResourceUtils.getColor(getContext(), PinLockColors.text_numberpressed));
            textSize = (int) a.getDimension(StyleableRes.PinLockView_keypadTextSize, ResourceUtils.getDimensionInPx(getContext(), DimenRes.default_text_size));
            buttonSize = (int) a.getDimension(StyleableRes.PinLockView_keypadButtonSize, ResourceUtils.getDimensionInPx(getContext(), DimenRes.default_button_size));
            deleteButtonWidthSize = (int) a.getDimension(StyleableRes.PinLockView_keypadDeleteButtonSize, ResourceUtils.getDimensionInPx(getContext(), DimenRes.default_delete_button_size_width));
            deleteButtonHeightSize = (int) a.getDimension(StyleableRes.PinLockView_keypadDeleteButtonSize, ResourceUtils.getDimensionInPx(getContext(), DimenRes.default_delete_button_size_height));
            // These have no fallback, so both drawables stay null when their attributes are
            // missing.
            buttonBackgroundDrawable = a.getDrawable(StyleableRes.PinLockView_keypadButtonBackgroundDrawable);
            deleteButtonDrawable = a.getDrawable(StyleableRes.PinLockView_keypadDeleteButtonDrawable);
            // The delete button is shown unless the attribute is set to false.
            showDeleteButton = a.getBoolean(StyleableRes.PinLockView_keypadShowDeleteButton, true);
            deleteButtonPressedColor = a.getColor(StyleableRes.PinLockView_keypadDeleteButtonPressedColor, ResourceUtils.getColor(getContext(), PinLockColors.text_numberpressed));
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            a.recycle();
        }

        // keypadStyle must be complete before setupKeypad hands it to the adapter.
        keypadStyle = new ButtonStyle();
        keypadStyle.setTextColor(textColor);
        keypadStyle.setTextSize(textSize);
        keypadStyle.setButtonSize(buttonSize);
        keypadStyle.setButtonBackgroundDrawable(buttonBackgroundDrawable);
        keypadStyle.setDeleteButtonDrawable(deleteButtonDrawable);
        keypadStyle.setDeleteButtonWidthSize(deleteButtonWidthSize);
        keypadStyle.setDeleteButtonHeightSize(deleteButtonHeightSize);
        keypadStyle.setShowDeleteButton(showDeleteButton);
        keypadStyle.setDeleteButtonPressedColor(deleteButtonPressedColor);

        setupKeypad();
    }

    /**
     * Attach the dots before calling setPinLength, because setPinLength passes the length only to
     * dots that are already attached.
     */
    public void setIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
    }

    public boolean hasIndicatorDots() {
        return indicatorDots != null;
    }

    public boolean isDeleteButtonShown() {
        return showDeleteButton;
    }

    public Drawable getButtonBackgroundDrawable() {
        return buttonBackgroundDrawable;
    }

    public int getButtonSize() {
        return buttonSize;
    }

    public int[] getCustomKeySet() {
        return customKeySet;
    }

    public Drawable getDeleteButtonDrawable() {
        return deleteButtonDrawable;
    }

    public int getDeleteButtonHeightSize() {
        return deleteButtonHeightSize;
    }

    public int getDeleteButtonPressedColor() {
        return deleteButtonPressedColor;
    }

    public int getDeleteButtonWidthSize() {
        return deleteButtonWidthSize;
    }

    public int getPinLength() {
        return pinLength;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Like the other style setters, it stores the value, copies it into keypadStyle, then calls
     * notifyDataSetChanged so every cell rebinds.
     */
    public void setButtonBackgroundDrawable(Drawable buttonBackgroundDrawable) {
        this.buttonBackgroundDrawable = buttonBackgroundDrawable;
        keypadStyle.setButtonBackgroundDrawable(buttonBackgroundDrawable);
        adapter.notifyDataSetChanged();
    }

    public void setButtonSize(int buttonSize) {
        this.buttonSize = buttonSize;
        keypadStyle.setButtonSize(buttonSize);
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike the style setters, it checks the adapter for null before handing it the array.
     */
    public void setCustomKeySet(int[] customKeySet) {
        this.customKeySet = customKeySet;
        if (adapter != null)
            adapter.setNumbers(customKeySet);
    }

    public void setDeleteButtonDrawable(Drawable deleteButtonDrawable) {
        this.deleteButtonDrawable = deleteButtonDrawable;
        keypadStyle.setDeleteButtonDrawable(deleteButtonDrawable);
        adapter.notifyDataSetChanged();
    }

    public void setDeleteButtonHeightSize(int deleteButtonHeightSize) {
        this.deleteButtonHeightSize = deleteButtonHeightSize;
        keypadStyle.setDeleteButtonHeightSize(deleteButtonHeightSize);
        adapter.notifyDataSetChanged();
    }

    public void setDeleteButtonPressedColor(int deleteButtonPressedColor) {
        this.deleteButtonPressedColor = deleteButtonPressedColor;
        keypadStyle.setDeleteButtonPressedColor(deleteButtonPressedColor);
        adapter.notifyDataSetChanged();
    }

    public void setDeleteButtonWidthSize(int deleteButtonWidthSize) {
        this.deleteButtonWidthSize = deleteButtonWidthSize;
        keypadStyle.setDeleteButtonWidthSize(deleteButtonWidthSize);
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves pinValue and the adapter alone; the next digit tap compares against the new length.
     */
    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        if (hasIndicatorDots()) {
            indicatorDots.setPinLength(pinLength);
        }
    }

    /**
     * May be null, since every callback site checks before calling it.
     */
    public void setPinLockListener(PinLockListener pinLockListener) {
        this.pinLockListener = pinLockListener;
    }

    /**
     * Also changes what numberListener does on a digit tap when the PIN is full.
     */
    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
        keypadStyle.setShowDeleteButton(showDeleteButton);
        adapter.notifyDataSetChanged();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        keypadStyle.setTextColor(textColor);
        adapter.notifyDataSetChanged();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        keypadStyle.setTextSize(textSize);
        adapter.notifyDataSetChanged();
    }

    /**
     * Passed straight to the adapter; no field stores the typeface.
     */
    public void setTypeFace(Typeface typeFace) {
        this.adapter.setTypeface(typeFace);
    }
}
