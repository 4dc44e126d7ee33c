/*
 * Response to a promo code request, adding one integer logic error code to the common JS-Agent
 * response fields.
 */
package com.meldalor.sdk.features.bonuses.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class PromoCodeUseResponse extends BaseJsAgentResponse {

    /**
     * LogicErrorCodes from JS-Agent
     */
    private int logicErrorCode;

    public int getLogicErrorCode() {
        return logicErrorCode;
    }
}
