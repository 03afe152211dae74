package app.account2;

/**
 * The activity that hosts the profile upgrade steps; the steps call back into it to move between
 * steps.
 */
public interface ConfirmHost {
}
