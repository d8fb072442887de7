package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (not served by a registry): a RecyclerView
 * adapter that inflates one row layout per item (or getLayoutId(viewType)) and binds it through convert(), with
 * header views above the rows. Click positions exclude the headers.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    public static final int HEADER_VIEW = 0x00000111;

    public Context mContext;
    public int mLayoutResId;
    public List<T> mData;
    public final List<View> headers = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public SpanSizeLookup spanSizeLookup;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * Does nothing here; in the library it turns on the rows' load animation.
     */
    public void openLoadAnimation() {
    }

    public void addHeaderView(View header) {
        addHeaderView(header, headers.size());
    }

    public void addHeaderView(View header, int index) {
        headers.add(Math.min(index, headers.size()), header);
        notifyDataSetChanged();
    }

    /**
     * Counts every header here; the library keeps all headers in one layout and returns only 0 or
     * 1.
     */
    public int getHeaderLayoutCount() {
        return headers.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    /** The row view type of a data item; multi-type adapters override it. */
    public int getDefItemViewType(int position) {
        return 0;
    }

    /** The row layout of a view type. */
    public int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public int getItemCount() {
        return headers.size() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each header gets its own type here, HEADER_VIEW plus its index, so the second is 0x112;
        // the library shows all headers in one HEADER_VIEW row.
        return position < headers.size() ? HEADER_VIEW + position : getDefItemViewType(position - headers.size());
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        View view;
        if (viewType >= HEADER_VIEW && viewType < HEADER_VIEW + headers.size()) {
            LinearLayout wrapper = new LinearLayout(mContext);
            wrapper.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = wrapper;
        } else {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        // Always a plain BaseViewHolder cast to K; the library builds K's own subclass by
        // reflection when the adapter names one.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (position < headers.size()) {
            LinearLayout wrapper = (LinearLayout) holder.itemView;
            View header = headers.get(position);
            if (header.getParent() != wrapper) {
                wrapper.removeAllViews();
                if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
                wrapper.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition() - headers.size();
            if (onItemClickListener != null && pos >= 0) onItemClickListener.onItemClick(this, v, pos);
        });
        convert(holder, mData.get(position - headers.size()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mContext == null) mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < headers.size()) return grid.getSpanCount();
                    return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(grid, position - headers.size());
                }
            });
        }
    }
}
