package unnamed;

import java.util.List;

/** The filters that DeserializerFilters reads from the server's JSON array. */
public class FilterList {
    private List<BaseFilter> filters;

    public void setFilters(List<BaseFilter> filters) {
        this.filters = filters;
    }
}
