/*
 * Finds team and tournament logos in two steps: a map from a numeric id written as a string to a
 * uid, then a map from that uid to a logo wrapper. Both lookup methods return null if either map
 * is missing, if the id has no uid, or if the wrapper, its object or its medium logo is null.
 * Success holds only when the result equals "logos".
 */
package com.meldalor.sdk.line;

import com.meldalor.sdk.line.logos.TeamLogo;
import com.meldalor.sdk.line.logos.TeamLogoObject;
import com.meldalor.sdk.line.logos.TournamentLogo;
import com.meldalor.sdk.line.logos.TournamentLogoObject;

import java.util.Map;

public class LogosResponse {

    private String result;

    private Map<String, TournamentLogoObject> competitionLogos;
    private Map<String, TeamLogoObject> teamLogos;
    private Map<String, String> teams;
    private Map<String, String> competitions;

    public boolean isSuccess() {
        return "logos".equals(result);
    }

    public Map<String, String> getTeams() {
        return teams;
    }

    public Map<String, TeamLogoObject> getTeamLogos() {
        return teamLogos;
    }

    public Map<String, String> getTournaments() {
        return competitions;
    }

    public Map<String, TournamentLogoObject> getTournamentLogos() {
        return competitionLogos;
    }

    /**
     * Example: teamId 42 is looked up as "42" in teams; if that gives uid "u1", then
     * teamLogos.get("u1") supplies the wrapper, and its object is returned only when that object's
     * medium logo is set.
     */
    public TeamLogo getLogoUrlByTeamId(final int teamId) {
        if (getTeams() == null) {
            return null;
        }
        if (getTeamLogos() == null) {
            return null;
        }

        String teamUid = getTeams().get(String.valueOf(teamId));
        if (teamUid == null) {
            return null;
        }

        TeamLogoObject teamLogoObject = getTeamLogos().get(teamUid);
        if (teamLogoObject == null || teamLogoObject.getObject() == null || teamLogoObject.getObject().getLogoMedium() == null) {
            return null;
        }

        return teamLogoObject.getObject();
    }

    public TournamentLogo getLogoUrlByTournamentId(final int tournamentId) {
        if (getTournaments() == null) {
            return null;
        }
        if (getTournamentLogos() == null) {
            return null;
        }

        // Same two-step lookup as for teams, going through the competitions map and then the
        // competitionLogos map.
        String teamUid = getTournaments().get(String.valueOf(tournamentId));
        if (teamUid == null) {
            return null;
        }

        TournamentLogoObject teamLogoObject = getTournamentLogos().get(teamUid);
        if (teamLogoObject == null || teamLogoObject.getObject() == null || teamLogoObject.getObject().getLogoMedium() == null) {
            return null;
        }

        return teamLogoObject.getObject();
    }
}
