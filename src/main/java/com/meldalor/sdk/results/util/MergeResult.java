/*
 * Three flags tell whether a merge into ResolvedResultsResponse added disciplines, tournaments or
 * events whose ids were not indexed before, and hasNewData() is true when any of them is.
 */
package com.meldalor.sdk.results.util;

public class MergeResult {

    private boolean hasNewDisciplines;

    private boolean hasNewTournaments;

    private boolean hasNewEvents;

    /**
     * ORs each flag, so a true is never cleared here, e.g. {true,false,false} merged with
     * {false,false,true} gives {true,false,true}; only the setters can turn a flag back to false.
     */
    public void merge(MergeResult other) {
        this.hasNewDisciplines = this.hasNewDisciplines || other.hasNewDisciplines;
        this.hasNewTournaments = this.hasNewTournaments || other.hasNewTournaments;
        this.hasNewEvents = this.hasNewEvents || other.hasNewEvents;
    }

    public boolean hasNewData() {
        return hasNewDisciplines || hasNewTournaments || hasNewEvents;
    }

    public boolean hasNewDisciplines() {
        return hasNewDisciplines;
    }

    public void setHasNewDisciplines(boolean hasNewDisciplines) {
        this.hasNewDisciplines = hasNewDisciplines;
    }

    public boolean hasNewTournaments() {
        return hasNewTournaments;
    }

    public void setHasNewTournaments(boolean hasNewTournaments) {
        this.hasNewTournaments = hasNewTournaments;
    }

    public boolean hasNewEvents() {
        return hasNewEvents;
    }

    public void setHasNewEvents(boolean hasNewEvents) {
        this.hasNewEvents = hasNewEvents;
    }
}
