/*
 * Adds no fields of its own, so its body is whatever BaseRequest carries.
 */
package api.modals.request;

import api.modals.BaseRequest;

public class PendingRequestsCashOutRequest extends BaseRequest {
}
