package task;

/**
 * Creates the task of a registry.
 */
public interface TaskFactory {
    Task createTask(TaskRegistry registry);
}
