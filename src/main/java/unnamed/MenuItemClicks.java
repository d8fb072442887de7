/*
 * Forwards menu item clicks as their item ids to subscribers through a PublishSubject; only clicks
 * made after subscribing are seen.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.MenuItem;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class MenuItemClicks {

    @NonNull public final PublishSubject<Integer> clickSubject;

    public MenuItemClicks(@NonNull CompatActivity activity) {
        clickSubject = PublishSubject.create();

    }

    /**
     * hide() hands out a plain Observable, so subscribers cannot push values themselves.
     */
    @NonNull public Observable<Integer> observeClicks() {
        return clickSubject.hide();
    }

    public void emitClick(@NonNull MenuItem menuItem) {
        clickSubject.onNext(menuItem.getItemId());
    }

}
