package unnamed;

import java.util.Map;

public interface LabelProvider {
	public Map<FieldKey.Key, String> getLabels();
}
