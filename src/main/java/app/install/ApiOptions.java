package app.install;

/**
 * Options passed when an API client is created.
 */
public interface ApiOptions {
}
