package unnamed;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates equals, hashCode and toString; the generated constructor rejects nulls.
 */
@AutoValue
public abstract class StringPair2 {

    public abstract String getFirst();

    public abstract String getSecond();

    public static StringPair2 create(String first, String second) {
        return new AutoValue_StringPair2(first, second);
    }
}
