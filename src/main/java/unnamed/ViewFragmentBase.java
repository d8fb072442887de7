package unnamed;

import java.util.List;

/** Base of a searchable list screen: its content layout and view hook (BaseFragment4), and its items. */
public abstract class ViewFragmentBase extends BaseFragment4 {

    public void setItems(List items) {
    }
}
