/*
 * Holds a pair of strings that are fixed once in the constructor. SimpleStringPair is a concrete
 * subclass that adds nothing beyond its key/value constructor.
 */
package unnamed;

public abstract class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }


    public String getSecond() {
        return second;
    }


    public String getFirst() {
        return first;
    }

    public static class SimpleStringPair extends StringPair {
        public SimpleStringPair(String key, String value) {
            super(key, value);

        }


    }
}
