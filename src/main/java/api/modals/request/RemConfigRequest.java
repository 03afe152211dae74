/*
 * Declares nothing beyond BaseRequest, so only that class's content is sent.
 */
package api.modals.request;

import api.modals.BaseRequest;

public class RemConfigRequest extends BaseRequest {
}
