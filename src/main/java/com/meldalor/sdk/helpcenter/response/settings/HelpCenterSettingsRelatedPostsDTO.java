/*
 * Read-only related-posts settings nested in the settings data. No defaults are applied, so each
 * boxed getter returns null when its value is unset.
 */
package com.meldalor.sdk.helpcenter.response.settings;

public class HelpCenterSettingsRelatedPostsDTO {
    private Boolean showRelatedPosts;
    private Integer maxCount;
    private String  caption;

    public String getCaption() {
        return caption;
    }

    public Boolean isShowRelatedPosts() {
        return showRelatedPosts;
    }

    public Integer getMaxCount() {
        return maxCount;
    }
}
