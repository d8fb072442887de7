/*
 * Bottom-navigation item that keeps its text, drawable and color resource ids and resolves each
 * against a Context. Each resolver prefers the resource when its id is nonzero. Otherwise it falls
 * back to the plain text, drawable or defaultColor field.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class StyledLabel extends AHBottomNavigationItem {
    public String text = "";
    public int defaultColor = Color.GRAY;
    public Drawable drawable;
    @StringRes
    public int textResId = 0;
    @DrawableRes
    public int drawableResId = 0;
    @ColorRes
    public int colorResId = 0;


    public StyledLabel(@StringRes int textResId, @DrawableRes int drawableResId, @ColorRes int colorResId) {
        // The ids are stored here as well as passed to the superclass, because the resolve methods
        // read these fields.
        super(textResId, drawableResId, colorResId);
        this.textResId = textResId;
        this.drawableResId = drawableResId;
        this.colorResId = colorResId;
    }

    public int resolveColor(Context ctx) {
        if (colorResId != 0)
            return ContextCompat.getColor(ctx, colorResId);

        return defaultColor;
    }

    public Drawable resolveDrawable(Context ctx) {
        // If AppCompatResources throws NotFoundException, ContextCompat is tried with the same id,
        // and an exception from that call is not caught.
        if (drawableResId != 0)
            try {
                return android.support.v7.content.res.AppCompatResources.getDrawable(ctx, drawableResId);
            } catch (Resources.NotFoundException e) {
                // fall back to the compat lookup
                return ContextCompat.getDrawable(ctx, drawableResId);
            }

        return drawable;
    }

    public String resolveText(Context ctx) {
        if (textResId != 0)
            return ctx.getString(textResId);
        return text;
    }
}
