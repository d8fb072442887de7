package unnamed;

/** The answer of a picker: an item, or nothing chosen (under every name the screens use). */
public abstract class ItemCallback<T> {

    public void onResult(T item) {
        onItemSelected(item);
        onItemPicked(item);
    }

    public void onCancel() {
        onNothingSelected();
        onNoneSelected();
    }

    public void onItemSelected(T item) { }
    public void onItemPicked(T item) { }
    public void onNothingSelected() { }
    public void onNoneSelected() { }
}
