/*
 * Holds one page of clubs: an integer count and the clubs read from the "results" key.
 */
package com.meldalor.sdk.clubs.response;

import com.meldalor.sdk.clubs.model.Club;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ClubsPaginatedResponse {

    private int count;
    @SerializedName("results")
    private List<Club> clubs;

    public int getCount() {
        return count;
    }

    /**
     * When the results are missing, this returns an empty immutable list instead of null.
     */
    public List<Club> getClubs() {
        return (clubs == null) ? Collections.<Club>emptyList() : clubs;
    }

}
