package app.adapter;

/**
 * Marks the screen that lists the customer's last operations (MultiTypeAdapter view type 7).
 */
public interface OperationListener {
}
