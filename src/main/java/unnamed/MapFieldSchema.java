/*
 * Operations on map-typed message fields passed as untyped Objects: reading data and metadata,
 * immutability, merging, serialized size and creating new fields.
 */
package unnamed;

import java.util.Map;

public interface MapFieldSchema {

    Map<?, ?> forMapData(Object mapField);

    MapEntryMetadata<?, ?> forMapMetadata(Object mapDefaultEntry);

    Map<?, ?> asMapFieldMap(Object mapField);

    Object toImmutable(Object mapField);

    Object mergeFrom(Object destination, Object source);

    int getSerializedSize(int number, Object mapField, Object mapDefaultEntry);

    boolean isImmutable(Object mapField);

    Object newMapField(Object mapDefaultEntry);
}
