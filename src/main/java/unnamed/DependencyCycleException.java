/*
 * Exception reporting that component dependencies form a cycle, with the involved components
 * listed in its message.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Arrays;
import java.util.List;

@KeepForSdk
public class DependencyCycleException extends ComponentDependencyException {

    @KeepForSdk
    public DependencyCycleException(List<ComponentSpec<?>> involvedComponents) {
        // The capacity of 45 is only an initial size; the builder grows for longer component
        // lists.
        super(new StringBuilder(45).append("Dependency cycle detected: ").append(Arrays.toString(involvedComponents.toArray())).toString());
    }
}
