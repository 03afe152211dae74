package app.db;

/**
 * Analytics features that the configuration can switch on.
 */
public enum FeatureFlags {
    SESSION_RESET_FLAG,
    AIB_PARAM_FLAG,
    SESSION_REFERRER_FLAG
}
