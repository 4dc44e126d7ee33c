/*
 * Describes one node of the sport tree from the payload. Its kind string decides whether the node
 * is a sport or a segment, and nodes order by sortOrder.
 */
package com.meldalor.sdk.tablet.line.response;

import android.text.TextUtils;

public class JsSport implements Comparable<JsSport> {

    private int id;
    private Integer parentId;
    private String kind;
    private String sortOrder;
    private String name;

    public int getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getKind() {
        return kind;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public String getName() {
        return name;
    }

    public boolean isDiscipline() {
        return "sport".equalsIgnoreCase(kind);
    }

    public boolean isTournament() {
        return "segment".equalsIgnoreCase(kind);
    }

    @Override
    public int compareTo(JsSport other) {
        // A null other gives 1, and an empty sortOrder on either side gives 0. Otherwise this is
        // plain String order, so "10" sorts before "9".
        return other == null ? 1 : TextUtils.isEmpty(sortOrder) || TextUtils.isEmpty(other.getSortOrder()) ? 0 : sortOrder.compareTo(other.getSortOrder());
    }
}
