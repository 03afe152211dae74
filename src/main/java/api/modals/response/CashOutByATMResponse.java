/*
 * Adds no fields; a reply of this type carries only the BaseResponse part.
 */
package api.modals.response;

import api.modals.BaseResponse;

import java.io.Serializable;

public class CashOutByATMResponse extends BaseResponse implements Serializable {

    public CashOutByATMResponse() {
    }
}
