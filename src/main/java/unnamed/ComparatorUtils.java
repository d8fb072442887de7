package unnamed;

/**
 * Task priorities, least urgent first, and the ordering of tasks by them.
 */
public enum ComparatorUtils {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE;

    /** Orders the more urgent task first; a task with no priority counts as NORMAL. */
    public static int compareTo(Cancellable self, Object other) {
        ComparatorUtils otherPriority = other instanceof Cancellable ? ((Cancellable) other).getPriority() : NORMAL;
        return otherPriority.ordinal() - self.getPriority().ordinal();
    }
}
