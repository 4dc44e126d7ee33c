/*
 * Holds one line event as read from JSON (Gson names apply on several fields) and derives display,
 * timing and ordering values from the raw fields. Several getters choose between two fields that
 * carry the same value: startTimeTimestamp over startTimestamp, skId when sportKind is 0, skName
 * over sportKindName, and rootParentId over parentId. The score is stored as one string and
 * converted to and from an integer pair, and place is stored as a string and mapped to LineType.
 * Identity comes from id, or from parent and name when id is 0, while natural ordering uses only
 * sortOrder.
 */
package com.meldalor.sdk.line.model;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.meldalor.core.annotation.Exclude;
import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.Local;
import com.meldalor.sdk.line.helper.EventComment;
import com.meldalor.sdk.line.model.liveeventinfo.LiveEventInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Общий класс для всех типов событий
 */
public class Event implements Serializable, Comparable<Event> {

    /**
     * Cached: getTranslationInfo builds it from this event on first use, and
     * setTranslationProviders clears it so the next call builds it again.
     */
    @Exclude
    private TranslationInfo translationInfo;

    public static final String SCORE_DELIMETER = ":";
    public static final String DEFAULT_SCORE = "0";

    private int id;
    public String number;

    private String timer;
    private Integer timerSeconds;
    private Integer timerDirection;
    /**
     * Seconds since the epoch; getTimerTimestampMillis multiplies by 1000, so 1700000000 becomes
     * 1700000000000.
     */
    private Long timerTimestamp;

    /**
     * Raw score as received, with ':' or '-' between the parts; getScoreFormatted and getScore
     * turn the dash into ':' on read, so storage keeps the original form.
     */
    private String score;

    @SerializedName("scoreComment")
    private String comment;

    /**
     * Первая команда.
     */
    private String team1;

    /**
     * Вторая команда.
     */
    private String team2;
    /**
     * Наименование события.
     */
    private String name;
    @SerializedName("announcement")
    private boolean isAnnounced;
    @SerializedName("finished")
    private boolean isFinished = false;

    /**
     * Название спорта.
     */
    private String sportName;
    /**
     * Дата старта
     * */
    private String date;
    /**
     * Время старта
     * */
    private String startTime;
    /**
     * Both start fields are in seconds; getStartTimestamp returns startTimeTimestamp when set and
     * startTimestamp otherwise, but getTime reads startTimestamp alone.
     */
    private Long startTimestamp;
    private Long startTimeTimestamp;
    private long time;//в минутах
    private Integer team1Id, team2Id;
    private String place;

    private Integer state;
    private String namePrefix;
    /**
     * Boxed, yet isImportant, isBetOnPlayer, isPlayerStatistics and isTourStatistics unbox it, so
     * it must be set before they run; isImportant reads it only when parentId is not 0.
     */
    private Integer kind;
    private boolean dontShowScore;
    private boolean notMatch;
    private LiveEventInfo liveEventInfo;
    private List<Integer> translationProviders;
    private boolean blocked, line, live, translation;
    private int parentId;
    private int rootParentId;
    private Event parent;
    private List<Goal> goals;
    private List<String> extScores;
    private List<com.meldalor.sdk.tablet.line.response.JsCustomFactor> factors;
    private List<Subcategory> subcategories;
    private SortOrder jsSportSortOrder;
    private String segmentSortOrder;
    private String sortOrder;
    private int sportId;
    private int sportKind;
    private int skId;
    private String sportKindName;
    private String skName;
    private int sportSortOrder;
    @SerializedName("skSortOrder")
    private int sportKindSortOrder;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }


    public String getTimer()
    {
        return timer;
    }

    public void setTimer(String timer)
    {
        this.timer = timer;
    }

    public Integer getTimerSeconds()
    {
        return timerSeconds;
    }

    public void setTimerSeconds(Integer timerSeconds)
    {
        this.timerSeconds = timerSeconds;
    }

    public Integer getTimerDirection()
    {
        return timerDirection;
    }

    public void setTimerDirection(Integer timerDirection)
    {
        this.timerDirection = timerDirection;
    }

    /**Момент значения таймера в миллисекундах (Unixtime)*/
    public Long getTimerTimestampMillis() {
        return timerTimestamp == null ? null : timerTimestamp * 1000;
    }

    public void setTimerTimestamp(Long timerTimestamp)
    {
        this.timerTimestamp = timerTimestamp;
    }

    public String getScoreFormatted() {
        //Счёт вида 1-0 приводим к виду 1:0
        return score == null ? null : score.replace("-", SCORE_DELIMETER);
    }

    public void setScoreFormatted(String score) {
        this.score = score;
    }

    /**
     * Splits the normalised score at ':' into first and second integers: "2-1" gives (2, 1), "3"
     * gives (3, null), and null, empty or a string of only ':' gives null. A part that is not a
     * decimal integer makes Integer.valueOf throw NumberFormatException; parts after the second
     * are ignored.
     */
    public Pair<Integer, Integer> getScore() {
        String rawScore = getScoreFormatted();
        if (TextUtils.isEmpty(rawScore))
            return null;
        String[] sp = rawScore.split(SCORE_DELIMETER);
        if (sp.length == 0)
            return null;
        else if (sp.length == 1)
            return new Pair<>(Integer.valueOf(sp[0]), null);
        else
            return new Pair<>(Integer.valueOf(sp[0]), Integer.valueOf(sp[1]));
    }

    public void setScore(Pair<Integer, Integer> score) {
        // Writes first, ':' and second, so (2, 1) is stored as "2:1", which getScore reads back as
        // the same pair.
        this.score = score == null
            ? null
            : String.valueOf(score.first) + SCORE_DELIMETER + String.valueOf(score.second);
    }

    public EventComment getComment() {
        // Null or empty comment text yields null rather than an EventComment, so callers must
        // check the result.
        return TextUtils.isEmpty(comment) ? null : new EventComment(comment);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public Integer getTeam1Id() {
        return team1Id;
    }

    public Integer getTeam2Id() {
        return team2Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public String getStartTime() {
        return startTime;
    }

    public Long getStartTimestamp() {
        return startTimeTimestamp == null ? startTimestamp : startTimeTimestamp;
    }

    public Long getStartTimestampMillis() {
        // Null when neither start field is set; otherwise the chosen seconds value times 1000.
        return getStartTimestamp() == null ? null : getStartTimestamp() * 1000;
    }

    public void setStartTimestamp(Long startsAt) {
        this.startTimestamp = startsAt;
    }

    /**
     * Removes every occurrence of sportKindName followed by ". ": sportName "Football. Cup" with
     * sportKindName "Football" gives "Cup". It reads the sportKindName field directly, not
     * getSportKindName, so a value held only in skName leaves sportName unchanged.
     */
    public String getShortSportName() {
        if (sportName == null || sportKindName == null || TextUtils.isEmpty(sportKindName))
            return sportName;

        return sportName.replace(sportKindName + ". ", "");
    }

    /**
     * The event name is put in front only for child events, where getRootParentId is non-zero.
     * Example: name "Corners", teams "A" and "B" gives "Corners A - B"; the same fields with no
     * parent give "A - B"; only team2 "B" gives "B"; no name and no teams give an empty string.
     */
    public String getFullName() {
        StringBuilder builder = new StringBuilder();

        if (getRootParentId() != 0 && !TextUtils.isEmpty(getName())) {
            builder.append(getName());
            builder.append(" ");
        }

        if (!TextUtils.isEmpty(getTeam1())) {
            builder.append(getTeam1());
        }
        if (!TextUtils.isEmpty(getTeam2())) {
            if (!TextUtils.isEmpty(getTeam1()))
                builder.append(" - ");
            builder.append(getTeam2());
        }

        return builder.toString();
    }

    public boolean showFullName() {
        return isPlayerStatistics() || isBetOnPlayer();
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored minutes when non-zero, otherwise minutes from the time given by local
     * until startTimestamp. Example: a start 600 s ahead gives 10, and a start 90 s past gives -1,
     * because long division truncates toward zero. With time 0 and startTimestamp null the result
     * is 0.
     */
    public long getTime(final Local local) {
        long l = time;

        //! Если время не задано, оно считается от момента старта
        if (l == 0 && startTimestamp != null) {
            l = startTimestamp - local.currentTimeMillis()/1000;
            l = l/60;
        }
        return l;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return getName() + '|' + getFullName();
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**Возвращает id корневого родителя, а если он не задан - {@link Event#parentId}*/
    public int getRootParentId() {
        return rootParentId == 0 ? parentId : rootParentId;
    }

    public void setRootParentId(int parent) {
        this.rootParentId = parent;
    }

    public Event getParent() {
        return parent;
    }

    public void setParent(Event parent) {
        this.parent = parent;
    }

    public int getSportKind() {
        return sportKind == 0 ? skId : sportKind;
    }

    public void setSportKind(int sportKind) {
        this.sportKind = sportKind;
    }

    public String getSportKindName() {
        // setSportKindName writes sportKindName, so a non-null skName hides whatever that setter
        // stored.
        return skName == null ? sportKindName : skName;
    }

    public void setSportKindName(String sportKindName) {
        this.sportKindName = sportKindName;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isTranslation() {
        return translation;
    }

    public void setTranslation(boolean translation) {
        this.translation = translation;
    }

    public List<Integer> getTranslationProviders() {
        return translationProviders;
    }

    public void setTranslationProviders(List<Integer> translationProviders) {
        this.translationProviders = translationProviders;
        // Dropping the cached TranslationInfo makes the next getTranslationInfo call rebuild it
        // from this event.
        setTranslationInfo(null);
    }

    public boolean isLine() {
        return line;
    }

    public void setLine(boolean line) {
        this.line = line;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public LineType getLineType() {
        // Null place or "none" in any letter case gives null; every other value goes through
        // byUpdateType, which returns LIVE for anything but "line", so "notActive" also reads as
        // LIVE.
        return this.place == null || "none".equalsIgnoreCase(place) ? null : LineType.byUpdateType(place);
    }

    public boolean isAnnounced() {
        return isAnnounced;
    }

    public boolean isFinished()
    {
        return isFinished;
    }

    public void setAnnounced(boolean announced) {
        this.isAnnounced = announced;
    }

    public void setLineType(LineType lineType) {
        // Inverse of getLineType: null is stored as "none", LIVE as "live", UPCOMING as "line". It
        // overwrites place, including a "notActive" value that isPlaceNotActive checks.
        this.place = lineType == null ? "none" : lineType.updateType();
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public List<Goal> getGoals() {
        return goals;
    }

    public void setGoals(List<Goal> goals) {
        this.goals = goals;
    }

    public List<String> getExtScores()
    {
        return extScores;
    }

    public void setExtScores(List<String> extScores)
    {
        this.extScores = extScores;
    }

    public List<com.meldalor.sdk.tablet.line.response.JsCustomFactor> getFactors() {
        return factors;
    }

    public List<Subcategory> getSubcategories() {
        // Never null; when no list was set the shared empty list from Collections.emptyList is
        // returned, and adding to it throws UnsupportedOperationException.
        return subcategories == null ? Collections.emptyList() : subcategories;
    }

    public void setSubcategories(List<Subcategory> subcategories) {
        this.subcategories = subcategories;
    }

    public SortOrder getJsSportSortOrder() {
        return jsSportSortOrder;
    }

    public void setJsSportSortOrder(SortOrder jsSportSortOrder) {
        this.jsSportSortOrder = jsSportSortOrder;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public String getSegmentSortOrder() {
        return segmentSortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSportSortOrder() {
        return sportSortOrder;
    }

    public int getSportKindSortOrder() {
        return sportKindSortOrder;
    }

    public void setSportKindSortOrder(int sportKindSortOrder) {
        this.sportKindSortOrder = sportKindSortOrder;
    }

    public boolean isTourStatistics() {
        return kind == 120;
    }

    /**
     * True for top-level events (parentId 0), for the listed kinds, and for kinds strictly inside
     * each 10000-wide block above a base, since && binds tighter than ||. Example: 905000 - 900000
     * = 5000 is in range, so true; 910000 gives 10000 against the first base and 0 against the
     * second, so neither range matches.
     */
    public boolean isImportant() {
        return parentId == 0
            || kind == 101200
            || kind == 101300
            || kind == 101800
            || kind == 100599
            || kind == 103101
            || kind == 103102
            || kind == 103103
            || kind == 103104
            || kind == 103105
            || kind == 400100
            || kind == 400200
            || (kind - 400000) > 0 && (kind - 400000) < 10000
            || (kind - 410000) > 0 && (kind - 410000) < 10000
            || (kind - 420000) > 0 && (kind - 420000) < 10000
            || (kind - 430000) > 0 && (kind - 430000) < 10000
            || (kind - 440000) > 0 && (kind - 440000) < 10000

            || (kind - 900000) > 0 && (kind - 900000) < 10000
            || (kind - 910000) > 0 && (kind - 910000) < 10000
            || (kind - 920000) > 0 && (kind - 920000) < 10000
            || (kind - 930000) > 0 && (kind - 930000) < 10000
            || (kind - 940000) > 0 && (kind - 940000) < 10000;

    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public Integer getKind() {
        return kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public boolean isBetOnPlayer() {
        // Exact kinds 90, 91 and 92; with isPlayerStatistics it decides showFullName.
        return kind == 90 || kind == 91 || kind == 92;
    }

    public boolean isPlayerStatistics(){
        // Integer division keeps the part above 10000, so kinds 900000 through 949999 qualify;
        // 905000 / 10000 = 90 is in range.
        return kind/10000 >= 90 && kind/10000 <= 94;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public boolean isPlaceNotActive(){
        return GeneralUtils.equals("notActive", place);
    }

    public boolean isDontShowScore() {
        return dontShowScore;
    }

    public boolean isNotMatch() {
        return notMatch;
    }

    public LiveEventInfo getLiveEventInfo() {
        return liveEventInfo;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal events share a non-zero id, or have id 0 and the same
        // parent, so they hash the same.
        return getId() != 0 ? getId() : getParentId() * 2;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Event)) return false;
        final Event e = (Event) obj;
        //События без id сравниваются по родителю и имени
        if(getId() == 0){
            if(!TextUtils.isEmpty(getName())){
                // With id 0 on this side the other event must also have id 0, so an event with an
                // id never equals one without. Example: id 0, parent 5, name "X" equals another id
                // 0, parent 5, name "X".
                return e.getId() == 0 && getParentId() == e.getParentId() && getName().equals(e.getName());
            } else {
                return e.getId() == 0 && getParentId() == e.getParentId() && TextUtils.isEmpty(e.getName());
            }
        }
        // A non-zero id decides alone; name, parent and every other field are ignored.
        return getId() == e.getId();
    }

    @Override
    public int compareTo(Event another) {
        if (another == null){
            // A null argument sorts before this event.
            return 1;
        }
        else
        {
            // Events lacking a sort order sort after those that have one; two such events compare
            // as equal, so ordering among them depends on the sort algorithm's stability.
            return GeneralUtils.compareSortOrder(sortOrder, another.getSortOrder());
        }

    }

    public void setTranslationInfo(TranslationInfo translationInfo) {
        this.translationInfo = translationInfo;
    }

    public TranslationInfo getTranslationInfo() {
        if (translationInfo == null) {
            translationInfo = new TranslationInfo(this);
        }
        return translationInfo;
    }

    public static class Goal implements Serializable {
        private int minute;
        private int team;
        private int number;

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getTeam() {
            return team;
        }

        public void setTeam(int team) {
            this.team = team;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Has two shapes: the first constructor fills event, tournament and sport-kind orders, the
     * second fills segment order, number and start time. compareTo walks segment, start time, num,
     * sport kind, tournament and event, and returns the first non-zero result.
     */
    public static class SortOrder implements Serializable, Comparable<SortOrder> {
        private String tournamentSortOrder;
        private String sportKindSortOrder;
        private String eventSortOrder;
        private String segmentSortOrder;
        private Long startTime;
        private Integer num;

        public SortOrder(String eventSortOrder, String tournamentSortOrder, String sportKindSortOrder) {
            this.eventSortOrder = eventSortOrder;
            this.tournamentSortOrder = tournamentSortOrder;
            this.sportKindSortOrder = sportKindSortOrder;
        }

        public SortOrder(String segmentSortOrder, Integer num, Long startTime) {
            this.segmentSortOrder = segmentSortOrder;
            this.num = num;
            this.startTime = startTime;
        }

        @Override
        public int compareTo(SortOrder another) {
            int ret = 0;
            // A key null on this side is skipped; a key set here must also be set on the other
            // order, since compareTo with a null argument throws NullPointerException.
            if (segmentSortOrder != null) {
                ret = segmentSortOrder.compareTo(another.segmentSortOrder);
                if (ret != 0)
                    return ret;
            }
            if (startTime != null) {
                // Example: equal segments "a" and start times 100 against 200 give a negative
                // result, so this order sorts first without looking at later keys.
                ret = startTime.compareTo(another.startTime);
                if (ret != 0)
                    return ret;
            }
            if (num != null) {
                ret = num.compareTo(another.num);
                if (ret != 0)
                    return ret;
            }
            if (sportKindSortOrder != null) {
                ret = sportKindSortOrder.compareTo(another.sportKindSortOrder);
                if (ret != 0)
                    return ret;
            }
            if (tournamentSortOrder != null) {
                ret = tournamentSortOrder.compareTo(another.tournamentSortOrder);
                if (ret != 0)
                    return ret;
            }
            if (eventSortOrder != null)
                ret = eventSortOrder.compareTo(another.eventSortOrder);

            return ret;
        }
    }
}
