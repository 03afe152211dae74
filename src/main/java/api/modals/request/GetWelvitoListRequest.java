/*
 * Request type that adds no fields or methods to what BaseRequest declares.
 */
package api.modals.request;

import api.modals.BaseRequest;

public class GetWelvitoListRequest extends BaseRequest {
}
