package unnamed;

public class SubjectFactory {
    public static <T> ObservableSubject<T> create() {
        return new ObservableSubject<>();
    }
}
