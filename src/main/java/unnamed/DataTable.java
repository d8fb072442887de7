/*
 * Builds an Android TableLayout from a header list, a list of row objects and optional top and
 * bottom footer lists, all set on the fields before attach. attach stores the activity and layout,
 * then runs prepareHeaders (which clears the layout), loadData and addFooters in that order, so
 * the header row, the data rows and the footers appear top to bottom. Subclasses fill each cell
 * through bindCell and may override getTypeface. Cell padding is read lazily from dimension
 * resources and cached.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

public abstract class DataTable<T> {
    
    /**
     * Rows that attach renders through loadData, one table row per element.
     */
    public List<T> data;
   
    /**
     * Header texts; their count also sets how many cells each data row gets.
     */
    public List<String> headers;
    
    /**
     * Target layout, set by attach, that every row is added to.
     */
    public TableLayout tableLayout;
    
    /**
     * Cached horizontal padding, where 0 means not yet loaded.
     */
    public int cellPaddingHorizontal;
  
    public int cellPaddingVertical;
   
    /**
     * When null, no top footer row is added.
     */
    public List<String> topFooters = null;

    /**
     * When null, no bottom footer row is added.
     */
    public List<String> bottomFooters;

    public Activity activity;

    
    public DataTable(Activity activity) {
        this.activity = activity;
    }

    
    public final int getCellPaddingHorizontal() {
        if (cellPaddingHorizontal == 0) {
            // Divides the pixel dimension by display density and truncates it; for example, 24 px
            // at density 2.0 gives 12. Because 0 marks the value as unset, a resource that yields
            // 0 is read again on every call.
            cellPaddingHorizontal = (int) (activity.getResources().getDimension(DimensionIds.table_cell_left_rigt) / activity.getResources().getDisplayMetrics().density);
        }

        return cellPaddingHorizontal;
    }

   
    public final int getCellPaddingVertical() {
        if (cellPaddingVertical == 0) {
            // Same density conversion and caching as the horizontal padding, using the top-bottom
            // dimension.
            cellPaddingVertical = (int) (activity.getResources().getDimension(DimensionIds.table_cell_top_bottom) / activity.getResources().getDisplayMetrics().density);
        }

        return cellPaddingVertical;
    }

 
    public Typeface getTypeface() {
        // Subclasses override this to change the font; with null, setTypeface applies the bold
        // style to a default face.
        return null;
    }

    /**
     * Add table footers
     */
    public void addFooters() {
        // Any exception while building footers is caught and shown to the user as a message, so a
        // row added before the failure stays in the layout.
        try {
            // Each footer list becomes one row with one white, bold, centered cell per string.
            if (topFooters != null) {
                TableRow footerRow = new TableRow(activity);
                for (String footer : topFooters) {
                    TextView tvFooter = new TextView(activity);
                    tvFooter.setTypeface(getTypeface(), Typeface.BOLD);
                    tvFooter.setPadding(getCellPaddingHorizontal(), getCellPaddingVertical(), getCellPaddingHorizontal(), getCellPaddingVertical());
                    tvFooter.setGravity(Gravity.CENTER);
                    tvFooter.setBackgroundResource(ResourceIds.table_footer_style);
                    tvFooter.setTextColor(Color.WHITE);
                    tvFooter.setText(footer);
                    footerRow.addView(tvFooter);
                }
                tableLayout.addView(footerRow);
            }
            if (bottomFooters != null) {
                TableRow footerRow = new TableRow(activity);
                for (String footer : bottomFooters) {
                    TextView tvFooter = new TextView(activity);
                    tvFooter.setTypeface(getTypeface(), Typeface.BOLD);
                    tvFooter.setPadding(getCellPaddingHorizontal(), getCellPaddingVertical(), getCellPaddingHorizontal(), getCellPaddingVertical());
                    tvFooter.setGravity(Gravity.CENTER);
                    tvFooter.setBackgroundResource(ResourceIds.table_footer_style);
                    tvFooter.setTextColor(Color.WHITE);
                    tvFooter.setText(footer);
                    footerRow.addView(tvFooter);
                }
                tableLayout.addView(footerRow);
            }
        } catch (Exception e) {
            CoreUtils.showMessage(activity, "Could not add footer");
        }
    }

    /**
     * Attach a table to activity
     *
     * @param activity    Activity
     * @param tableLayout Table layout
     */
    public void attach(Activity activity, TableLayout tableLayout) {
        // Replaces the constructor's activity; all new views are created with this one.
        this.activity = activity;
        this.tableLayout = tableLayout;
        // prepareHeaders must run first because it removes all views; running it later would wipe
        // the data rows.
        prepareHeaders();
        loadData(data);
        addFooters();
    }

    /**
     * Style footer's view
     *
     * @param tv TextView
     */
    public void styleFooterView(TextView tv) {
        // Applies the same style as the footer cells in addFooters, without setting any text.
        tv.setTypeface(getTypeface(), Typeface.BOLD);
        tv.setPadding(getCellPaddingHorizontal(), getCellPaddingVertical(), getCellPaddingHorizontal(), getCellPaddingVertical());
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(ResourceIds.table_footer_style);
        tv.setTextColor(Color.WHITE);
    }

    /**
     * Add row's cells
     *
     * @param tableRow TableRow instance
     */
    public void addRowCells(T rawData, TableRow tableRow, int position) {
        // Creates one cell per header rather than per field of rawData, so headers must be set
        // before rows are loaded.
        for (int i = 0; i < headers.size(); i++) {
            TextView tv = new TextView(activity);
            tv.setTypeface(getTypeface(), Typeface.BOLD);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(getCellPaddingHorizontal(), getCellPaddingVertical(), getCellPaddingHorizontal(), getCellPaddingVertical());
            tv.setBackgroundResource(ResourceIds.table_row_style);
            // bindCell receives the column index and is expected to set the cell's content.
            bindCell(rawData, tv, i);
            tableRow.addView(tv);
        }
    }

    
    public abstract void bindCell(T rawData, TextView tv, int position);

    
    public void loadData(List<T> data) {
        // Null data logs a message and adds no rows; attach still adds the footers afterwards.
        if (data == null) {
            Log.i("coredroid.error", "loadData: Data list is null");
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            TableRow tbRow = new TableRow(activity);
            // Rows span the full width of the table.
            tbRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT));
            tbRow.setBackgroundResource(ResourceIds.table_row_style);
            addRowCells(data.get(i), tbRow, i);
            tableLayout.addView(tbRow);
        }
    }

    /**
     * Prepare header colums
     */
    public void prepareHeaders() {
        // With no layout, nothing is cleared or drawn.
        if (tableLayout == null) {
            Log.i("coredroid.error", "prepareTableHeaders: DataTableLayout is null");
            return;
        }
        // Clearing here makes a repeated attach rebuild the table rather than append to it.
        tableLayout.removeAllViews();
        if (headers == null) {
            return;
        }
        TableRow tableRow = new TableRow(activity);
        for (String header : headers) {
            TextView tv = new TextView(activity);
            tv.setTypeface(getTypeface(), Typeface.BOLD);
            tv.setPadding(getCellPaddingHorizontal(), getCellPaddingVertical(), getCellPaddingHorizontal(), getCellPaddingVertical());
            tv.setBackgroundResource(ResourceIds.table_header_style);
            tv.setTextColor(Color.WHITE);
            tv.setText(header);
            tv.setGravity(Gravity.CENTER);
            tableRow.addView(tv);
        }
        tableLayout.addView(tableRow);
    }

    /**
     * Set a list of data to display on table
     *
     * @param data List of objects
     */
    public void setData(List<T> data) {
        // Takes effect only on the next attach.
        this.data = data;
    }

    /**
     * Set a list of header columns
     *
     * @param headers List of header columns
     */
    public void setHeaders(List<String> headers) {
        this.headers = headers;
    }
}
