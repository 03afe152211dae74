/*
 * Declares no fields of its own; only BaseRequest's content goes into the body.
 */
package api.modals.request;

import api.modals.BaseRequest;

public class YemenWifiRequest extends BaseRequest {
}
