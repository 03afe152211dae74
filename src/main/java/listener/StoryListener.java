package listener;

/**
 * Owner of an open story dialog.
 */
public interface StoryListener {
}
