/*
 * Broadcast URL response that adds, to the common JS-Agent fields, the translation, stream and
 * page addresses as strings, the match center addresses with their height-to-width ratio, the
 * show-on-start flag and an optional error.
 */
package com.meldalor.sdk.features.broadcasting.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

import java.util.List;

public class UrlResponse extends BaseJsAgentResponse {
    private String translationUrl;
    private String streamUrl;
    private String pageUrl;
    private List<String> matchCenterUrls;
    private Double mcHeightByWidth; // высота mc относительно ширины
    private boolean showOnStart;
    private UrlError error;

    public String getTranslationUrl() {
        return translationUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * May be null when the JSON has no such array; unlike MatchCenterBundle.getUris, no empty-list
     * fallback is applied here.
     */
    public List<String> getMatchCenterUrls() {
        return matchCenterUrls;
    }

    public Double getMcHeightByWidth() {
        return mcHeightByWidth;
    }

    public boolean shouldShowOnStart() {
        return showOnStart;
    }

    public UrlError getError() {
        return error;
    }
}
