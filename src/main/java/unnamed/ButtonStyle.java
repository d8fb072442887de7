/*
 * Holds the keypad's look as plain fields with no defaults beyond Java's zero, false and null:
 * PinLockView writes them through the setters, and NumberPadAdapter reads them through getters
 * whose names often differ from their setters'.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * How the PIN keypad's keys look: set by PinLockView from its attributes, read by NumberPadAdapter.
 */
public class ButtonStyle {
    private int textColor;
    private int textSize;
    private int buttonSize;
    private Drawable backgroundDrawable;
    private Drawable deleteDrawable;
    private int deleteWidth;
    private int deleteHeight;
    private boolean showDeleteButton;
    private int deletePressedColor;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Stored as an int, widened to float on read.
     */
    public float getTextSize() {
        return textSize;
    }

    public void setButtonSize(int buttonSize) {
        this.buttonSize = buttonSize;
    }

    /**
     * The digit key size given to setButtonSize.
     */
    public int getSize() {
        return buttonSize;
    }

    public void setButtonBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public void setDeleteButtonDrawable(Drawable drawable) {
        this.deleteDrawable = drawable;
    }

    /**
     * Returns the delete key's drawable from setDeleteButtonDrawable, not the key background.
     */
    public Drawable getImageDrawable() {
        return deleteDrawable;
    }

    public void setDeleteButtonWidthSize(int width) {
        this.deleteWidth = width;
    }

    /**
     * Width of the delete key, from setDeleteButtonWidthSize.
     */
    public int getWidth() {
        return deleteWidth;
    }

    public void setDeleteButtonHeightSize(int height) {
        this.deleteHeight = height;
    }

    /**
     * Height of the delete key, from setDeleteButtonHeightSize.
     */
    public int getHeight() {
        return deleteHeight;
    }

    public void setShowDeleteButton(boolean show) {
        this.showDeleteButton = show;
    }

    /** Whether the delete key is shown and works. */
    public boolean isEnabled() {
        return showDeleteButton;
    }

    public void setDeleteButtonPressedColor(int color) {
        this.deletePressedColor = color;
    }
}
