package api.modals.request;

import api.modals.BaseRequest;

/**
 * Body of APIInterface.CheckGRYMBalance. No code builds one yet, so it carries only the base request id.
 */
public class CheckGRYMBalanceRequest extends BaseRequest {
}
