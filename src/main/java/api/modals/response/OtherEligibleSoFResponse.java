/*
 * Declares no fields; only the inherited BaseResponse fields get filled.
 */
package api.modals.response;

import api.modals.BaseResponse;

import java.io.Serializable;

public class OtherEligibleSoFResponse extends BaseResponse implements Serializable {
}
