package cards;

/**
 * Marks the screen that lists the cards of one category; the list's rows open the card payment for
 * the tapped card on it.
 */
public interface SubCardClickListener {
}
