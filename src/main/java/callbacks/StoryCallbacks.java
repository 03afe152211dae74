package callbacks;

/**
 * Host of the story pages, told when their images load or fail.
 */
public interface StoryCallbacks {
    void onFirstStoryLoaded();

    void onImageLoadFailed();
}
