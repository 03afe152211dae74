/*
 * Unsupported-operation exception naming the absent ApiFeature; its message is built on each call
 * as "Missing " plus the feature's string form.
 */
package app.install;

import feature.ApiFeature;

public final class MissingFeatureException
        extends UnsupportedOperationException {

    public final ApiFeature feature;

    public MissingFeatureException(ApiFeature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing " + feature;
    }

}
