package com.meldalor.sdk.line.model.liveeventinfo;

import androidx.annotation.NonNull;

/**
 * Holds the sport score as a two-level array; the first row is treated as the top-level score.
 */
public class LiveEventInfo {

    /**
     * array scores
     * <p>
     * items of the scores array
     * <p>
     * items of the score array
     * <p>
     * Спортивный счет
     */
    private LiveEventInfoScore[][] scores;

    public LiveEventInfoScore[][] getScores() {
        return scores;
    }

    /**
     * Never returns null: a missing or empty outer array yields an empty array, so callers can
     * iterate without a check.
     */
    @NonNull
    public LiveEventInfoScore[] getFirstLevelScore() {
        if (scores != null && scores.length != 0) {
            return scores[0];
        }
        return new LiveEventInfoScore[0];
    }
}
