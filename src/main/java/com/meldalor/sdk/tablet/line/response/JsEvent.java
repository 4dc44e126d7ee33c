/*
 * Describes one event or announcement as read from the line payload: ids, sport and segment, team
 * names, start time and sort keys. getFullName picks a display name, and getStartTimeMillis
 * converts the start time from seconds to milliseconds. Instances sort by their sortOrder string.
 */
package com.meldalor.sdk.tablet.line.response;

import android.text.TextUtils;

import com.meldalor.core.util.GeneralUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsEvent implements Comparable<JsEvent> {

    private int id;
    private int num;
    private Integer parentId;
    private Integer sportId;
    private Integer kind;
    private String team1;
    private String team2;
    private int segmentId;
    private String segmentName;
    private String nameprefix;
    private String name;
    /**
     * Holds seconds as sent in the payload. Read it through getStartTimeMillis rather than
     * treating it as milliseconds.
     */
    @SerializedName("startTime") // payload contains "startTime" field
    private Long startTimeSeconds;
    private String place;
    private String sortOrder;
    private String segmentSortOrder;
    private List<Integer> tv;

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Integer getSportId() {
        return sportId;
    }

    public Integer getKind() {
        return kind;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getNameprefix() {
        return nameprefix;
    }

    public String getName() {
        return name;
    }

    /**
     * Falls back to team1 only when name is empty and team1 is not. Otherwise name is returned as
     * is, and it may itself be null or empty.
     */
    public String getFullName() {
        if (TextUtils.isEmpty(getName()) && !TextUtils.isEmpty(getTeam1())) {
            return getTeam1();
        } else {
            return getName();
        }
    }

    /**
     * Multiplies in long arithmetic: for example, 1500000000 seconds becomes 1500000000000 ms. A
     * missing start time stays null.
     */
    public Long getStartTimeMillis() {
        return startTimeSeconds == null ? null : startTimeSeconds * 1000L;
    }

    public String getPlace() {
        return place;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public String getSegmentSortOrder() {
        return segmentSortOrder;
    }

    /**
     * Returns the field as is, so it is null when the payload omits tv.
     */
    public List<Integer> getTv() {
        return tv;
    }

    /**
     * Compares sortOrder strings lexicographically; a null other yields 0. An empty sortOrder sorts
     * after a set one, and two empty ones compare as 0.
     */
    @Override
    public int compareTo(JsEvent other) {
        if (other == null) return 0;
        return GeneralUtils.compareSortOrder(sortOrder, other.getSortOrder());
    }

    @Override
    public String toString() {
        // Prints every field and quotes the string fields. Null fields print as null.
        return "JsEvent{"
                + "id=" + id
                + ", num=" + num
                + ", parentId=" + parentId
                + ", sportId=" + sportId
                + ", kind=" + kind
                + ", team1='" + team1 + '\''
                + ", team2='" + team2 + '\''
                + ", segmentId=" + segmentId
                + ", segmentName='" + segmentName + '\''
                + ", nameprefix='" + nameprefix + '\''
                + ", name='" + name + '\''
                + ", startTimeSeconds=" + startTimeSeconds
                + ", place='" + place + '\''
                + ", sortOrder='" + sortOrder + '\''
                + ", segmentSortOrder='" + segmentSortOrder + '\''
                + ", tv=" + tv
                + '}';
    }

}
