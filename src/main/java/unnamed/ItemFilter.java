/*
 * Abstract action that decides which action sources it applies to and lists their items, possibly
 * null.
 */
package unnamed;

import android.support.annotation.Nullable;

public abstract class ItemFilter extends BaseAction {

    public ItemFilter(int nameId){
        super(nameId);
    }

    public abstract boolean matches(ActionSource.Entry<?> source);

    @Nullable public abstract ActionItem[] getItems(ActionSource.Entry<?> source);


}
