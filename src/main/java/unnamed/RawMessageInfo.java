/*
 * Holds a default instance, an encoded info string and an object array. The constructor decodes a
 * flags number from the start of the string, and the two lowest flag bits answer the wire-format
 * and syntax queries.
 */
package unnamed;

public final class RawMessageInfo implements MessageSource {
  public final MessageLite defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    int position = 0;
    // Read the flags.
    char c = info.charAt(position);
    // A first char below 0xD800 is the whole value. Otherwise each char of 0xD800 or more adds its
    // low 13 bits, shifted 13 further each time, and the final char adds the top bits. For
    // example, chars 0xE005 then 0x0002 give 5 | (2 << 13) = 16389.
    if (c < 0xD800) {
      this.flags = c;
      return;
    }
    int result = c & 0x1fff;
    int shift = 13;
    while ((c = info.charAt(++position)) >= 0xD800) {
      result |= (c & 0x1fff) << shift;
      shift += 13;
    }
    this.flags = result | (c << shift);
  }

  @Override
  public final MessageLite getDefaultInstance() {
    return defaultInstance;
  }

  public final String getInfo() {
    return info;
  }

  public final Object[] getObjects() {
    return objects;
  }

  @Override
  public final boolean isMessageSetWireFormat() {
    return (flags & 2) == 2;
  }

  @Override
  public final int getSyntax() {
    // Bit 1 set means PROTO2, clear means PROTO3.
    return (flags & 1) == 1 ? ProtoSyntax.SyntaxCodes.PROTO2 : ProtoSyntax.SyntaxCodes.PROTO3;
  }
}
