/*
 * KeyWrapper that performs no wrapping at all: init does nothing, and wrapKey and unwrapKey return
 * the very array they were given. Wrapped and plain key bytes are therefore identical, and getName
 * reports the wrapper as "None".
 */
package unnamed;

import android.content.Context;

import java.security.KeyStore;

public class NoOpKeyWrapper implements KeyWrapper {
    @Override
    public void init(SecureStorage.Config config, String transformation, Context context) {
    }

    @Override
    public String getName() {
        return "None";
    }

    @Override
    public byte[] wrapKey(SecureStorage.Config config, int algoId, KeyStore.Entry key, byte[] keyBytes) {
        return keyBytes;
    }

    @Override
    public byte[] unwrapKey(SecureStorage.Config config, int algoId, KeyStore.Entry key, byte[] wrappedBytes) {
        return wrappedBytes;
    }
}
