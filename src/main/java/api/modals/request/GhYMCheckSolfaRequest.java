package api.modals.request;

import api.modals.BaseRequest;

/**
 * Body of APIInterface.GhYMCheckSolfa. No code builds one yet, so it carries only the base request id.
 */
public class GhYMCheckSolfaRequest extends BaseRequest {
}
