package app.adapter;

/**
 * Marks the screen that lists the platform apps; a tapped app row opens its link from it.
 */
public interface AppClickListener {
}
