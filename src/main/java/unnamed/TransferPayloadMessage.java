/*
 * Holds one message in the protocol buffer wire format: an optional int, two repeated nested
 * message lists, and two optional flags, with unknown fields kept by the base class.
 * getSerializedSize and writeTo visit the fields in the same order and skip the same null values,
 * so the computed size matches the bytes written. mergeFrom reads tags until the input ends and
 * appends repeated entries to what the arrays already hold. equals and hashCode compare the same
 * fields, and both treat null and empty unknown fields as equal.
 */
package unnamed;

import java.io.IOException;

public final class TransferPayloadMessage extends ProtoMessage<TransferPayloadMessage> {
  /**
   * Shared zero-length array; volatile so the double-checked creation in emptyArray publishes it
   * to other threads.
   */
  public static volatile TransferPayloadMessage[] _emptyArray;
  public Integer type = null;
  public TransferRecord[] items = new TransferRecord[0];
  public TransferItem[] attachments = new TransferItem[0];
  public Boolean enabled = null;
  public Boolean visible = null;
  
  public static TransferPayloadMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
          // The second null check inside the lock stops two threads from each creating an array;
          // the lock object is shared with ProtoUtil.
          synchronized (
                  ProtoUtil.lock) {
              if (_emptyArray == null) {
                  _emptyArray = new TransferPayloadMessage[0];
              }
          }
      }
      return _emptyArray;
  }
  public TransferPayloadMessage() {
    super();
    // Null unknown fields means none are stored, and cachedSize -1 marks the size as not yet
    // computed.
    super.unknownFields = null;
    this.cachedSize = -1;
  }
  @Override
  public final int getSerializedSize() {
    int size = super.getSerializedSize();
    if (this.type != null) {
      size += ProtoOutput.computeInt32Size(1, this.type);
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        if (this.items[i] != null) {
          // Null entries in the arrays add nothing, matching writeTo, which skips them too.
          size += ProtoMessageSizer.computeMessageSize(2, this.items[i]);
        }
      }
    }
    if (this.attachments != null && this.attachments.length > 0) {
      for (int i = 0; i < this.attachments.length; i++) {
        if (this.attachments[i] != null) {
          size += ProtoMessageSizer.computeMessageSize(3, this.attachments[i]);
        }
      }
    }
    if (this.enabled != null) {
      final boolean value = this.enabled;
      // A bool takes its tag plus exactly one varint byte, so its size does not depend on the
      // value.
      size += ProtoOutput.computeTagSize(4) + 1;
    }
    if (this.visible != null) {
      final boolean value = this.visible;
      size += ProtoOutput.computeTagSize(5) + 1;
    }
    return size;
  }
  @Override
  public final ProtoCachedMessage mergeFrom(ProtoInput input) throws IOException {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        // A tag of 0 means the input has ended, so parsing stops.
        case 0:
          return this;
        case 8: {
          this.type = input.readInt32();
          break;
        }
        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), the length-delimited form used for
        // nested messages.
        case 18: {
          final int length = ProtoArrays.getRepeatedFieldArrayLength(input, 18);
          int i = this.items == null ? 0 : this.items.length;
          // New entries are appended after existing ones: with 2 items and a length of 3, the
          // array grows to 5 and indexes 2 to 4 are read.
          final TransferRecord[] newArray1 = new TransferRecord[i + length];
          if (i != 0) {
            System.arraycopy(this.items, 0, newArray1, 0, i);
          }
          for (; i < newArray1.length - 1; i++) {
            newArray1[i] = input.readMessage(TransferRecord.newFactory());
            // The tag read between entries belongs to the next repeated entry. The last entry is
            // read without one, so the tag that follows it is left for the loop's own readTag.
            input.readTag();
          }
          // Last one without readTag.
          newArray1[i] = input.readMessage(TransferRecord.newFactory());
          this.items = newArray1;
          break;
        }
        case 26: {
          final int length = ProtoArrays.getRepeatedFieldArrayLength(input, 26);
          int i = this.attachments == null ? 0 : this.attachments.length;
          final TransferItem[] newArray1 = new TransferItem[i + length];
          if (i != 0) {
            System.arraycopy(this.attachments, 0, newArray1, 0, i);
          }
          for (; i < newArray1.length - 1; i++) {
            newArray1[i] = input.readMessage(TransferItem.newFactory());
            input.readTag();
          }
          // Last one without readTag.
          newArray1[i] = input.readMessage(TransferItem.newFactory());
          this.attachments = newArray1;
          break;
        }
        // Tag 32 is field 4 as a varint (4 << 3 | 0), and tag 40 is field 5 the same way.
        case 32: {
          this.enabled = input.readBool();
          break;
        }
        case 40: {
          this.visible = input.readBool();
          break;
        }
        default: {
          // An unknown tag is kept by the base class; a false return ends parsing at that point.
          if (!super.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
  
  @Override
  public final void writeTo(ProtoOutput output) throws ProtoException {
    if (this.type != null) {
      output.writeInt32(1, this.type);
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        if (this.items[i] != null) {
          output.writeMessage(2, this.items[i]);
        }
      }
    }
    if (this.attachments != null && this.attachments.length > 0) {
      for (int i = 0; i < this.attachments.length; i++) {
        if (this.attachments[i] != null) {
          output.writeMessage(3, this.attachments[i]);
        }
      }
    }
    if (this.enabled != null) {
      output.writeBool(4, this.enabled);
    }
    if (this.visible != null) {
      output.writeBool(5, this.visible);
    }
    // Unknown fields are written last, after all known fields in field-number order.
    super.writeTo(output);
  }
  
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferPayloadMessage)) {
      return false;
    }
    TransferPayloadMessage other = (TransferPayloadMessage) o;
    if (this.type == null) {
      if (other.type != null) {
        return false;
      }
    } else if(!this.type.equals(other.type)) {
      return false;
    }
    if (!ProtoUtil.arrayEquals(this.items, other.items)) {
      return false;
    }
    if (!ProtoUtil.arrayEquals(this.attachments, other.attachments)) {
      return false;
    }
    if (this.enabled == null) {
      if (other.enabled != null) {
        return false;
      }
    } else if(!this.enabled.equals(other.enabled)) {
      return false;
    }
    if (this.visible == null) {
      if (other.visible != null) {
        return false;
      }
    } else if(!this.visible.equals(other.visible)) {
      return false;
    }
    // A null and an empty unknown-field set count as equal here, so a parsed message matches a
    // freshly built one.
    if (super.unknownFields == null || super.unknownFields.isEmpty()) {
      return other.unknownFields == null || other.unknownFields.isEmpty();
    } else {
      return super.unknownFields.equals(other.unknownFields);
    }
  }
  
  @Override
  public final int hashCode() {
    // Starts from 527 (17 × 31) plus the class name's hash, then mixes each field with 31 in the
    // same order equals compares them.
    int result = 527 + this.getClass().getName().hashCode();
    result = 31 * result + (this.type == null ? 0 : this.type.hashCode());
    result = 31 * result + ProtoUtil.arrayHashCode(this.items);
    result = 31 * result + ProtoUtil.arrayHashCode(this.attachments);
    result = 31 * result + (this.enabled == null ? 0 : this.enabled.hashCode());
    result = 31 * result + (this.visible == null ? 0 : this.visible.hashCode());
    // An empty unknown-field set hashes to 0, the same as null, to stay consistent with equals.
    result = 31 * result + ((super.unknownFields == null || super.unknownFields.isEmpty()) ? 0 : super.unknownFields.hashCode());
    return result;
  }
  
}
