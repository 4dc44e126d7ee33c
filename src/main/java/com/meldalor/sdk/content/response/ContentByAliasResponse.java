/*
 * Carries one Content item along with the error code, message and value inherited from
 * BaseJsAgentResponse.
 */
package com.meldalor.sdk.content.response;

import com.meldalor.sdk.content.model.Content;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class ContentByAliasResponse extends BaseJsAgentResponse {
    private Content content;

    public Content getContent() {
        return content;
    }
}
