/*
 * Holds one Content item plus a raw result string, without any inherited error fields.
 */
package com.meldalor.sdk.content.response;

import com.meldalor.sdk.content.model.Content;

public class ContentByIdResponse {
    private Content content;
    private String result;

    public Content getContent() {
        return content;
    }

    public String getResult() {
        return result;
    }
}
