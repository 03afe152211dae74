package app.adapter;

/**
 * Marks the screen that lists the passes; PassCodeHolder and ClickHandler cast it to PassMainActivity.
 */
public interface PassListener {
}
