/*
 * Empty generic type that only ties an extension value type to a ProtoMessage subtype.
 */
package unnamed;

public class ProtoExtension<ContainingType extends ProtoMessage, Type> {}
