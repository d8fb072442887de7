/*
 * Checks an incoming Intent on construction by running IntentUtils' action, data and extras checks
 * in that order, and keeps no state.
 */
package unnamed;

import android.content.Intent;

public class IntentRouter {
    public IntentRouter(Intent intent) {
        IntentUtils.checkAction(intent);
        IntentUtils.checkData(intent);
        IntentUtils.checkExtras(intent);
    }
}
