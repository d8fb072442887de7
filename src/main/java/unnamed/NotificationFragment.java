/*
 * Shows account notifications in a list, first from the local repository and then from the server.
 * The query asks only for rows newer than the highest stored ID, and each response is saved and
 * the list is reloaded from storage. The list therefore always shows the stored set sorted by ID
 * rather than the raw response.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.valrodex.benateef.R;
import com.valrodex.payment.db.entities.Notification;
import com.valrodex.payment.db.repositories.NotificationRepository;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NotificationFragment extends BaseListFragment<Notification> {

    public NotificationRepository repository;

    @Override
    public void onInit() {
        super.onInit();
        // Paging is off because each fetch already asks for everything newer than the stored rows.
        loadMoreEnabled = false;
        repository = new NotificationRepository();
        // Stored rows are shown at once, before the server answers.
        setItems(repository.getAllSortedById());
        loadFromServer();
    }

    @Override
    public String getQuery() {
        // With rows stored, the query adds an ID filter. For example, a last stored ID of 40
        // appends " AND ID>40". With none stored, it appends nothing and fetches every row.
        String exclude = repository.getAllSortedById().size() > 0 ? " AND ID>" + repository.getLastId() : "";
        return String.format("Select ID, Message,CreatedTime As DateTime From AccountNotification Where AccountID is Null OR AccountID=%s  %s", session.Party.AccountID, exclude);
    }

    @Override
    public BaseListAdapter createAdapter(List list) {
        return new NotificationAdapter(getActivity(), getLayoutResId(), list);
    }

    @Override
    public void onResponse(String response, String query) {
        try {
            // If the JSON is malformed, the stack trace is printed and the shown list stays as it
            // was.
            List<Notification> notifications = GsonProvider.getGson().fromJson(response, new TypeToken<List<Notification>>() {
            }.getType());
            repository.saveAll(notifications);
            // The list is reloaded from the repository, not taken from the response, so new rows
            // merge with old ones in ID order.
            setItems(repository.getAllSortedById());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public String getTitle() {
        return "الأشعارات";
    }

    public int getLayoutResId() {
        return R.layout.row_notification;
    }

    public class NotificationAdapter extends BaseListAdapter<Notification> {

        public NotificationAdapter(@NonNull Context context, int layoutResId, @NonNull List<Notification> data) {
            super(context, layoutResId, data);
        }

        @Override
        public void bind(View convertView, Notification notification) {
            try {
                // Any failure while binding a row is printed and does not stop the other rows.
                setText(R.id.tvTitle, notification.getMessage());
                setText(R.id.tvDate, notification.getDateTime());

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
