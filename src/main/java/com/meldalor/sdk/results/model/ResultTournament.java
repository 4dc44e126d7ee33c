/*
 * Serializable tournament record read from JSON. The JSON keys meldalorCompetitionId, sport,
 * meldalorSportId and events are mapped to renamed fields. The id strings are parsed to longs on
 * every read, and the event id list is never returned as null. Equality and hash use only the id,
 * and two null ids count as equal.
 */
package com.meldalor.sdk.results.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class ResultTournament implements Serializable {

    protected String id;
    @SerializedName("meldalorCompetitionId")
    protected String meldalorId;
    protected String name;
    @SerializedName("sport")
    protected String disciplineId;
    @SerializedName("meldalorSportId")
    protected String meldalorDisciplineId;
    @SerializedName("events")
    protected List<Long> eventIds;

    public long getId() {
        // Throws NumberFormatException for a null or non-numeric value. The same holds for every
        // other long getter here.
        return Long.parseLong(id);
    }

    public long getMeldalorId() {
        return Long.parseLong(meldalorId);
    }

    public String getName() {
        return name;
    }

    public long getDisciplineId() {
        return Long.parseLong(disciplineId);
    }

    public long getMeldalorDisciplineId() {
        return Long.parseLong(meldalorDisciplineId);
    }

    public List<Long> getEventIds() {
        // Returns the stored list when there is one, so changes made through the returned list
        // affect this tournament.
        return eventIds == null ? Collections.<Long>emptyList() : eventIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ResultTournament that = (ResultTournament) o;
        // Handles null ids, unlike ResultEvent, whose equals requires a non-null id.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
