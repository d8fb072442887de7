package unnamed;

/**
 * Task priorities, least urgent first, and the ordering of tasks by them.
 */
public enum TaskPriority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE;

    /** Orders the more urgent task first; a task with no priority counts as NORMAL. */
    public static int compareTo(PriorityProvider self, Object other) {
        TaskPriority otherPriority = other instanceof PriorityProvider ? ((PriorityProvider) other).getPriority() : NORMAL;
        return otherPriority.ordinal() - self.getPriority().ordinal();
    }
}
