package unnamed;

import android.support.v4.content.ContextCompat;

/**
 * The support library's ContextCompat (checkSelfPermission) under the name the code uses.
 */
public class ContextPermissions extends ContextCompat {
}
