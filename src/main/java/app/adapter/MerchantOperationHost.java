package app.adapter;

/**
 * Marks the screen that lists merchant operations; MerchantOperationHolder casts it to
 * LastMerchantOperationActivity.
 */
public interface MerchantOperationHost {
}
