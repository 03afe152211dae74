package listener;

/**
 * Owner of a story icon, asked to load or show the stories when the icon is tapped.
 */
public interface StoryCloseListener {
}
