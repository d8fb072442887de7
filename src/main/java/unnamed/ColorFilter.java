package unnamed;

import java.util.List;

/** A filter offering colours to choose from. */
public class ColorFilter extends BaseFilter {
    private List<ColorOption> options;

    public List<ColorOption> getOptions() {
        return options;
    }

    public void setOptions(List<ColorOption> options) {
        this.options = options;
    }
}
