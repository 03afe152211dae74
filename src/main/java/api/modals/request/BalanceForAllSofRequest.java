/*
 * Adds no fields, so when serialized it carries only what it inherits from BaseRequest.
 */
package api.modals.request;

import api.modals.BaseRequest;

public class BalanceForAllSofRequest extends BaseRequest {
}
