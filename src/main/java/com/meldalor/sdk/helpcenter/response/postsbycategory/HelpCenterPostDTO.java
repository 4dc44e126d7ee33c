/*
 * Read-only view of one help-center post, shared by the compact and full post lists and by
 * text-search results. Most getters return their field as stored. published and relatedPosts get
 * defaults when absent, while foundFragments does not, so null-safety differs from getter to
 * getter.
 */
package com.meldalor.sdk.helpcenter.response.postsbycategory;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

public class HelpCenterPostDTO {
    private String                        id;
    private String                        alias;
    private String                        kind;
    private String                        category;
    private String                        caption;
    private String                        description;
    /**
     * Primitive, so it can never be null and reads false unless set.
     */
    private boolean                       featured;
    private Long                          viewCount;
    private Long                          sortOrder;
    private String                        text;
    private String                        shortName;
    private Boolean                       published;
    /**
     * Kept as a raw Gson tree rather than mapped to typed fields; callers walk it themselves.
     */
    private JsonObject                    visualEditorData;
    private List<String>                  relatedPosts;
    private List<HelpCenterFragmentDTO>   foundFragments;

    public String getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public String getKind() {
        return kind;
    }

    public String getCategory() {
        return category;
    }

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public boolean isFeatured() {
        return featured;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public Long getSortOrder() {
        return sortOrder;
    }

    public String getText() {
        return text;
    }

    public String getShortName() {
        return shortName;
    }

    public JsonObject getVisualEditorData() {
        return visualEditorData;
    }

    /**
     * Unlike getRelatedPosts, this returns null rather than an empty list when no fragments were
     * set, so callers must check before iterating.
     */
    public List<HelpCenterFragmentDTO> getFoundFragments() {
        return foundFragments;
    }

    /**
     * A missing value counts as published: null yields true, and otherwise the stored flag is
     * unboxed.
     */
    public boolean isPublished() {
        return published == null ? true : published;
    }

    /**
     * Returns an empty immutable list when absent; callers must not try to add to the result.
     */
    public List<String> getRelatedPosts() {
        return relatedPosts == null ? Collections.emptyList() : relatedPosts;
    }
}
