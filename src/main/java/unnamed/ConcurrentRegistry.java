/*
 * Declares a class with no fields and a no-argument constructor.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentRegistry {

    public ConcurrentRegistry() {

        new ConcurrentHashMap<>();
    }
}
