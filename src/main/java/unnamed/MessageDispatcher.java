package unnamed;

import android.os.Handler;

/**
 * Runs the API manager's work on its handler.
 */
public final class MessageDispatcher {

    public final Handler handler;

    public MessageDispatcher(Handler handler) {
        this.handler = handler;
    }

    public static Handler getHandler(MessageDispatcher dispatcher) {
        return dispatcher.handler;
    }
}
