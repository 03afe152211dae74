/*
 * Adds no fields, so Gson fills only what BaseResponse declares.
 */
package api.modals.response;

import api.modals.BaseResponse;

import java.io.Serializable;

public class SendMunalRemittanceResponse extends BaseResponse implements Serializable {
}
