/*
 * Adds nothing to BaseResponse and does not itself declare Serializable.
 */
package api.modals.response;

import api.modals.BaseResponse;

public class ConfirmProfilerUpgradeResponse  extends BaseResponse {

    public ConfirmProfilerUpgradeResponse() {
    }
}
