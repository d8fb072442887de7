package unnamed;

import java.util.List;

/** Base of a searchable list screen: its content layout and view hook (BaseContentFragment), and its items. */
public abstract class ViewFragmentBase extends BaseContentFragment {

    public void setItems(List items) {
    }
}
