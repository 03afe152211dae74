package api.modals.request;

import api.modals.BaseRequest;

/**
 * Body of APIInterface.UpdateVersion. No code builds one yet, so it carries only the base request id.
 */
public class UpdateVersionRequest extends BaseRequest {
}
