/*
 * Adds no fields over BaseResponse and does not itself declare Serializable.
 */
package api.modals.response;

import api.modals.BaseResponse;

public class ChangeLanguageResponse extends BaseResponse {

    public ChangeLanguageResponse() {
    }
}
