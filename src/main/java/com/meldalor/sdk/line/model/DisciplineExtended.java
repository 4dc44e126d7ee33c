/*
 * A Discipline plus optional period data read from the JSON key periodInfo; getPeriodInfo returns
 * null when that key is absent.
 */
package com.meldalor.sdk.line.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Модель расширенной дисциплины, содержит дополнительную информацию в сравнении с исходной дисциплиной
 * {@link Discipline}
 */
public class DisciplineExtended extends Discipline {
    @SerializedName("periodInfo")
    private PeriodInfo periodInfo;


    public PeriodInfo getPeriodInfo() {
        return periodInfo;
    }

    public static class PeriodInfo implements Serializable {
        private int count;
        @SerializedName("duration")
        private int durationMinutes;

        public int getCount() {
            return count;
        }

        public int getDurationMinutes() {
            return durationMinutes;
        }

        /**
         * Example: count 2 and duration 45 give 90; missing fields stay 0, so the total is then 0.
         */
        public int getTotalDurationMinutes() {
            return count * durationMinutes;
        }
    }
}
