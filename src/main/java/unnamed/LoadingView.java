package unnamed;

/** A screen that shows a progress indicator while it waits. */
public interface LoadingView {
    void showLoading();

    void hideLoading();
}
