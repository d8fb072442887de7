package unnamed;

/**
 * Receives the outcome of a runtime permission request.
 */
public interface PermissionCallback {

    void onPermissionsGranted(String[] permissions);

    void onPermissionsDenied(String[] permissions);
}
