/*
 * Holds one results payload as Gson reads it from the JSON keys named in the annotations: times in
 * seconds, a language code, and flat lists of disciplines, tournaments and events linked only by
 * ids. Getters turn every seconds field into milliseconds and give an empty list where a list key
 * was absent, so callers can iterate without null checks. resolve() hands the whole payload to
 * ResolvedResultsResponse, which joins events to their tournament and discipline.
 */
package com.meldalor.sdk.results.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.results.model.ResultDiscipline;
import com.meldalor.sdk.results.model.ResultEvent;
import com.meldalor.sdk.results.model.ResultTournament;
import com.meldalor.sdk.results.util.ResolvedResultsResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ResultsResponse extends BaseJsAgentResponse {

    @SerializedName(value = "generated")
    private long timestampSeconds;

    @SerializedName(value = "lineDate")
    private long lineDateSeconds;

    @SerializedName(value = "lastChangeTimeFromOffice")
    private long latestLineUpdateSeconds;

    /**
     * true, if this is archive response
     */
    private boolean isArchive;

    @SerializedName(value = "lastArchiveLineDate")
    private long latestArchiveLineDateSeconds;

    @SerializedName("lang")
    private String languageISO2;

    @SerializedName(value = "sports")
    private List<ResultDiscipline> disciplines;

    @SerializedName(value = "sections")
    private List<ResultTournament> tournaments;

    @SerializedName(value = "events")
    private List<ResultEvent> events;

    /**
     * Multiplies in long arithmetic, so 90 seconds becomes 90000 ms and an absent key, left at 0,
     * gives 0.
     */
    public long getTimestampMillis() {
        return timestampSeconds * 1000;
    }

    public long getLineDateMillis () {
        return lineDateSeconds * 1000;
    }

    /**
     * The field has no annotation, so Gson reads it from a JSON key of the same name and leaves it
     * false when that key is absent.
     */
    public boolean isArchive() {
        return isArchive;
    }

    public long getLatestArchiveLineDateMillis() {
        return latestArchiveLineDateSeconds * 1000;
    }

    public long getLatestLineUpdateMillis() {
        return latestLineUpdateSeconds * 1000;
    }

    public String getLanguageISO2() {
        return languageISO2;
    }

    /**
     * Returns the deserialized list itself rather than a copy, so a caller's changes show up in
     * this response; an absent key yields an immutable empty list.
     */
    public List<ResultDiscipline> getDisciplines() {
        return disciplines == null ? Collections.<ResultDiscipline>emptyList() : disciplines;
    }

    public List<ResultTournament> getTournaments() {
        return tournaments == null ? Collections.<ResultTournament>emptyList() : tournaments;
    }

    public List<ResultEvent> getEvents() {
        return events == null ? Collections.<ResultEvent>emptyList() : events;
    }

    /**
     * Builds a fresh index on every call; AbstractQuery.performOn keeps one per response so
     * repeated queries can reuse it.
     */
    public ResolvedResultsResponse resolve() {
        return new ResolvedResultsResponse(this);
    }
}
