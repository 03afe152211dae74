package app.adapter;

/**
 * Marks the screen that lists the charities; a tapped charity opens its donation form on it.
 */
public interface DonationListener {
}
