/*
 * A page of messages together with a version string and a flag telling whether more data remains;
 * the message getter returns an empty list when none came, so callers can iterate without a null
 * check.
 */
package com.meldalor.sdk.inappmessaging.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.inappmessaging.model.InAppMessageDTO;

import java.util.Collections;
import java.util.List;

public class GetUnreadMessagesFromVersionResponse extends BaseJsAgentResponse {
    private String result;
    private String version;
    private boolean hasMoreData;
    private List<InAppMessageDTO> messages;

    public String getResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Primitive, so it reads false when the flag was absent.
     */
    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public List<InAppMessageDTO> getMessages() {
        return messages == null ? Collections.<InAppMessageDTO>emptyList() : messages;
    }
}
