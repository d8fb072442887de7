package unnamed;

import android.support.annotation.NonNull;
import android.view.MenuItem;

public class MenuItemClicks {

    @NonNull public final ObservableSubject<Integer> clickSubject;

    public MenuItemClicks(@NonNull CompatActivity activity) {
        clickSubject = SubjectFactory.create();

    }

    /**
     * Subscribers receive menu item ids, not MenuItem objects.
     */
    @NonNull public ObservableSubject<Integer> observeClicks() {
        return clickSubject.asObservable();
    }

    public void emitClick(@NonNull MenuItem menuItem) {
        // Only the item id is emitted; the MenuItem itself is not kept.
        clickSubject.onNext(menuItem.getItemId());
    }

}
