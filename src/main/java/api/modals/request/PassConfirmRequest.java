package api.modals.request;

import api.modals.BaseRequest;

/**
 * Body of APIInterface.confirmPassSend. No code builds one yet, so it carries only the base request id.
 */
public class PassConfirmRequest extends BaseRequest {
}
