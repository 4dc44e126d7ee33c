/*
 * Copies each field of a plain result event and attaches the event's discipline and tournament, so
 * all three can be read from one object. The attached objects are transient, so Java serialization
 * of the event leaves them out.
 */
package com.meldalor.sdk.results.model;

@SuppressWarnings("unused")
public class ExtendedResultEvent extends ResultEvent {

    protected transient ResultDiscipline discipline;
    protected transient ResultTournament tournament;

    public ExtendedResultEvent(
            ResultEvent event,
            ResultDiscipline discipline,
            ResultTournament tournament
    ) {
        // The event must be non-null, or the first read throws NullPointerException.
        this.id = event.id;
        this.name = event.name;
        this.startTimeSeconds = event.startTimeSeconds;
        this.score = event.score;
        this.statusCode = event.statusCode;
        this.comment1 = event.comment1;
        this.comment2 = event.comment2;
        this.comment3 = event.comment3;
        this.goalOrder = event.goalOrder;
        this.discipline = discipline;
        this.tournament = tournament;
    }

    public ResultDiscipline getDiscipline() {
        return discipline;
    }

    public ResultTournament getTournament() {
        return tournament;
    }
}
