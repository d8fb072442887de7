package unnamed;

/**
 * A log in the common schema, one of those that a log is split into for the collector.
 */
public abstract class JsonEntry extends JsonEntity {
}
