package app.adapter;

/**
 * Marks the screen that lists notifications; ClickHandler casts it to NotificationsFragment.
 */
public interface NotificationActionHandler {
}
