package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A message that keeps the fields it does not know, tag and value as read, and writes them back.
 */
public abstract class ProtoMessage<M extends ProtoMessage<M>> extends ProtoCachedMessage {
    /**
     * Each unknown field's bytes, its tag included; null while there are none.
     */
    public List<ByteBuffer> unknownFields;

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (unknownFields != null) {
            for (ByteBuffer field : unknownFields) {
                size += field.remaining();
            }
        }
        return size;
    }

    @Override
    public void writeTo(ProtoOutput output) throws ProtoException {
        if (unknownFields != null) {
            for (ByteBuffer field : unknownFields) {
                output.writeRawBytes(field.array(), field.arrayOffset() + field.position(), field.remaining());
            }
        }
    }

    /**
     * Reads every field as unknown; generated subclasses read their own fields.
     */
    @Override
    public ProtoCachedMessage mergeFrom(ProtoInput input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && parseUnknownField(input, tag));
        return this;
    }

    /**
     * Messages of one class are equal when the fields they keep are.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(unknownFields, ((ProtoMessage<?>) o).unknownFields);
    }

    @Override
    public int hashCode() {
        return 31 * getClass().getName().hashCode() + Objects.hashCode(unknownFields);
    }

    /**
     * Keeps the field whose tag was just read. Returns false at the end of a group.
     */
    public boolean parseUnknownField(ProtoInput input, int tag) throws IOException {
        int start = input.getPosition() - ProtoOutput.computeRawVarint32Size(tag);
        if (!input.skipField(tag)) {
            return false;
        }
        if (unknownFields == null) {
            unknownFields = new ArrayList<>();
        }
        unknownFields.add(ByteBuffer.wrap(input.getData(start, input.getPosition() - start)));
        return true;
    }
}
