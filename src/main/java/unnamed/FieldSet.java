/*
 * Holds protocol buffer field values keyed by descriptor in a SmallSortedMap, and provides type
 * checking, copying, merging and wire-size computation over them. setField type-checks each value
 * and copies repeated lists before storing them. mergeEntry folds in another set's entries: it
 * appends repeated elements, merges message values and replaces scalars. Size and initialization
 * checks walk the map's array entries first and then its overflow entries. makeImmutable freezes
 * the map once, and the shared empty instance is built already frozen. getField and mergeEntry
 * hand a LazyField value to LazyField.throwUnsupported and never return or merge it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FieldSet<FieldDescriptorType extends FieldDescriptor<FieldDescriptorType>> {
    /**
     * A single empty, frozen set built by the boolean constructor. emptySet casts and returns this
     * same object for any descriptor type.
     */
    public static final FieldSet DEFAULT_INSTANCE = new FieldSet(true);
    /**
     * Set by setField when a LazyField is stored, and copied by clone. When it is set, iterator
     * and descendingIterator wrap their entries in LazyEntryIterator.
     */
    public boolean containsLazyField;
    /**
     * Guards makeImmutable so the map is frozen only once.
     */
    public boolean isImmutable;
    public final SmallSortedMap<FieldDescriptorType, Object> fields;

    public FieldSet() {
        this.containsLazyField = false;
        this.fields = SmallSortedMap.newInstance(16);
    }

    /**
     * The argument's value is never read. Any call yields an empty map that is immediately made
     * immutable.
     */
    public FieldSet(boolean empty) {
        this.containsLazyField = false;
        this.fields = SmallSortedMap.newInstance(0);
        makeImmutable();
    }

    public static <T extends FieldDescriptor<T>> FieldSet<T> emptySet() {
        return (FieldSet<T>) DEFAULT_INSTANCE;
    }

    /**
     * Only Message values, copied via clone, and byte arrays, copied into a fresh array of the
     * same length, are duplicated. Anything else, including boxed numbers, strings and ByteString,
     * comes back as the same object.
     */
    public static Object cloneIfMutable(Object value) {
        if (value instanceof Message) {
            return ((Message) value).clone();
        }
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            byte[] copy = new byte[bytes.length];
            System.arraycopy(bytes, 0, copy, 0, bytes.length);
            return copy;
        }
        return value;
    }

    /**
     * Maps the field's Java type to the value classes it accepts. For example, ENUM accepts an
     * Integer or EnumLite, BYTE_STRING a ByteString or byte[], and MESSAGE a MessageLite or
     * LazyField. A mismatch, or a type outside the switch, throws IllegalArgumentException.
     */
    public static void verifyType(FieldType type, Object value) {
        boolean isValid;
        ProtoInternal.checkNotNull(value);
        switch (type.getJavaType()) {
            case INT:
                isValid = value instanceof Integer;
                break;
            case LONG:
                isValid = value instanceof Long;
                break;
            case FLOAT:
                isValid = value instanceof Float;
                break;
            case DOUBLE:
                isValid = value instanceof Double;
                break;
            case BOOLEAN:
                isValid = value instanceof Boolean;
                break;
            case STRING:
                isValid = value instanceof String;
                break;
            case BYTE_STRING:
                isValid = (value instanceof ByteString) || (value instanceof byte[]);
                break;
            case ENUM:
                isValid = (value instanceof Integer) || (value instanceof EnumLite);
                break;
            case MESSAGE:
                isValid = (value instanceof MessageLite) || (value instanceof LazyField);
                break;
            default:
                isValid = false;
                break;
        }
        if (!isValid) {
            throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
        }
    }

    /**
     * Non-message fields always count as initialized. A repeated message field needs every list
     * element initialized, and a single message defers to its own isInitialized. A LazyField
     * counts as initialized without being parsed. Any other value under a MESSAGE descriptor
     * throws.
     */
    public static boolean isInitialized(Map.Entry entry) {
        FieldDescriptor descriptor = (FieldDescriptor) entry.getKey();
        if (descriptor.getLiteJavaType() != JavaType.MESSAGE) {
            return true;
        }
        if (descriptor.isRepeated()) {
            for (MessageLite messageLite : (List<MessageLite>) entry.getValue()) {
                if (!messageLite.isInitialized()) {
                    return false;
                }
            }
            return true;
        }
        Object value = entry.getValue();
        if (value instanceof MessageLite) {
            return ((MessageLite) value).isInitialized();
        }
        if (value instanceof LazyField) {
            return true;
        }
        throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
    }

    /**
     * Stops at the first uninitialized entry, checking array entries before overflow entries. An
     * empty set returns true.
     */
    public final boolean isInitialized() {
        for (int i = 0; i < this.fields.getNumArrayEntries(); i++) {
            if (!isInitialized(this.fields.getArrayEntryAt(i))) {
                return false;
            }
        }
        for (Map.Entry<FieldDescriptorType, Object> entry : this.fields.getOverflowEntries()) {
            if (!isInitialized(entry)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object clone() {
        // Entries are re-added through setField, so each value is type-checked again and each
        // repeated list gets a new ArrayList. setField itself makes no copy of single values or
        // list elements. The copy starts mutable even when this set is immutable.
        FieldSet<FieldDescriptorType> clone = new FieldSet<>();
        for (int i = 0; i < this.fields.getNumArrayEntries(); i++) {
            Map.Entry<FieldDescriptorType, Object> entry = this.fields.getArrayEntryAt(i);
            clone.setField(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<FieldDescriptorType, Object> entry : this.fields.getOverflowEntries()) {
            clone.setField(entry.getKey(), entry.getValue());
        }
        clone.containsLazyField = this.containsLazyField;
        return clone;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof FieldSet) {
            FieldSet<?> other = (FieldSet) o;
            return this.fields.equals(other.fields);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    /**
     * A packed repeated field writes one tag and one length prefix before the element bodies. For
     * example, field 5 holding int32 values 1 and 300 has 1 + 2 = 3 data bytes, plus 1 tag byte
     * and 1 length byte, for 5 bytes in all. An unpacked repeated field pays a full tag for each
     * element, so an empty unpacked list costs 0.
     */
    public static int computeFieldSize(FieldDescriptor<?> fieldDescriptor, Object value) {
        FieldType type = fieldDescriptor.getLiteType();
        int number = fieldDescriptor.getNumber();
        if (fieldDescriptor.isRepeated()) {
            boolean packed = fieldDescriptor.isPacked();
            int dataSize = 0;
            List list = (List) value;
            if (packed) {
                for (Object element : list) {
                    dataSize += computeElementSize(type, element);
                }
                return CodedOutputStream.computeTagSize(number) + dataSize + CodedOutputStream.computeLengthSize(dataSize);
            }
            for (Object element : list) {
                dataSize += computeFieldSizeWithTag(type, number, element);
            }
            return dataSize;
        }
        return computeFieldSizeWithTag(type, number, value);
    }

    /**
     * For a GROUP, the doubled tag size is added to computeGroupSizeNoTag's body size. For
     * example, field 3 costs 2 tag bytes plus the body.
     */
    public static int computeFieldSizeWithTag(FieldType fieldType, int number, Object value) {
        int size = CodedOutputStream.computeTagSize(number);
        if (fieldType == FieldType.GROUP) {
            ProtoInternal.checkNotNull((MessageLite) value);
            // a group carries both a start and an end tag
            size <<= 1;
        }
        return size + computeElementSize(fieldType, value);
    }

    /**
     * Casts value to the class that matches the wire type, so a value of the wrong class fails
     * with ClassCastException. STRING and BYTES also accept a ByteString, and MESSAGE accepts a
     * LazyField. ENUM sizes either an EnumLite's number or a plain Integer.
     */
    public static int computeElementSize(FieldType type, Object value) {
        switch (type) {
            case DOUBLE:
                return CodedOutputStream.computeDoubleSizeNoTag(((Double) value).doubleValue());
            case FLOAT:
                return CodedOutputStream.computeFloatSizeNoTag(((Float) value).floatValue());
            case INT64:
                return CodedOutputStream.computeInt64SizeNoTag(((Long) value).longValue());
            case UINT64:
                return CodedOutputStream.computeUInt64SizeNoTag(((Long) value).longValue());
            case INT32:
                return CodedOutputStream.computeInt32SizeNoTag(((Integer) value).intValue());
            case FIXED64:
                return CodedOutputStream.computeFixed64SizeNoTag(((Long) value).longValue());
            case FIXED32:
                return CodedOutputStream.computeFixed32SizeNoTag(((Integer) value).intValue());
            case BOOL:
                return CodedOutputStream.computeBoolSizeNoTag(((Boolean) value).booleanValue());
            case GROUP:
                return CodedOutputStream.computeGroupSizeNoTag((MessageLite) value);
            case MESSAGE:
                if (value instanceof LazyField) {
                    return CodedOutputStream.computeLazyFieldSizeNoTag((LazyField) value);
                }
                return CodedOutputStream.computeMessageSizeNoTag((MessageLite) value);
            case STRING:
                if (value instanceof ByteString) {
                    return CodedOutputStream.computeBytesSizeNoTag((ByteString) value);
                }
                return CodedOutputStream.computeStringSizeNoTag((String) value);
            case BYTES:
                if (value instanceof ByteString) {
                    return CodedOutputStream.computeBytesSizeNoTag((ByteString) value);
                }
                return CodedOutputStream.computeByteArraySizeNoTag((byte[]) value);
            case UINT32:
                return CodedOutputStream.computeUInt32SizeNoTag(((Integer) value).intValue());
            case SFIXED32:
                return CodedOutputStream.computeSFixed32SizeNoTag(((Integer) value).intValue());
            case SFIXED64:
                return CodedOutputStream.computeSFixed64SizeNoTag(((Long) value).longValue());
            case SINT32:
                return CodedOutputStream.computeSInt32SizeNoTag(((Integer) value).intValue());
            case SINT64:
                return CodedOutputStream.computeSInt64SizeNoTag(((Long) value).longValue());
            case ENUM:
                if (value instanceof EnumLite) {
                    return CodedOutputStream.computeEnumSizeNoTag(((EnumLite) value).getNumber());
                }
                return CodedOutputStream.computeEnumSizeNoTag((Integer) value);
            default:
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }
    }

    /**
     * A single, non-repeated message entry is sized directly with its tag, and a LazyField is
     * sized without being parsed. Every other entry, including repeated messages, falls through to
     * computeFieldSize.
     */
    public static int computeEntrySize(Map.Entry entry) {
        FieldDescriptor descriptor = (FieldDescriptor) entry.getKey();
        Object value = entry.getValue();
        if (descriptor.getLiteJavaType() == JavaType.MESSAGE && !descriptor.isRepeated() && !descriptor.isPacked()) {
            int number = descriptor.getNumber();
            if (value instanceof LazyField) {
                return CodedOutputStream.computeLazyFieldSizeWithTag(number, (LazyField) value);
            }
            return CodedOutputStream.computeMessageSizeWithTag(number, (MessageLite) value);
        }
        return computeFieldSize(descriptor, value);
    }

    /**
     * Sums computeEntrySize over array entries and then overflow entries; the result is 0 for an
     * empty set.
     */
    public final int getSerializedSize() {
        int size = 0;
        for (int i = 0; i < this.fields.getNumArrayEntries(); i++) {
            size += computeEntrySize(this.fields.getArrayEntryAt(i));
        }
        for (Map.Entry<FieldDescriptorType, Object> entry : this.fields.getOverflowEntries()) {
            size += computeEntrySize(entry);
        }
        return size;
    }

    public final void makeImmutable() {
        if (!this.isImmutable) {
            this.fields.makeImmutable();
            this.isImmutable = true;
        }
    }

    public final boolean isImmutable() {
        return this.isImmutable;
    }

    /**
     * For a repeated field, copies of each incoming element are appended to the stored list in
     * place, or to a new ArrayList if the field is absent, and the list is then put back. A single
     * message is copied in when absent; otherwise it is merged through the descriptor's
     * internalMergeFrom, using a builder for MessageLite values that are not Message. Scalars
     * replace the stored value.
     */
    public final void mergeEntry(Map.Entry<FieldDescriptorType, Object> entry) {
        FieldDescriptorType descriptor = entry.getKey();
        Object value = entry.getValue();
        // A LazyField source is not merged. The throw null after throwUnsupported ensures control
        // never reaches the branches below.
        if (value instanceof LazyField) {
            LazyField.throwUnsupported();
            throw null;
        } else if (descriptor.isRepeated()) {
            Object existingValue = getField(descriptor);
            if (existingValue == null) {
                existingValue = new ArrayList();
            }
            for (Object element : (List) value) {
                ((List) existingValue).add(cloneIfMutable(element));
            }
            this.fields.putEntry(descriptor, existingValue);
        } else if (descriptor.getLiteJavaType() == JavaType.MESSAGE) {
            Object existingValue = getField(descriptor);
            if (existingValue == null) {
                this.fields.putEntry(descriptor, cloneIfMutable(value));
                return;
            }
            if (existingValue instanceof Message) {
                existingValue = descriptor.internalMergeFrom((Message) existingValue, (Message) value);
            } else {
                existingValue = descriptor.internalMergeFrom(((MessageLite) existingValue).toBuilder(), (MessageLite) value).build();
            }
            this.fields.putEntry(descriptor, existingValue);
        } else {
            this.fields.putEntry(descriptor, cloneIfMutable(value));
        }
    }

    /**
     * Merges each entry of other in map order, array entries before overflow entries.
     */
    public final void mergeFrom(FieldSet<FieldDescriptorType> other) {
        for (int i = 0; i < other.fields.getNumArrayEntries(); i++) {
            mergeEntry(other.fields.getArrayEntryAt(i));
        }
        for (Map.Entry<FieldDescriptorType, Object> entry : other.fields.getOverflowEntries()) {
            mergeEntry(entry);
        }
    }

    /**
     * Returns null when the field is absent. A stored LazyField goes to throwUnsupported and is
     * never returned.
     */
    public final Object getField(FieldDescriptorType descriptor) {
        Object o = this.fields.get(descriptor);
        if (o instanceof LazyField) {
            LazyField.throwUnsupported();
            throw null;
        }
        return o;
    }

    /**
     * A repeated field requires a List, which is copied into a new ArrayList with each element
     * type-checked; a single Integer given for a repeated field throws. A non-repeated value is
     * checked directly. All checks run before putEntry, so a failing value leaves the set
     * unchanged.
     */
    public final void setField(FieldDescriptorType descriptor, Object value) {
        if (descriptor.isRepeated()) {
            if (value instanceof List) {
                List<Object> newList = new ArrayList<>();
                newList.addAll((List) value);
                int size = newList.size();
                int i = 0;
                while (i < size) {
                    Object element = newList.get(i);
                    i++;
                    verifyType(descriptor.getLiteType(), element);
                }
                value = newList;
            } else {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }
        } else {
            verifyType(descriptor.getLiteType(), value);
        }
        // Only a top-level LazyField sets the flag; a list value is a fresh ArrayList and never
        // matches.
        if (value instanceof LazyField) {
            this.containsLazyField = true;
        }
        this.fields.putEntry(descriptor, value);
    }

    public final Iterator<Map.Entry<FieldDescriptorType, Object>> iterator() {
        if (this.containsLazyField) {
            return new LazyEntryIterator<>(this.fields.entrySet().iterator());
        }
        return this.fields.entrySet().iterator();
    }

    /**
     * Makes the same lazy-wrapping choice as iterator, but over the map's descending entry set.
     */
    public final Iterator<Map.Entry<FieldDescriptorType, Object>> descendingIterator() {
        if (this.containsLazyField) {
            return new LazyEntryIterator<>(this.fields.descendingEntrySet().iterator());
        }
        return this.fields.descendingEntrySet().iterator();
    }
}
