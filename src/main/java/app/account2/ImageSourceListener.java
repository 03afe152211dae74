package app.account2;

/**
 * Activities that contain this fragment must implement the
 * {@link ImageSourceListener} interface
 * to handle interaction events.
 */

public interface ImageSourceListener {
    /**
     * itemPosition is 1 for camera and 2 for gallery; imageId is the item_count, 1 back and 2
     * front.
     */
    void onImageSourceSelected(final int itemPosition, int imageId);
}
