/*
 * Text input layout that loads a font from the app's assets when it is constructed and applies it
 * to the layout's own text, keeping the Typeface in a public field.
 */
package com.valrodex.payment;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;

public class TechTextInput extends TextInputLayout {
    public Typeface typeface;

    public TechTextInput(Context context) {
        super(context);
        setFont(context);
    }


    private void setFont(Context context) {
        typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/Hacen_Algeria-Regular.ttf");
        setTypeface(typeface);
    }
}
