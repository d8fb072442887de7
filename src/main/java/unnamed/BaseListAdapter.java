package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** A list's rows: inflates the row layout and binds each item through bind() or convert(). */
public class BaseListAdapter<T> extends ArrayAdapter<T> {

    public final int layoutResId;
    public View currentView;

    public BaseListAdapter(Context context, int layoutResId, List<T> items) {
        super(context, layoutResId, items);
        this.layoutResId = layoutResId;
    }

    public void bind(View convertView, T item) { }
    public void convert(View convertView, T item) { }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        currentView = view;
        bind(view, getItem(position));
        convert(view, getItem(position));
        return view;
    }

    /** Writes the text into a view of the row being bound. */
    public void setText(int id, String text) {
        TextView view = currentView.findViewById(id);
        if (view != null) view.setText(text);
    }

    public void setTextById(int id, String text) { setText(id, text); }
}
