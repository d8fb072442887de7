package unnamed;

import android.app.PendingIntent;

/**
 * How a connection to a Play services API ended: an error code (0 is success) and, for some
 * errors, an intent that lets the user resolve them.
 */
public final class ErrorInfo {

    public static final ErrorInfo SUCCESS = new ErrorInfo(0);

    public final int errorCode;

    public final PendingIntent resolution;

    public ErrorInfo(int errorCode) {
        this(errorCode, null);
    }

    public ErrorInfo(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", resolution=" + resolution + "}";
    }
}
