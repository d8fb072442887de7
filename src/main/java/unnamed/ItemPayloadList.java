/*
 * Wraps a list of JsonEntity items. equals and hashCode defer to the list, so two wrappers are
 * equal when their lists are equal or both null.
 */
package unnamed;

import java.util.List;

public class ItemPayloadList {

    public List<JsonEntity> items;

    public List<JsonEntity> getItems() {
        return items;
    }

    public void setItems(List<JsonEntity> items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ItemPayloadList.class != o.getClass()) return false;

        ItemPayloadList that = (ItemPayloadList) o;

        return items != null ? items.equals(that.items) : that.items == null;

    }

    @Override
    public int hashCode() {
        return items != null ? items.hashCode() : 0;
    }
}
