/*
 * Copies a plain tournament and attaches its discipline and its extended events, both held in
 * transient fields. The event id list is copied into a new list, so later changes to the source
 * list do not reach this copy.
 */
package com.meldalor.sdk.results.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class ExtendedResultTournament extends ResultTournament {

    protected transient ResultDiscipline discipline;
    protected transient List<ExtendedResultEvent> events;

    public ExtendedResultTournament(
            ResultTournament tournament, ResultDiscipline discipline, List<ExtendedResultEvent> events) {

        this.id = tournament.id;
        this.meldalorId = tournament.meldalorId;
        this.name = tournament.name;
        this.disciplineId = tournament.disciplineId;
        this.meldalorDisciplineId = tournament.meldalorDisciplineId;
        // A null id list stays null here, and getEventIds then returns an empty list instead.
        if (tournament.eventIds != null) {
            this.eventIds = new ArrayList<>(tournament.eventIds);
        }
        this.discipline = discipline;
        this.events = events;
    }

    public ResultDiscipline getDiscipline() {
        return discipline;
    }

    public List<ExtendedResultEvent> getEvents() {
        // Null events come back as an immutable empty list. Otherwise the stored list itself is
        // returned.
        return events == null ? Collections.emptyList() : events;
    }
}
