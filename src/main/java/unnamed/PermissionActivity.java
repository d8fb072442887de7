/*
 * Base activity that checks and requests Android runtime permissions and reports the outcome
 * through a PermissionCallback, which it implements itself with empty handlers. During onCreate it
 * reads the permission list from the RegisterPermission annotation on the concrete class. On API
 * 23 and later it asks the system only for the permissions not yet granted, and below 23 it
 * reports them granted at once. requestPermissions lets a subclass ask for other permissions and
 * send the answer to another callback. Every system request uses request code 1, and the result
 * handler rechecks each permission instead of reading the grant array.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.lalosoft.easypermission.RegisterPermission;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionActivity extends CompatActivity implements PermissionCallback{
    /**
     * Keeps input order and duplicates, and an empty array gives an empty list; each entry is
     * checked against the live grant state, so calling this after the user answers reflects that
     * answer.
     */
    public final List<String> getDeniedPermissions(String[] permissions){
        List <String> deniedPermissions = new ArrayList<>();
        for (int i = 0;i < permissions.length;i++){
            if (!isPermissionGranted(permissions[i])){
                deniedPermissions.add(permissions[i]);
            }
        }

        return deniedPermissions;
    }

    /**
     * Receives the next grant or denial; onCreate sets it to this activity and requestPermissions
     * replaces it, so a later request redirects the answer to an earlier one still pending.
     */
    public PermissionCallback callback;
    public final boolean isPermissionGranted(String permission){
        return ContextCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * getAnnotation reads the runtime class, so the list comes from the concrete subclass; null
     * means that subclass has no RegisterPermission annotation.
     */
    public final String[] getRequiredPermissions(){
        RegisterPermission annotation = getClass().getAnnotation(RegisterPermission.class);
        return annotation != null ? annotation.permissions() : null;
    }

    public final boolean isRuntimePermissionNeeded(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Only the missing permissions go to the system, so the later result names just that subset;
     * when none are missing, the callback receives the full array at once, with no dialog.
     */
    public final void requestMissingPermissions(String[] permissions){
        List<String> deniedPermissions = getDeniedPermissions(permissions);
        // If the list is not empty it means we have permissions to request
        if (!deniedPermissions.isEmpty()){
            ActivityCompat.requestPermissions(this,deniedPermissions.toArray(new String[deniedPermissions.size()]),1);
        } else {
            callback.onPermissionsGranted(permissions);
        }
    }

    /**
     * With no annotation nothing is requested and no callback fires.
     */
    public final void requestAnnotatedPermissions(){
        String[] requiredPermissions = getRequiredPermissions();
        if (requiredPermissions != null){
            requestMissingPermissions(requiredPermissions);
        }
    }

    /**
     * The callback is stored before the request so the asynchronous result reaches it; below API
     * 23 it is told synchronously.
     */
    public void requestPermissions(String[] permissions,PermissionCallback callback){
        this.callback = callback;
        if (isRuntimePermissionNeeded()){
            requestMissingPermissions(permissions);
        }else {
            callback.onPermissionsGranted(permissions);
        }
    }
    /**
     * Empty default for subclasses to override; when called from onCreate it runs inside
     * super.onCreate, before the rest of a subclass's onCreate, and below API 23 its argument is
     * null if the class has no annotation.
     */
    @Override
    public void onPermissionsGranted(String[] permissions) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and precede the request, so the answer to the annotated
        // request reaches this activity's own overrides.
        callback = this;
        if (isRuntimePermissionNeeded()){
            requestAnnotatedPermissions();
        }else {
            callback.onPermissionsGranted(getRequiredPermissions());
        }
    }

    /**
     * Empty default, called when any requested permission is refused or the dialog is cancelled.
     */
    @Override
    public void onPermissionsDenied(String[] permissions) {

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Grants only if the arrays are non-empty (empty means the request was cancelled) and
            // every returned permission now checks as granted; one refusal sends the whole array
            // to onPermissionsDenied, and other request codes are ignored.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && getDeniedPermissions(permissions).isEmpty()) {

                    // permission was granted
                    callback.onPermissionsGranted(permissions);

                } else {
                    callback.onPermissionsDenied(permissions);
                }

            }

        }
    }
}
