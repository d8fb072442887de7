/*
 * Sends log calls to android.util.Log and filters each one through isLoggable, which passes when
 * the level reaches minLevel or when the platform enables that tag at that level. Every
 * two-argument level method hands off to its three-argument form with a null throwable. The
 * generic log call goes through logIfEnabled instead, where a force flag can skip the filter.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

public class AndroidLogger implements Logger {
    /**
     * Holds an Android Log priority (VERBOSE 2 up to ERROR 6); the default constructor sets INFO.
     * Being public and mutable, any change takes effect on the next check.
     */
    public int minLevel;

    public AndroidLogger() {
        this.minLevel = Log.INFO;
    }

    public AndroidLogger(int minLevel) {
        this.minLevel = minLevel;
    }

    @Override
    public void log(int level, @NonNull String tag, @NonNull String msg) {
        logIfEnabled(level, tag, msg, false);
    }

    /**
     * With force true the level check is skipped entirely; Log.println writes only the message,
     * with no throwable.
     */
    public void logIfEnabled(int level, @NonNull String tag, @NonNull String msg, boolean force) {
        if (force || isLoggable(tag, level)) {
            Log.println(level, tag, msg);
        }
    }

    @Override
    public void debug(@NonNull String tag, @NonNull String message) {
        debug(tag, message, null);
    }

    @Override
    public void error(@NonNull String tag, @NonNull String message, @Nullable Throwable error) {
        if (isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }

    @Override
    public boolean isLoggable(@NonNull String tag, int level) {
        // Either test is enough: with minLevel INFO (4), a DEBUG (3) call still prints if
        // Log.isLoggable reports DEBUG enabled for that tag.
        return minLevel <= level || Log.isLoggable(tag, level);
    }

    @Override
    public void info(@NonNull String tag, @NonNull String message) {
        info(tag, message, null);
    }

    @Override
    public void warn(@NonNull String tag, @NonNull String message, @Nullable Throwable error) {
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, error);
        }
    }

    @Override
    public void warn(@NonNull String tag, @NonNull String message) {
        warn(tag, message, null);
    }

    @Override
    public void debug(@NonNull String tag, @NonNull String message, @Nullable Throwable error) {
        if (isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, error);
        }
    }

    @Override
    public void error(@NonNull String tag, @NonNull String message) {
        error(tag, message, null);
    }


    public void info(@NonNull String tag, @NonNull String message, @Nullable Throwable error) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, message, error);
        }
    }

    @Override
    public void verbose(@NonNull String tag, @NonNull String message) {
        verbose(tag, message, null);
    }

    public void verbose(@NonNull String tag, @NonNull String message, @Nullable Throwable error) {
        if (isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message, error);
        }
    }
}
