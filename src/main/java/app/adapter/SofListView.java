package app.adapter;

/**
 * A sheet that lists sources of funds; its rows report the tapped source back to it.
 */
public interface SofListView {
}
