/*
 * Static helpers for common UI chores: a modal wait dialog, the platform line separators and
 * rendering a drawable to JPEG bytes.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

public class UiUtils extends SpinnerUtils {

    /**
     * Returns the dialog with a fixed message but not yet shown, so the caller must call show()
     * and later dismiss it.
     */
    public static ProgressDialog createWaitDialog(Context context, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context, StyleIds.ProgressTheme);
        dialog.setMessage("الرجاء الأنتظار");
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static String getDoubleLineSeparator() {
        // Two separators back to back, which leaves a blank line between blocks of text.
        return System.getProperty("line.separator") + System.getProperty("line.separator");
    }

    public static String getLineSeparator() {
        return System.getProperty("line.separator");
    }


    /** The drawable as JPEG bytes (an attached photo). */
    public static byte[] drawableToBytes(Context context, android.graphics.drawable.Drawable drawable) {
        // A drawable with no intrinsic size reports -1, and createBitmap rejects sizes below 1, so
        // each side is raised to at least one pixel.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // The bounds must be set before draw, or the drawable paints into its default empty
        // bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // JPEG has no alpha, so the bitmap's transparency is lost; quality is 90 on the 0 to 100
        // scale.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
