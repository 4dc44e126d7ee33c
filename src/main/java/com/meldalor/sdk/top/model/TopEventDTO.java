/*
 * A top event read from JSON, with schedule, tournament, discipline, teams, timer, scores, markets
 * and broadcast codes. The getters normalize the raw data: second-based times become milliseconds,
 * absent lists become immutable empty lists, the tournament name falls back from one field to
 * another, and the place string is mapped to a LineType. Broadcast info is built from this object
 * on first request and cached. Because that field is transient, Gson's default handling neither
 * reads nor writes it.
 */
package com.meldalor.sdk.top.model;

import com.meldalor.sdk.line.model.LineType;
import com.meldalor.sdk.line.model.TranslationInfo;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class TopEventDTO {
    private int id;
    private int number;
    @SerializedName("startTimeTimestamp")
    private Long startTimeTimestampSeconds; //Плановое время начала события в UNIX-time
    private int kind;
    private int regionId; //Код региона
    @SerializedName("competitionId")
    private int tournamentId; //Код турнира
    @SerializedName("competitionName")
    private String tournamentName; //запасной вариант наименования турнира
    @SerializedName("competitionCaption")
    private String tournamentCaption; //предпочитаемое наименование турнира
    @SerializedName("skId")
    private int disciplineId; //Код дисциплины
    @SerializedName("skName")
    private String disciplineName; //Наименование дисциплины
    @SerializedName("skSortOrder")
    private String disciplineSortOrder; //Приоритет сортировки дисциплины
    @SerializedName("team1")
    private String team1Name; //Наименование команды 1-й крайней 1-го события
    @SerializedName("team2")
    private String team2Name; //Наименование команды 2-й крайней 2-го события
    private String eventName;
    private Integer team1Id; //ID команды 1-й крайней 1-го события
    private Integer team2Id; //ID команды 2-й крайней 2-го события
    private String place; //Место проведения
    private int priority; //Приоритет
    private String sortOrder; //Приоритет сортировки строки события
    private TopExtraEventDTO extraEvent;
    @SerializedName("tv")
    private List<Integer> translationProviders; //коды телетрансляций

    private Integer timerDirection;
    private Long timerSeconds;

    @SerializedName("timerTimestampMsec")
    private Long timerTimestampMillis;

    private boolean blocked;

    /**
     * The outer list holds groups of ScoreDTO values; the getter guards only the outer list
     * against null, not the inner lists.
     */
    private List<List<ScoreDTO>> scores;
    private List<MarketDTO> markets;

    private transient TranslationInfo translationInfo;

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public Long getStartTimeTimestampMillis() {
        // Null stays null; otherwise seconds are multiplied by 1000 in long arithmetic, so 1500
        // becomes 1500000.
        return startTimeTimestampSeconds == null ? null : startTimeTimestampSeconds * 1000;
    }

    public Long getTimerMillis() {
        // Uses the same conversion for the timer: 90 seconds becomes 90000, and a missing value
        // gives null rather than 0.
        return timerSeconds == null ? null : timerSeconds * 1000;
    }

    public Long getTimerTimestampMillis() {
        return timerTimestampMillis;
    }

    public Integer getTimerDirection() {
        return timerDirection;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public String getTournamentName() {
        // Prefers the caption and falls back to tournamentName, which may itself be null.
        return tournamentCaption != null ? tournamentCaption : tournamentName;//у события может не быть tournamentCaption
    }

    public int getDisciplineId() {
        return disciplineId;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public String getDisciplineSortOrder() {
        return disciplineSortOrder;
    }

    public int getRegionId() {
        return regionId;
    }

    public Integer getTeam1Id() {
        return team1Id;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public Integer getTeam2Id() {
        return team2Id;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public String getEventName() {
        return eventName;
    }

    public LineType getLineType() {
        // The raw place string is not exposed; callers only ever get it mapped through
        // LineType.byJsonFull.
        return LineType.byJsonFull(place);
    }

    public int getPriority() {
        return priority;
    }

    public int getKind() {
        return kind;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public List<List<ScoreDTO>> getScores() {
        return scores == null ? Collections.emptyList() : scores;
    }

    public List<Integer> getTranslationProviders() {
        return translationProviders == null ? Collections.emptyList() : translationProviders;
    }

    public List<MarketDTO> getMarkets() {
        return markets == null ? Collections.emptyList() : markets;
    }

    public TopExtraEventDTO getExtraEvent() {
        return extraEvent;
    }

    public TranslationInfo getTranslationInfo() {
        // Built from this event on the first call and reused afterwards. Since the field is
        // transient, a newly deserialized object starts with null here.
        if (translationInfo == null) {
            translationInfo = new TranslationInfo(this);
        }
        return translationInfo;
    }

    public boolean isBlocked() {
        return blocked;
    }

}
