package unnamed;

/**
 * A task with a priority; tasks order by it, the most urgent first.
 */
public interface PriorityProvider extends Comparable<Object> {

    TaskPriority getPriority();
}
