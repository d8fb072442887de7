/*
 * Builds and holds a grid view for a dialog. createView inflates the grid layout, applies the
 * stored background and column count, wires item clicks and key events, and keeps the header and
 * footer containers. setBackgroundRes must be called before createView to take effect. setAdapter,
 * addHeader, addFooter and getGridView use fields that only createView fills in. Item clicks are
 * forwarded to itemClickListener with the adapter item at the clicked position, and key events are
 * forwarded to keyListener.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class DialogGridHolder implements AdapterHolder, AdapterView.OnItemClickListener
{
	public ViewGroup headerContainer, footerContainer;
	public GridView gridView;
	public OnHolderListener itemClickListener;
	public final int columnCount;
	public int backgroundRes;
	public View.OnKeyListener keyListener;

	public DialogGridHolder(int columnCount) {
		this.columnCount = columnCount;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent) {
		final View rootView = inflater.inflate(DialogIds.dialog_grid, parent, false);
		final View backgroundView = rootView.findViewById(DialogViewIds.dialogplus_outmost_container);
		// backgroundRes is read only here, so a later setBackgroundRes call does not change a view
		// already created.
		backgroundView.setBackgroundResource(backgroundRes);
		gridView = rootView
				.findViewById(DialogViewIds.dialogplus_list);
		gridView.setNumColumns(columnCount);
		gridView.setOnItemClickListener(this);
		gridView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Any key event reaching the grid throws if no non-null listener has been set
				// through setOnKeyListener.
				if( keyListener == null ){
					throw new NullPointerException("keyListener should not be null");
				}
				return keyListener.onKey(v, keyCode, event);
			}
		});
		headerContainer = rootView.findViewById(DialogViewIds.dialogplus_header_container);
		footerContainer = rootView.findViewById(DialogViewIds.dialogplus_footer_container);
		return rootView;
	}

	@Override
	public View getGridView() {
		return gridView;
	}

	@Override
	public void setAdapter(BaseAdapter adapter) {
		// gridView stays null until createView runs, so this must be called after it.
		gridView.setAdapter(adapter);
	}

	@Override
	public void setBackgroundRes(int resource) {
		backgroundRes = resource;
	}

	@Override
	public void setOnKeyListener( View.OnKeyListener keyListener ){
		this.keyListener = keyListener;
	}

	@Override
	public void addFooter(View footer) {
		// A null footer is ignored; otherwise footerContainer must already exist from createView.
		if(footer == null) return;
		footerContainer.addView(footer);
	}

	@Override
	public void addHeader(View header) {
		// A null header is ignored; headers are appended to the container in call order.
		if(header == null) return;
		headerContainer.addView(header);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		// Clicks are dropped while no listener is set; the listener receives the adapter's item
		// from getItemAtPosition together with the view and position.
		if( itemClickListener == null) return;
		itemClickListener.onItemClick(parent.getItemAtPosition(pos), view, pos);
	}

	@Override
	public void setItemClickListener(OnHolderListener listener) {
		itemClickListener = listener;
	}
}
