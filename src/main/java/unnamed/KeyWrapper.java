package unnamed;

import android.content.Context;

import java.security.KeyStore;

/**
 * Wraps a secret key's bytes for storage and unwraps them again, by the algorithm it names.
 */
public interface KeyWrapper {

    void init(SecureStorage.Config config, String transformation, Context context);

    String getName();

    byte[] wrapKey(SecureStorage.Config config, int algoId, KeyStore.Entry key, byte[] keyBytes);

    byte[] unwrapKey(SecureStorage.Config config, int algoId, KeyStore.Entry key, byte[] wrappedBytes);
}
