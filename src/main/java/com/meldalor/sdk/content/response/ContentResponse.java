/*
 * Carries a list of Content items with the inherited error fields.
 */
package com.meldalor.sdk.content.response;

import com.meldalor.sdk.content.model.Content;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;

import java.util.Collections;
import java.util.List;

public class ContentResponse extends BaseJsAgentResponse {
    private List<Content> contents;

    public List<Content> getContents() {
        // A list absent from the JSON leaves the field null, so it is read back as an empty list
        // and callers can iterate without a null check.
        return contents == null ? Collections.<Content>emptyList() : contents;
    }
}
