/*
 * Indexes one or more ResultsResponse payloads by id so that each event and tournament can be read
 * together with its discipline and tournament. Each merge() adds disciplines first, then builds an
 * ExtendedResultEvent for every event id a tournament lists and either wraps a new tournament
 * around those events or appends them to one already known. Later merges overwrite entries that
 * have equal ids. The new-entity flags of each merge are ORed into mergeResult until
 * clearMergeResult() starts a fresh one. merge and both query methods are synchronized on this
 * object, but the plain getters and id lookups take no lock.
 */
package com.meldalor.sdk.results.util;

import com.meldalor.sdk.results.model.ExtendedResultEvent;
import com.meldalor.sdk.results.model.ExtendedResultTournament;
import com.meldalor.sdk.results.model.ResultDiscipline;
import com.meldalor.sdk.results.model.ResultEvent;
import com.meldalor.sdk.results.model.ResultTournament;
import com.meldalor.sdk.results.response.ResultsResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResolvedResultsResponse {

    /**
     * LinkedHashMap keeps the order in which ids were first inserted, and replacing a value with
     * put keeps its old position.
     */
    private final Map<Long, ResultDiscipline> disciplines = new LinkedHashMap<>();

    private final Map<Long, ExtendedResultTournament> tournaments = new LinkedHashMap<>();

    /**
     * Holds only events that some tournament lists by id; an event in a response that no
     * tournament refers to is never stored.
     */
    private final Map<Long, ExtendedResultEvent> events = new LinkedHashMap<>();

    /**
     * Stays null until the first merge or clearMergeResult(), so after the no-arg constructor
     * getMergeResult() returns null.
     */
    private MergeResult mergeResult;

    public ResolvedResultsResponse() {
    }

    public ResolvedResultsResponse(ResultsResponse response) {
        merge(response);
    }

    /**
     * Returns the map's live values view, not a copy, so it reflects later merges.
     */
    public Collection<ResultDiscipline> getDisciplines() {
        return disciplines == null ? Collections.<ResultDiscipline>emptyList() : disciplines.values();
    }

    public Collection<ExtendedResultTournament> getTournaments() {
        return tournaments == null ? Collections.<ExtendedResultTournament>emptyList() :
                tournaments.values();
    }

    public Collection<ExtendedResultEvent> getEvents() {
        return events == null ? Collections.<ExtendedResultEvent>emptyList() : events.values();
    }

    /**
     * Returns null for an id that has not been merged.
     */
    public ResultDiscipline getDisciplineById(long disciplineId) {
        return disciplines == null ? null : disciplines.get(disciplineId);
    }

    public ExtendedResultTournament getTournamentById(long tournamentId) {
        return tournaments == null ? null : tournaments.get(tournamentId);
    }

    public ExtendedResultEvent getEventById(long eventId) {
        return events == null ? null : events.get(eventId);
    }

    /**
     * Clears mergeResult found so far
     */
    public void clearMergeResult() {
        // Replaces the object rather than resetting it, so a MergeResult taken earlier from
        // getMergeResult() keeps its flags.
        this.mergeResult = new MergeResult();
    }

    public MergeResult getMergeResult() {
        return mergeResult;
    }

    public synchronized void merge(ResultsResponse response) {
        if (mergeResult == null) {
            clearMergeResult();
        }
        Map<Long, ResultEvent> rawEvents = new HashMap<>();
        MergeResult freshMerge = new MergeResult();
        // Disciplines go in first because the tournaments below look theirs up by id across the
        // whole index, including disciplines from earlier merges.
        for (ResultDiscipline discipline : response.getDisciplines()) {
            // put returns null only for an id not yet indexed; the OR keeps the flag true once any
            // discipline in this response was new.
            boolean hasNewDisciplines =
                    disciplines.put(discipline.getId(), discipline) == null || freshMerge.hasNewDisciplines();
            freshMerge.setHasNewDisciplines(hasNewDisciplines);
        }
        // Events are only staged here: rawEvents.get below returns null for an id a tournament
        // lists but this response lacks, and that null is what the ExtendedResultEvent constructor
        // receives.
        for (ResultEvent event : response.getEvents()) {
            rawEvents.put(event.getId(), event);
        }
        for (ResultTournament resultTournament : response.getTournaments()) {
            // Null when the discipline id is not indexed; that null is passed on to the wrapped
            // events and tournament.
            ResultDiscipline discipline = disciplines.get(resultTournament.getDisciplineId());
            List<ExtendedResultEvent> extendedEvents = new ArrayList<>();
            List<ExtendedResultEvent> replacedEvents = new ArrayList<>();
            for (Long id : resultTournament.getEventIds()) {
                ExtendedResultEvent extendedEvent = new ExtendedResultEvent(
                        rawEvents.get(id),
                        discipline,
                        resultTournament
                );
                extendedEvents.add(extendedEvent);
                // An event id already indexed is replaced, and the old object is kept so that it
                // can be taken out of a known tournament's event list below.
                ExtendedResultEvent previousEvent = events.put(id, extendedEvent);
                if (previousEvent != null) replacedEvents.add(previousEvent);
                boolean hasNewEvents = previousEvent == null || freshMerge.hasNewEvents();
                freshMerge.setHasNewEvents(hasNewEvents);
            }
            // A tournament already known gets these events appended, replacing any already listed
            // with the same ids.
            if (tournaments.containsKey(resultTournament.getId())) {
                // The stored tournament keeps its own fields and discipline; only its events and
                // ids change, and no tournament flag is set for it.
                ExtendedResultTournament resolvedResultTournament =
                        tournaments.get(resultTournament.getId());
                // Removal matches by equals on the old objects, e.g. if the known tournament lists
                // events 1 and 2 and this response lists 2 and 3, the old 2 is dropped and the
                // list ends 1, new 2, 3.
                resolvedResultTournament.getEvents().removeAll(replacedEvents);
                resolvedResultTournament.getEvents().addAll(extendedEvents);
                // Removing then appending keeps each id once in list order, e.g. ids [1,2] merged
                // with [2,3] give [1,2,3].
                resolvedResultTournament.getEventIds().removeAll(resultTournament.getEventIds());
                resolvedResultTournament.getEventIds().addAll(resultTournament.getEventIds());
            } else {
                // containsKey has just been false, so put returns null and this branch always
                // flags a new tournament.
                boolean hasNewTournaments = tournaments.put(
                        resultTournament.getId(),
                        new ExtendedResultTournament(resultTournament, discipline, extendedEvents)
                ) == null || freshMerge.hasNewTournaments();
                freshMerge.setHasNewTournaments(hasNewTournaments);
            }
        }
        // Folded in only once the whole response is processed, so flags set by earlier merges stay
        // true.
        mergeResult.merge(freshMerge);
    }

    /**
     * Reached through ResultTournamentsQuery; it holds the lock for the whole scan and returns a
     * new list, but the elements are the indexed objects themselves, which later merges can still
     * change.
     */
    synchronized List<ExtendedResultTournament> queryTournaments(
            AbstractQuery.Restriction<ExtendedResultTournament> restriction) {

        List<ExtendedResultTournament> result = new ArrayList<>();

        for (ExtendedResultTournament tournament : getTournaments()) {
            if (restriction.isSatisfied(tournament)) {
                result.add(tournament);
            }
        }
        return result;
    }

    /**
     * Scans events in index insertion order; an empty index or no match yields an empty list.
     */
    synchronized List<ExtendedResultEvent> queryEvents(
            AbstractQuery.Restriction<ExtendedResultEvent> restriction) {

        List<ExtendedResultEvent> result = new ArrayList<>();
        for (ExtendedResultEvent event : getEvents()) {
            if (restriction.isSatisfied(event)) {
                result.add(event);
            }
        }
        return result;
    }
}
