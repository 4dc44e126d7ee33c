/*
 * Carries the server's answer for one event: its quotes and subcategories plus header data such as
 * teams, score, timer, sport and broadcast providers, mapped from JSON by Gson through the
 * SerializedName keys. The lookup methods scan the quote or subcategory list in order and return
 * the first match or null. getEvent copies the header fields into a fresh Event on each call.
 * getEventScore and getEventComment parse the raw score and comment strings anew each time, and
 * TranslationInfo is built lazily from translationProviders and then cached in a transient field.
 */
package com.meldalor.sdk.line.model;

import android.text.TextUtils;
import android.util.Pair;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.line.helper.EventComment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class QuotesResponse extends BaseJsAgentResponse {

    /**
     * Progress data read from the progressBar key: an event id and a float position.
     */
    public static class ProgressInfo implements Serializable {

        private int eventId;
        private float position;

        public int getEventId() {
            return eventId;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }

        public float getPosition() {
            return position;
        }

        public void setPosition(float position) {
            this.position = position;
        }
    }

    /**
     * Starts as an empty list, which stays in place when the JSON omits the key, since Gson runs
     * the no-argument constructor and field initialisers before filling fields.
     */
    @SerializedName("quotes")
    private List<Quote> quotes = new ArrayList<>();
    @SerializedName("subcategories")
    private List<Subcategory> subcategories = new ArrayList<>();
    @SerializedName("name")
    private String eventName;
    @SerializedName("startTime")
    private String eventDate;

    @SerializedName("startTimeTimestamp")
    private long eventStartTimestamp;
    @SerializedName("team1")
    private String eventTeam1;
    @SerializedName("team2")
    private String eventTeam2;
    /**
     * Kept as raw text; getEventScore parses it into two numbers, while getEvent passes it on
     * unparsed.
     */
    @SerializedName("score")
    private String eventScore;
    @SerializedName("scoreComment")
    private String eventComment;
    @SerializedName("timer")
    private String eventTimer;

    /**
     * Boxed so that a missing timer value stays null instead of becoming 0.
     */
    @SerializedName("timerSeconds")
    private Integer eventTimerSeconds;

    @SerializedName("timerDirection")
    private Integer eventTimerDirection;

    @SerializedName("timerTimestamp")
    private Long eventTimerTimestamp;

    @SerializedName("sportName")
    private String sport;

    @SerializedName("skId")
    private int sportKind;

    /**
     * This field, update and translation have no SerializedName, so Gson uses the field names
     * themselves as JSON keys.
     */
    private String lineType;

    @SerializedName("id")
    private int eventId;

    @SerializedName("parentId")
    private int eventParentId;

    /**
     * Pattern of two-digit day and two-digit month joined by a dot.
     */
    private DateFormat format;
    private long update;

    private boolean translation;

    @SerializedName("blocked")
    private boolean eventBlocked;

    @SerializedName("progressBar")
    private ProgressInfo progressInfo;

    private List<Integer> translationProviders;

    /**
     * Transient, so neither Java serialization nor Gson by default writes it; getTranslationInfo
     * rebuilds it on first use after the object is restored.
     */
    private transient TranslationInfo translationInfo;

    /**
     * Gson uses this constructor, so format and the empty provider list are set even for parsed
     * responses, and the provider list is then replaced if the JSON has the key.
     */
    public QuotesResponse() {
        format = new SimpleDateFormat("dd.MM");
        translationProviders = new ArrayList<>();
    }

    public List<Quote> getQuotes() {
        return quotes;
    }

    public void setQuotes(List<Quote> quotes) {
        this.quotes = quotes;
    }

    public List<Subcategory> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<Subcategory> subcategories) {
        this.subcategories = subcategories;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public long getEventStartTimestamp(){
        return this.eventStartTimestamp;
    }

    public void setEventStartTimestamp(long startTime){
        this.eventStartTimestamp = startTime;
    }

    public String getEventTeam1() {
        return eventTeam1;
    }

    public void setEventTeam1(String eventTeam1) {
        this.eventTeam1 = eventTeam1;
    }

    public String getEventTeam2() {
        return eventTeam2;
    }

    public void setEventTeam2(String eventTeam2) {
        this.eventTeam2 = eventTeam2;
    }

    /**
     * Dashes are turned into colons before splitting, so "2-1" and "2:1" both give (2, 1). Text
     * with fewer than two parts, such as "3", gives null, and a part that is not a whole number
     * after trimming makes parseInt throw NumberFormatException.
     */
    public Pair<Integer, Integer> getEventScore() {
        if (eventScore == null) {
            return null;
        } else {
            String[] raw = eventScore.replace("-", ":").split(":");
            if (raw.length < 2) {
                return null;
            } else {
                return new Pair<>(Integer.parseInt(raw[0].trim()), Integer.parseInt(raw[1].trim()));
            }
        }
    }

    public void setEventScore(String eventScore) {
        this.eventScore = eventScore;
    }

    public EventComment getEventComment() {
        // Null or empty comment text gives null instead of an EventComment wrapper.
        return TextUtils.isEmpty(eventComment) ? null : new EventComment(eventComment);
    }

    public void setEventComment(String eventComment) {
        this.eventComment = eventComment;
    }

    public String getEventTimer() {
        return eventTimer;
    }

    public void setEventTimer(String eventTimer) {
        this.eventTimer = eventTimer;
    }

    public Integer getEventTimerDirection() {
        return eventTimerDirection;
    }

    public void setEventTimerDirection(Integer eventTimerDirection) {
        this.eventTimerDirection = eventTimerDirection;
    }

    public Integer getEventTimerSeconds() {
        return eventTimerSeconds;
    }

    public void setEventTimerSeconds(Integer eventTimerSeconds) {
        this.eventTimerSeconds = eventTimerSeconds;
    }

    public Long getEventTimerTimestamp() {
        return eventTimerTimestamp;
    }

    public void setEventTimerTimestamp(Long eventTimerTimestamp) {
        this.eventTimerTimestamp = eventTimerTimestamp;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public int getEventParentId() {
        return eventParentId;
    }

    public void setEventParentId(int eventParentId) {
        this.eventParentId = eventParentId;
    }

    public long getUpdate() {
        return update;
    }

    public void setUpdate(long update) {
        this.update = update;
    }

    public boolean isEventBlocked() {
        return eventBlocked;
    }

    public void setEventBlocked(boolean eventBlocked) {
        this.eventBlocked = eventBlocked;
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
    }

    /**
     * Builds a new Event on every call from the current field values, so later setter calls on
     * this response do not reach Events built earlier; score and comment go over as the raw
     * strings.
     */
    public Event getEvent() {
        Event event = new Event();
        event.setId(eventId);
        event.setName(eventName);
        event.setDate(eventDate);
        event.setTeam1(eventTeam1);
        event.setTeam2(eventTeam2);
        event.setScoreFormatted(eventScore);
        event.setComment(eventComment);
        event.setTimer(eventTimer);
        event.setTimerSeconds(eventTimerSeconds);
        event.setTimerDirection(eventTimerDirection);
        event.setTimerTimestamp(eventTimerTimestamp);
        event.setStartTimestamp(eventStartTimestamp);

        event.setSportName(sport);
        event.setSportKind(sportKind);
        event.setBlocked(eventBlocked);
        event.setParentId(eventParentId);
        event.setTranslationProviders(translationProviders);
        event.setSubcategories(subcategories);
        // Passes the cached TranslationInfo, so every Event built from this response gets the same
        // instance.
        event.setTranslationInfo(getTranslationInfo());
        return event;
    }

    public int getSportKind() {
        return sportKind;
    }

    public void setSportKind(int sportKind) {
        this.sportKind = sportKind;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    /**
     * Scans by the id read from factorId and returns the first match, or null when nothing matches
     * or the list is empty.
     */
    public Quote getMainQuoteById(int quoteId) {
        for (Quote quote : quotes) {
            if (quote.getId() == quoteId) {
                return quote;
            }
        }
        return null;
    }

    public Subcategory getSubcategoryById(int subcategoryId) {
        for (Subcategory subcategory : subcategories) {
            if (subcategory.getId() == subcategoryId) return subcategory;
        }
        return null;
    }

    /**
     * Both id and type must match; a subcategory with the right id but another type is skipped.
     */
    public Subcategory getSubcategoryByIdAndType(int id, int type) {
        for (Subcategory subcategory : subcategories) {
            if (subcategory.getId() == id && subcategory.getType() == type) {
                return subcategory;
            }
        }
        return null;
    }


    public ProgressInfo getProgressInfo() {
        return progressInfo;
    }

    public void setProgressInfo(ProgressInfo progressInfo) {
        this.progressInfo = progressInfo;
    }

    /**
     * Built once from the provider list as it stands at the first call; a later
     * setTranslationProviders does not refresh the cached object.
     */
    public TranslationInfo getTranslationInfo() {
        if (translationInfo == null) {
            translationInfo = new TranslationInfo(this);
        }
        return translationInfo;
    }

}
