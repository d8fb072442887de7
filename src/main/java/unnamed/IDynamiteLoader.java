/*
 * Binder interface to a remote module loader that reports its own interface version and module
 * versions and creates module contexts. Contexts cross the interface wrapped as WrappedObject, and
 * every call can throw RemoteException as a binder call.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDynamiteLoader extends IInterface {
    int getIDynamiteLoaderVersion() throws RemoteException;

    int getModuleVersion(WrappedObject context, String moduleId, boolean updateConfigIfRequired) throws RemoteException;

    int getModuleVersion2(WrappedObject context, String moduleId, boolean updateConfigIfRequired) throws RemoteException;

    WrappedObject createModuleContext(WrappedObject context, String moduleId, int version) throws RemoteException;

    WrappedObject createModuleContextNoCrashUtils(WrappedObject context, String moduleId, int version) throws RemoteException;
}
