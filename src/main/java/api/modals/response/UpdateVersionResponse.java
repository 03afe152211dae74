/*
 * Declares no fields of its own, so only BaseResponse's fields are read.
 */
package api.modals.response;

import api.modals.BaseResponse;

import java.io.Serializable;

public class UpdateVersionResponse extends BaseResponse implements Serializable {
}
