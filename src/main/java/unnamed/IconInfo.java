/*
 * Describes the app's launcher icon for a build identifier. create looks up the icon resource and
 * measures it without decoding pixels. It returns an immutable holder, or null when no identifier
 * is given or any step throws; a throw is logged.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

public class IconInfo {
    /**
     * Holds the buildId passed to create.
     */
    public final String hash;
    public final int iconResourceId;
    public final int iconWidth;
    public final int iconHeight;

    public IconInfo(String hash, int iconResourceId, int iconWidth, int iconHeight) {
        this.hash = hash;
        this.iconResourceId = iconResourceId;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
    }

    public static IconInfo create(Context context, String buildId) {
        IconInfo iconInfo = null;

        try {
            if (buildId != null) {

                int iconId = CommonUtils.getAppIconResourceId(context);
                Fabric.getLogger().debug("Fabric", "App icon resource ID is " + iconId);

                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                // Bounds-only decoding fills outWidth and outHeight without allocating a bitmap.
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), iconId, bitmapOptions);

                iconInfo = new IconInfo(buildId, iconId, bitmapOptions.outWidth, bitmapOptions.outHeight);
            }
        } catch (Exception e) {
            Fabric.getLogger().error("Fabric", "Failed to load icon", e);
        }

        return iconInfo;
    }
}
