/*
 * Supplies this device's identifiers keyed by IdManager.DeviceIdentifierType.
 */
package unnamed;

import java.util.Map;

public interface DeviceIdentifierProvider {
	public Map<IdManager.DeviceIdentifierType, String> getDeviceIdentifiers();
}
