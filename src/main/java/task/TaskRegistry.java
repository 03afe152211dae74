package task;

/**
 * The registry a task factory creates its task for.
 */
public final class TaskRegistry {
}
