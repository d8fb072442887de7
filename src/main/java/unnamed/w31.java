package unnamed;

import android.os.Bundle;

/**
 * Receives the result bundle of a measurement call (null when there is none). The obfuscated
 * names are the ones its callers use.
 */
public interface w31 {

    void b(Bundle result);
}
