package welvito.ui;

/**
 * Marks the screen that an inquiry result sheet is opened from and that takes the inquired amount.
 */
public interface InquiryResultHost {
}
