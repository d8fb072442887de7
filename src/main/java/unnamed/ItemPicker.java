/*
 * Lists the items a query returns and passes the chosen one to a callback. The dialog is created
 * at once with an empty adapter. The query reply later fills both items and the adapter in the
 * same order, so a tapped row index selects the matching Item.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.google.gson.reflect.TypeToken;
import com.valrodex.coredroid.entities.Item;

import java.util.ArrayList;
import java.util.List;

/** Lists the items that a query returns (ID, Number, Name) and hands the chosen one to the callback. */
public class ItemPicker extends DialogFragment {

    public String query;
    public ItemCallback<Item> callback;
    public boolean showNumbers;
    /**
     * Parallel to the adapter's rows: row i shows items.get(i).
     */
    public final List<Item> items = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    public static ItemPicker newInstance(String query, ItemCallback<Item> callback, boolean showNumbers) {
        ItemPicker picker = new ItemPicker();
        picker.query = query;
        picker.callback = callback;
        picker.showNumbers = showNumbers;
        return picker;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item);
        new ClientQuery().query(query, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                List<Item> result = GsonProvider.get().fromJson(response, new TypeToken<List<Item>>() {
                }.getType());
                // A reply that parses to null, such as the body "null", adds no rows.
                if (result == null) return;
                items.addAll(result);
                // With showNumbers an item numbered 12 named Foo shows as "12 - Foo"; otherwise
                // only the name appears.
                for (Item item : result) adapter.add(showNumbers ? item.Number + " - " + item.Name : item.Name);
            }

            @Override
            public void onError(String error) {
                ErrorReporter.report(getActivity(), error);
            }
        });
        return new AlertDialog.Builder(getActivity()).setAdapter(adapter, (dialog, which) -> {
            if (callback != null) callback.onResult(items.get(which));
        }).create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling forwards to ItemCallback.onCancel, which fires both of its no-selection
        // hooks.
        if (callback != null) callback.onCancel();
    }
}
