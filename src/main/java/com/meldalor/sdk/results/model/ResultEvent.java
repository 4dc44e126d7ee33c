/*
 * Serializable result event read from JSON. Raw status codes map to a Status, and the start time
 * is converted from seconds to milliseconds. The score string is split into integer pairs:
 * getScores collects each "a:b" or "a-b" match in order, the first pair is the primary score and
 * the rest are secondary. Equality and hash use only the id and expect it to be non-null.
 */
package com.meldalor.sdk.results.model;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class ResultEvent implements Serializable {

    public enum Status {

        PENDING,
        LIVE,
        FINISHED,
        CANCELLED,
        ABANDONED,
        UNKNOWN;

        /**
         * Several raw codes map to the same status. Codes that are not listed, such as 5 or 6,
         * fall back to UNKNOWN.
         */
        private static SparseArray<Status> statuses = new SparseArray<>();

        static {
            statuses.put(0, PENDING);
            statuses.put(1, PENDING);
            statuses.put(8, PENDING);
            statuses.put(2, LIVE);
            statuses.put(7, LIVE);
            statuses.put(3, FINISHED);
            statuses.put(4, CANCELLED);
            statuses.put(9, ABANDONED);
        }

        static Status getByCode(int code) {
            Status status = statuses.get(code);
            return status == null ? UNKNOWN : status;
        }
    }

    /**
     * Each match is two runs of digits joined by a colon or a hyphen. For example, "2:1 (1-0)"
     * gives (2,1) and then (1,0).
     */
    private static final String PATTERN_SCORE = "(\\d++)[:-](\\d++)";

    protected String id;
    protected String name;
    @SerializedName("startTime")
    protected long startTimeSeconds;
    @SerializedName("status")
    protected int statusCode;
    protected String score;
    protected String comment1;
    protected String comment2;
    protected String comment3;
    protected String goalOrder;

    public long getId() {
        return Long.parseLong(id);
    }

    public String getName() {
        return this.name;
    }

    public long getStartTimeMillis() {
        // Multiplies as a long, so 1500 seconds becomes 1500000 ms without int overflow.
        return startTimeSeconds * 1000;
    }

    public Status getStatus() {
        return Status.getByCode(statusCode);
    }

    public Pair<Integer, Integer> getPrimaryScore() {
        final List<Pair<Integer, Integer>> scores = getScores();
        // Null when the score is empty or contains no matching pair. For "2:1 (1-0)" it is (2,1).
        return scores.isEmpty() ? null : scores.get(0);
    }

    public List<Pair<Integer,Integer>> getSecondaryScores() {
        final List<Pair<Integer, Integer>> scores = getScores();
        // The sublist is a view of the fresh list that getScores builds, so it shares nothing with
        // other calls. For "2:1 (1-0)" it holds only (1,0).
        return scores.size() <= 1 ? Collections.<Pair<Integer, Integer>>emptyList() : scores.subList(1, scores.size());
    }

    /**
     * Keeps the order comment1, comment2, comment3 and skips any that are null or empty.
     */
    public List<String> getComments() {
        final List<String> list = new ArrayList<>();

        if (!TextUtils.isEmpty(comment1)) {
            list.add(comment1);
        }
        if (!TextUtils.isEmpty(comment2)) {
            list.add(comment2);
        }
        if (!TextUtils.isEmpty(comment3)) {
            list.add(comment3);
        }

        return list;
    }

    public String getGoalOrder() {
        return goalOrder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ResultEvent event = (ResultEvent) o;
        // Throws NullPointerException if this event's id is null.
        return id.equals(event.id);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if this event's id is null.
        return id.hashCode();
    }

    private List<Pair<Integer,Integer>> getScores() {
        // A null or empty score gives an immutable empty list.
        if (TextUtils.isEmpty(score)) {
            return Collections.emptyList();
        }

        final List<Pair<Integer, Integer>> list = new ArrayList<>();
        final Matcher matcher = Pattern.compile(PATTERN_SCORE).matcher(score);
        while (matcher.find()) {
            // The pattern defines exactly two groups, so every match adds one pair.
            if (matcher.groupCount() == 2) {
                // parseInt throws NumberFormatException if a digit run goes past the int range,
                // for example 3000000000.
                list.add(new Pair<>(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2))));
            }
        }

        return list;
    }
}
