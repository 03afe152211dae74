/*
 * Declares nothing beyond what BaseResponse provides.
 */
package api.modals.response;

import api.modals.BaseResponse;

import java.io.Serializable;

public class PassCancelResponse extends BaseResponse implements Serializable {
}
