package com.meldalor.tsupis.verification.model;

import androidx.annotation.NonNull;

import com.meldalor.core.annotation.Exclude;
import com.meldalor.sdk.registration.AbstractStateData;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * State data carrying the passport number and issue date, sent as "passportNum" and
 * "passportDate".
 */
public class SendPassport extends AbstractStateData {
    /**
     * Excluded from serialization so only the two passport fields are sent; the shared formatter
     * is not thread-safe, so its use is synchronized on the formatter itself.
     */
    @Exclude
    private static final SimpleDateFormat PASSPORT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @SerializedName("passportNum")
    @NonNull
    private final String passportNumber;

    @SerializedName("passportDate")
    @NonNull
    private final String passportDate;

    public SendPassport(@NonNull String passportNumber, long passportDate) {
        this.passportNumber = passportNumber;
        // Epoch milliseconds become a calendar date in the default time zone, so a value near
        // midnight UTC can shift a day.
        synchronized (PASSPORT_DATE_FORMAT) {
            this.passportDate = PASSPORT_DATE_FORMAT.format(new Date(passportDate));
        }
    }
}
