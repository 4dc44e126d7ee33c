/*
 * Parses a match event's free-text comment into structured pieces: scores, red cards, player
 * counts, added minutes, a link, and timeout, finished and suspended flags, each with its own
 * regex. Each getter parses rawComment on its first call, caches the result in a field and sets a
 * matching parsed flag, so later calls reuse the cached value. A piece that is not found stays
 * null or false, and scores become an empty list. Each public stripX method returns the raw text
 * with only its own piece removed. getScores removes player counts and red cards first, so their
 * number pairs are not read as scores.
 */
package com.meldalor.sdk.line.helper;

import android.text.TextUtils;
import android.util.Pair;

import com.meldalor.core.util.GeneralUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EventComment {

    /**
     * Possessive digit runs around a hyphen, each optionally followed by asterisks that are
     * matched but not captured: "1*-1" yields 1 and 1, and "2-1 (1-0)" yields (2,1) and (1,0).
     */
    private static final Pattern PATTERN_SCORE = Pattern.compile("(\\d++)\\**-(\\d++)\\**");
    /**
     * Both groups hold every digit of their count, so "Red card 1-12" yields 1 and 12.
     */
    private static final Pattern PATTERN_RED_CARDS = Pattern.compile("(?:(?:Удаления)|(?:Red card))\\s([0-9]+)\\-([0-9]+)");
    private static final Pattern PATTERN_EXTERNAL_URL = Pattern.compile("(?:https?:\\/\\/)[^\\s]+");
    /**
     * Only digits 1 to 6 count, and the next character must be a non-digit or the end, so "5x56"
     * gives no match; that trailing character is part of group 0 and is removed with it.
     */
    private static final Pattern PATTERN_PLAYERS_NUMBER = Pattern.compile("([123456])x([123456])(?:\\D|$)");
    private static final Pattern PATTERN_ADDITIONAL_MINUTES = Pattern.compile("\\+([0-9]+)\\s(?:мин|min)");
    private static final Pattern PATTERN_TIMEOUT = Pattern.compile("((?:Таймаут|Timeout))");
    private static final Pattern PATTERN_HAS_FINISHED = Pattern.compile("((?:ИТОГ|END))");
    private static final Pattern PATTERN_IS_SUSPENDED = Pattern.compile("((?:Матч приостановлен|Match suspended))");

    private final String rawComment;

    private List<Pair<Integer, Integer>> scores;

    private Pair<Integer, Integer> redCards;

    private String externalUrl;

    private Pair<Integer, Integer> playersNumber;

    private Integer additionalMinutes;

    private boolean isTimeout;

    private boolean hasFinished;

    private boolean isSuspended;


    /**
     * Each flag below marks that its getter has already parsed rawComment once; the public stripX
     * methods update the value fields but never set these flags.
     */
    private boolean scoresParsed;

    private boolean redCardsParsed;

    private boolean externalUrlParsed;

    private boolean playersNumberParsed;

    private boolean additionalMinutesParsed;

    private boolean isTimeoutParsed;

    private boolean hasFinishedParsed;

    private boolean isSuspendedParsed;


    public EventComment(String rawComment) {
        // Null and empty input both become "", so the matchers never get null and
        // EventComment(null) equals EventComment("").
        this.rawComment = TextUtils.isEmpty(rawComment) ? "" : rawComment;
    }

    public String getRawComment() {
        return rawComment;
    }

    public Pair<Integer, Integer> getRedCards() {
        if (!redCardsParsed) {
            stripRedCards(rawComment);
            redCardsParsed = true;
        }
        return redCards;
    }

    private String stripRedCards(String comment) {
        Matcher redCardsMatcher = PATTERN_RED_CARDS.matcher(comment);
        if (redCardsMatcher.find() && redCardsMatcher.groupCount() == 2) {
            // A digit run too large for int makes parseInt throw NumberFormatException.
            redCards = new Pair<>(Integer.parseInt(redCardsMatcher.group(1)), Integer.parseInt(redCardsMatcher.group(2)));
            // String.replace removes every occurrence of the matched text, not just the matched
            // position; the other helpers do the same.
            comment = comment.replace(redCardsMatcher.group(0), "");
        }
        return comment;
    }

    public String getFullComment() {
        return rawComment == null ? "" : rawComment;
    }

    public String getExternalUrl() {
        if (!externalUrlParsed) {
            stripExternalUrl(rawComment);
            externalUrlParsed = true;
        }
        return externalUrl;
    }

    /**
     * Removes only the link and leaves every other piece in the text; the URL found is also cached
     * in externalUrl.
     */
    public String stripExternalUrl() {
        return stripExternalUrl(rawComment);
    }

    private String stripExternalUrl(String comment) {
        Matcher externalUrlMatcher = PATTERN_EXTERNAL_URL.matcher(comment);
        if (externalUrlMatcher.find()) {
            externalUrl = externalUrlMatcher.group(0);
            return comment.replace(externalUrl, "");
        }
        return comment;
    }

    public Pair<Integer, Integer> getPlayersNumber() {
        if (!playersNumberParsed) {
            stripPlayersNumber(rawComment);
            playersNumberParsed = true;
        }
        return playersNumber;
    }

    public String stripPlayersNumber() {
        return stripPlayersNumber(rawComment);
    }

    private String stripPlayersNumber(String comment) {
        Matcher playersNumberMatcher = PATTERN_PLAYERS_NUMBER.matcher(comment);
        if (playersNumberMatcher.find() && playersNumberMatcher.groupCount() == 2) {
            playersNumber = new Pair<>(Integer.parseInt(playersNumberMatcher.group(1)), Integer.parseInt(playersNumberMatcher.group(2)));
            comment = comment.replace(playersNumberMatcher.group(0), "");
        }
        return comment;
    }

    public Integer getAdditionalMinutes() {
        if (!additionalMinutesParsed) {
            stripAdditionalMinutes(rawComment);
            additionalMinutesParsed = true;
        }
        return additionalMinutes;
    }

    public String stripAdditionalMinutes() {
        return stripAdditionalMinutes(rawComment);
    }

    private String stripAdditionalMinutes(String comment) {
        Matcher additionalMinutesMatcher = PATTERN_ADDITIONAL_MINUTES.matcher(comment);
        if (additionalMinutesMatcher.find()) {
            additionalMinutes = Integer.parseInt(additionalMinutesMatcher.group(1));
            comment = comment.replace(additionalMinutesMatcher.group(0), "");
        }
        return comment;
    }

    public boolean isTimeout() {
        if (!isTimeoutParsed) {
            stripTimeout(rawComment);
            isTimeoutParsed = true;
        }
        return isTimeout;
    }

    public String stripTimeout() {
        return stripTimeout(rawComment);
    }

    private String stripTimeout(String comment) {
        Matcher isTimeoutMatcher = PATTERN_TIMEOUT.matcher(comment);
        // The find() result is stored in the flag and tested in one step; group 0 is the keyword
        // itself.
        if (isTimeout = isTimeoutMatcher.find()) {
            comment = comment.replace(isTimeoutMatcher.group(0), "");
        }
        return comment;
    }

    public boolean hasFinished() {
        if (!hasFinishedParsed) {
            stripHasFinished(rawComment);
            hasFinishedParsed = true;
        }
        return hasFinished;
    }

    public String stripHasFinished() {
        return stripHasFinished(rawComment);
    }

    private String stripHasFinished(String comment) {
        Matcher hasFinishedMatcher = PATTERN_HAS_FINISHED.matcher(comment);
        if (hasFinished = hasFinishedMatcher.find()) {
            return comment.replace(hasFinishedMatcher.group(0), "");
        }
        return comment;
    }

    public boolean isSuspended() {
        if (!isSuspendedParsed) {
            stripSuspended(rawComment);
            isSuspendedParsed = true;
        }
        return isSuspended;
    }

    public String stripSuspended() {
        return stripSuspended(rawComment);
    }

    private String stripSuspended(String comment) {
        Matcher isSuspendedMatcher = PATTERN_IS_SUSPENDED.matcher(comment);
        if (isSuspended = isSuspendedMatcher.find()) {
            return comment.replace(isSuspendedMatcher.group(0), "");
        }
        return comment;
    }

    public List<Pair<Integer, Integer>> getScores() {
        if (!scoresParsed) {
            List<Pair<Integer, Integer>> scores = new ArrayList<>();

            // The player count is removed first, then red cards, so "5x5 Red card 0-1 2-1" is
            // reduced to " 2-1" and yields one score, (2,1). These calls also fill playersNumber
            // and redCards.
            Matcher scoreMatcher = PATTERN_SCORE.matcher(stripRedCards(stripPlayersNumber(rawComment)));
            // Each match is added in text order, and no match leaves the list empty.
            while (scoreMatcher.find()) {
                if (scoreMatcher.groupCount() == 2) {
                    scores.add(new Pair<>(Integer.parseInt(scoreMatcher.group(1)), Integer.parseInt(scoreMatcher.group(2))));
                }
            }

            this.scores = scores;
            scoresParsed = true;
        }
        // After parsing the field is never null, so callers always get a list, which is empty when
        // nothing matched.
        return this.scores == null ? Collections.emptyList() : scores;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventComment)) return false;
        EventComment comment = (EventComment) o;
        // Equality and the hash depend only on rawComment, never on any cached parse result.
        return GeneralUtils.equals(rawComment, comment.rawComment);
    }

    @Override
    public int hashCode() {
        return GeneralUtils.hash(rawComment);
    }
}
