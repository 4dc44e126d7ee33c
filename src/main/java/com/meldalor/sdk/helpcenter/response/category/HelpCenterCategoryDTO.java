/*
 * Holds one help-center category as read-only fields. Each getter returns its field as stored with
 * no default applied, so any value that was never set comes back null; that includes the boxed
 * sortOrder.
 */
package com.meldalor.sdk.helpcenter.response.category;

public class HelpCenterCategoryDTO {
    private String id;
    private String alias;
    private String parent;
    private String categoryType;
    private String caption;
    private String description;
    private Long sortOrder;
    private String icon;

    public String getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public String getParent() {
        return parent;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public Long getSortOrder() {
        return sortOrder;
    }

    public String getIcon() {
        return icon;
    }
}
