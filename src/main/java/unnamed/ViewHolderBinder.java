package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;

/** Binds a dashboard section's views. */
public interface ViewHolderBinder {
    void bind(BaseViewHolder holder, DashboardItem item);
}
