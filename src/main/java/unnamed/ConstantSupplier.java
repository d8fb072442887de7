/*
 * Wraps one fixed value as a Guava Supplier whose get() always returns that same reference.
 * Equality, hashing and the text form all work from the held value, so two instances holding equal
 * values are equal and hash alike.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier<T> implements Supplier<T>, Serializable {
    public final T value;

    public ConstantSupplier(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier) {
            ConstantSupplier that = (ConstantSupplier) obj;
            T t = this.value;
            Object t2 = that.value;
            // Reference equality covers two nulls first, so null matches null; equals() runs only
            // on a non-null value, which makes a null here against a non-null other return false.
            if (t == t2 || (t != null && t.equals(t2))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A one-element array hashes to 31 + value.hashCode(), or to 31 when the value is null,
        // which stays consistent with equals.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        // The extra 22 characters fit the 21-character prefix and the closing parenthesis, so the
        // builder never has to grow.
        StringBuilder stringBuilder = new StringBuilder((valueOf.length() + 22));
        stringBuilder.append("Suppliers.ofInstance(");
        stringBuilder.append(valueOf);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
