/*
 * Step data carrying a passport number and its date, the date turned from epoch millis into a
 * yyyy-MM-dd string at construction.
 */
package com.meldalor.tsupis.verification.model.card_verification;

import com.meldalor.sdk.registration.AbstractStateData;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SendPassport extends AbstractStateData {

    private static final SimpleDateFormat PASSPORT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @SerializedName("passportNum")
    private final String passportNumber;

    @SerializedName("passportDate")
    private final String passportDate;

    public SendPassport(String passportNumber, long passportDateMillis) {
        this.passportNumber = passportNumber;
        // The lock is this class's own static formatter, so it guards only this class's instances
        // and does not contend with the formatters of other classes.
        synchronized (PASSPORT_DATE_FORMAT) {
            this.passportDate = PASSPORT_DATE_FORMAT.format(new Date(passportDateMillis));
        }
    }
}
