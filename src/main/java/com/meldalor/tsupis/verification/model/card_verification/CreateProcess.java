/*
 * Holds the start data for a card verification process, which Gson writes under the names in the
 * annotations. One constructor fills in only the phone and the card. The other also sets the
 * passport number and the passport date, which it turns from epoch millis into a yyyy-MM-dd
 * string.
 */
package com.meldalor.tsupis.verification.model.card_verification;

import com.meldalor.sdk.registration.AbstractStateData;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CreateProcess extends AbstractStateData {

    /**
     * SimpleDateFormat keeps mutable state and this one instance is shared by every object of the
     * class, hence the lock in the constructor; it formats in the default time zone, so 0 millis
     * gives "1970-01-01" under UTC but "1969-12-31" in a zone behind UTC.
     */
    private static final SimpleDateFormat PASSPORT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @SerializedName("phoneNumber")
    private final String phoneNumber;

    @SerializedName("cardUid")
    private final String cardNumber;

    @SerializedName("passportNum")
    private final String passportNumber;

    @SerializedName("passportDate")
    private final String passportDate;

    /**
     * Start data of a step that collects the phone and the card only: the passport fields stay null and
     * Gson leaves them out of the request.
     */
    public CreateProcess(String phoneNumber, String cardNumber) {
        this.phoneNumber = phoneNumber;
        this.cardNumber = cardNumber;
        this.passportNumber = null;
        this.passportDate = null;
    }

    public CreateProcess(String phoneNumber, String cardNumber, String passportNumber, long passportDateMillis) {
        this.phoneNumber = phoneNumber;
        this.cardNumber = cardNumber;
        this.passportNumber = passportNumber;
        // Holding the formatter's own monitor keeps concurrent constructors from interleaving
        // inside format.
        synchronized (PASSPORT_DATE_FORMAT) {
            this.passportDate = PASSPORT_DATE_FORMAT.format(new Date(passportDateMillis));
        }
    }
}
