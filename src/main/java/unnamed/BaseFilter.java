package unnamed;

/**
 * A filter read from the server's filter list: its id, name, label and type ("color", "select"
 * or "range").
 */
public class BaseFilter {
    private long id;
    private String name;
    private String label;
    private String type;

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(String type) {
        this.type = type;
    }
}
