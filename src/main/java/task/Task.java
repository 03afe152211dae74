package task;

/**
 * A unit of work created by a task factory.
 */
public interface Task {
}
