/*
 * Holds a required descriptor plus a mutable payload, timestamp and status; the constructor
 * rejects a null descriptor with NullPointerException.
 */
package unnamed;

public final class ValueHolder {
  public final ValueDescriptor descriptor;
  public Object payload;
  public long timestamp;
  public int status;

  public ValueHolder(ValueDescriptor descriptor) {
    if (descriptor == null) {
      throw new NullPointerException();
    }
    this.descriptor = descriptor;
  }
}
