package listener;

/**
 * Told the result code of a closed sheet, such as 0 after a favourite was saved or removed.
 */
public interface ResultListener {
    void onResult(int result);
}
