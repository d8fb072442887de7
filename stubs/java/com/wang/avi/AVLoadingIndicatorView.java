/*
 * Draws one fixed, unanimated 270-degree arc; the real view animates an indicator style chosen by
 * attributes.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for AVLoadingIndicatorView (not served by a registry): a busy indicator, an arc drawn while shown. */
public class AVLoadingIndicatorView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(0xFF3F51B5);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()) - 6f;
        if (size > 0) canvas.drawArc(new RectF(3f, 3f, 3f + size, 3f + size), 0, 270, false, paint);
    }
}
