/*
 * Read-only settings block carried by the settings response. Every field is boxed and returned
 * unchanged, so each getter may return null when the value is absent.
 */
package com.meldalor.sdk.helpcenter.response.settings;

public class HelpCenterSettingsDataResponse {
    private Boolean  showFeedback;
    private Boolean  showViewPostsCount;
    private String   dictionary;
    private Integer  postsSortOrder;
    private HelpCenterSettingsRelatedPostsDTO relatedPosts;

    /**
     * Returns Boolean, not boolean: unboxing a null result into a primitive throws
     * NullPointerException, so check for null first; the same holds for isShowViewPostsCount.
     */
    public Boolean isShowFeedback() {
        return showFeedback;
    }

    public Boolean isShowViewPostsCount() {
        return showViewPostsCount;
    }

    public String getDictionary() {
        return dictionary;
    }

    public Integer getPostsSortOrder() {
        return postsSortOrder;
    }

    public HelpCenterSettingsRelatedPostsDTO getRelatedPosts() {
        return relatedPosts;
    }
}
