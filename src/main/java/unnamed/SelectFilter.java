package unnamed;

import java.util.List;

/** A filter offering options to choose from. */
public class SelectFilter extends BaseFilter {
    private List<SelectOption> options;

    public List<SelectOption> getOptions() {
        return options;
    }

    public void setOptions(List<SelectOption> options) {
        this.options = options;
    }
}
