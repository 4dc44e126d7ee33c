/*
 * Selects tournaments from a ResolvedResultsResponse, covering every tournament merged so far,
 * using restrictions on a tournament's own id and name or on the id and name of its discipline;
 * these can be combined with AbstractQuery's and, or and not. query() forwards each run to
 * queryTournaments, which scans the index in insertion order under its lock.
 */
package com.meldalor.sdk.results.util;

import com.meldalor.sdk.results.model.ExtendedResultTournament;

import java.util.List;

public class ResultTournamentsQuery extends AbstractQuery<ExtendedResultTournament> {

    public ResultTournamentsQuery(Restriction<ExtendedResultTournament> restriction) {
        super(restriction);
    }

    @Override
    protected List<ExtendedResultTournament> query(ResolvedResultsResponse response) {
        // A tournament merged again keeps its first fields, so name and id restrictions see the
        // values from the merge that first added it.
        return response.queryTournaments(restriction);
    }

    /**
     * A tournament whose getDiscipline() is null reports -1 here, so it matches only
     * disciplineId(-1).
     */
    public static Restriction<ExtendedResultTournament> disciplineId(long disciplineId) {
        return new DisciplineIdRestriction(disciplineId);
    }

    public static Restriction<ExtendedResultTournament> disciplineName(MatchingMode matchingMode,
                                                                       String substring) {
        return new DisciplineNameRestriction(matchingMode, substring);
    }

    public static Restriction<ExtendedResultTournament> tournamentId(long tournamentId) {
        return new TournamentIdRestriction(tournamentId);
    }

    /**
     * EXACTLY ignores case only, e.g. the substring "Cup" matches "CUP" but not "Cup A", while
     * CONTAINS matches both.
     */
    public static Restriction<ExtendedResultTournament> tournamentName(MatchingMode matchingMode,
                                                                       String substring) {
        return new TournamentNameRestriction(matchingMode, substring);
    }

    private static final class TournamentNameRestriction extends NameRestriction<ExtendedResultTournament> {

        public TournamentNameRestriction(MatchingMode matchingMode, String substring) {
            super(matchingMode, substring);
        }

        @Override
        String getName(ExtendedResultTournament obj) {
            return obj.getName();
        }
    }

    private static final class TournamentIdRestriction extends IdRestriction<ExtendedResultTournament> {

        public TournamentIdRestriction(long targetId) {
            super(targetId);
        }

        @Override
        long getId(ExtendedResultTournament obj) {
            return obj.getId();
        }
    }

    private static final class DisciplineNameRestriction extends NameRestriction<ExtendedResultTournament> {

        public DisciplineNameRestriction(MatchingMode matchingMode, String substring) {
            super(matchingMode, substring);
        }

        @Override
        String getName(ExtendedResultTournament obj) {
            // A missing discipline gives a null name, which matches only a null or empty
            // substring.
            return obj.getDiscipline() == null ? null : obj.getDiscipline().getName();
        }
    }

    private static final class DisciplineIdRestriction extends IdRestriction<ExtendedResultTournament> {

        public DisciplineIdRestriction(long targetId) {
            super(targetId);
        }

        @Override
        long getId(ExtendedResultTournament obj) {
            return obj.getDiscipline() == null ? -1 : obj.getDiscipline().getId();
        }
    }
}
