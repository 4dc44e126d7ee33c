/*
 * Selects the indexed events of a ResolvedResultsResponse that a restriction accepts. The static
 * factories build restrictions on an event's own id, name, start time and status, or on the id and
 * name of the tournament and discipline it was joined to at merge time. AbstractQuery's and, or
 * and not combine them, e.g. and(disciplineId(5), startTime(GE, t)) keeps events of discipline 5
 * that start at or after t milliseconds. query() only forwards to queryEvents, which scans every
 * indexed event under the index's lock.
 */
package com.meldalor.sdk.results.util;

import com.meldalor.sdk.results.model.ExtendedResultEvent;
import com.meldalor.sdk.results.model.ResultEvent;

import java.util.List;

public class ResultEventsQuery extends AbstractQuery<ExtendedResultEvent> {

    public ResultEventsQuery(Restriction<ExtendedResultEvent> restriction) {
        super(restriction);
    }

    @Override
    protected List<ExtendedResultEvent> query(ResolvedResultsResponse response) {
        // Each call returns a new list, so separate subscriptions never share a result list.
        return response.queryEvents(restriction);
    }

    /**
     * An event without a discipline reports -1, so it matches only disciplineId(-1).
     */
    public static Restriction<ExtendedResultEvent> disciplineId(long disciplineId) {
        return new DisciplineIdRestriction(disciplineId);
    }

    /**
     * An event with a null or empty name matches only a null or empty substring; CONTAINS quotes
     * the substring, so a character such as '.' matches only itself.
     */
    public static Restriction<ExtendedResultEvent> disciplineName(MatchingMode matchingMode,
                                                                  String substring) {
        return new DisciplineNameRestriction(matchingMode, substring);
    }

    /**
     * Uses the tournament the event was wrapped with when it was merged, not a later lookup in the
     * index.
     */
    public static Restriction<ExtendedResultEvent> tournamentId(long tournamentId) {
        return new TournamentIdRestriction(tournamentId);
    }

    public static Restriction<ExtendedResultEvent> tournamentName(MatchingMode matchingMode,
                                                                  String substring) {
        return new TournamentNameRestriction(matchingMode, substring);
    }

    public static Restriction<ExtendedResultEvent> eventId(long eventId) {
        return new EventIdRestriction(eventId);
    }

    public static Restriction<ExtendedResultEvent> eventName(MatchingMode matchingMode,
                                                             String substring) {
        return new EventNameRestriction(matchingMode, substring);
    }

    /**
     * timeMillis must be in milliseconds like getStartTimeMillis, e.g. GT with 1000 accepts an
     * event starting at 1001 but not one starting at 1000.
     */
    public static Restriction<ExtendedResultEvent> startTime(ComparisonOperator operator,
                                                             long timeMillis) {
        return new EventStartTimeRestriction(operator, timeMillis);
    }

    public static Restriction<ExtendedResultEvent> status(ResultEvent.Status status) {
        return new StatusRestriction(status);
    }

    private static final class EventStartTimeRestriction
            extends ComparisonRestriction<ExtendedResultEvent> {

        public EventStartTimeRestriction(ComparisonOperator operator, long timeMillis) {
            super(operator, timeMillis);
        }

        @Override
        public long getComparableNumeric(ExtendedResultEvent obj) {
            return obj.getStartTimeMillis();
        }
    }

    private static final class StatusRestriction implements Restriction<ExtendedResultEvent> {

        private ResultEvent.Status status;

        public StatusRestriction(ResultEvent.Status status) {
            this.status = status;
        }

        @Override
        public boolean isSatisfied(ExtendedResultEvent resultEvent) {
            // Compares enum constants by identity, so a null status matches only events whose
            // status is null.
            return resultEvent.getStatus() == status;
        }
    }

    private static final class EventNameRestriction extends NameRestriction<ExtendedResultEvent> {

        public EventNameRestriction(MatchingMode matchingMode, String substring) {
            super(matchingMode, substring);
        }

        @Override
        String getName(ExtendedResultEvent obj) {
            return obj.getName();
        }
    }

    private static final class EventIdRestriction extends IdRestriction<ExtendedResultEvent> {

        public EventIdRestriction(long targetId) {
            super(targetId);
        }

        @Override
        long getId(ExtendedResultEvent obj) {
            return obj.getId();
        }
    }

    private static final class TournamentNameRestriction extends NameRestriction<ExtendedResultEvent> {

        public TournamentNameRestriction(MatchingMode matchingMode, String substring) {
            super(matchingMode, substring);
        }

        @Override
        String getName(ExtendedResultEvent obj) {
            // A missing tournament gives a null name, which NameRestriction treats like an empty
            // one.
            return obj.getTournament() == null ? null : obj.getTournament().getName();
        }
    }

    private static final class TournamentIdRestriction extends IdRestriction<ExtendedResultEvent> {

        public TournamentIdRestriction(long targetId) {
            super(targetId);
        }

        @Override
        long getId(ExtendedResultEvent obj) {
            // A missing tournament reports -1, so tournamentId(-1) also selects events that have
            // none.
            return obj.getTournament() == null ? -1 : obj.getTournament().getId();
        }
    }

    private static final class DisciplineNameRestriction extends NameRestriction<ExtendedResultEvent> {

        public DisciplineNameRestriction(MatchingMode matchingMode, String substring) {
            super(matchingMode, substring);
        }

        @Override
        String getName(ExtendedResultEvent obj) {
            return obj.getDiscipline() == null ? null : obj.getDiscipline().getName();
        }
    }

    private static final class DisciplineIdRestriction extends IdRestriction<ExtendedResultEvent> {

        public DisciplineIdRestriction(long targetId) {
            super(targetId);
        }

        @Override
        long getId(ExtendedResultEvent obj) {
            return obj.getDiscipline() == null ? -1 : obj.getDiscipline().getId();
        }
    }
}
