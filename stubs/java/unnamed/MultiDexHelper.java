package unnamed;

import android.content.Context;

/**
 * Stand-in for the support MultiDex installer, which no registry here serves. The runtimes this
 * app runs on load every dex file themselves, so there is nothing to install.
 */
public class MultiDexHelper {

    public static void install(Context context) {
    }
}
