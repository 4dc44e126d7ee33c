/*
 * Step data with the passport issue date, issuer code and issuer name, the date turned from epoch
 * millis into a yyyy-MM-dd string at construction.
 */
package com.meldalor.tsupis.verification.model.passportdatacompletion;

import com.meldalor.sdk.registration.AbstractStateData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SendPassportData extends AbstractStateData {

    private static final SimpleDateFormat ISSUED_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private final String issuedDate;

    /**
     * <p>Формат: <tt>xxx-xxx</tt></p>
     *
     * <p>Пример: 770-010</p>
     */
    private final String issuerCode;

    private final String issuerName;

    public SendPassportData(long issuedDateMillis, String issuerCode, String issuerName) {
        // With the default zone at UTC, 86400000 millis gives "1970-01-02"; in a zone behind UTC
        // the same value gives "1970-01-01".
        this.issuedDate = ISSUED_DATE_FORMAT.format(new Date(issuedDateMillis));
        this.issuerCode = issuerCode;
        this.issuerName = issuerName;
    }
}
