package com.meldalor.tsupis.verification.model.verification_qiwi;

import com.meldalor.sdk.registration.AbstractStateData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Passport data for the QIWI flow; here the issue date is optional.
 */
public class SendPassport extends AbstractStateData {

    /**
     * The date uses the default time zone as yyyy-MM-dd.
     */
    private static final SimpleDateFormat ISSUED_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private final String passportNum;

    private final String issuedDate;

    /**
     * <p>Формат: <tt>xxx-xxx</tt></p>
     *
     * <p>Пример: 770-010</p>
     */
    private final String issuerCode;

    private final String issuerName;

    /**
     * @param passportNum формат: <tt>xxxx xxxxxx</tt>
     * @param issuedDateInMillis дата выдачи в миллисекундах, или {@code null}, если не задана
     */
    public SendPassport(String passportNum, Long issuedDateInMillis, String issuerCode, String issuerName) {
        this.passportNum = passportNum;
        // A null argument leaves issuedDate null, and other values are formatted, so 0 ms gives
        // "1970-01-01" in UTC.
        this.issuedDate = (issuedDateInMillis == null) ? null : ISSUED_DATE_FORMAT.format(new Date(issuedDateInMillis));
        this.issuerCode = issuerCode;
        this.issuerName = issuerName;
    }

    /**
     * The older verification steps collect the number and the issue date only: issuer code and
     * name stay null.
     */
    public SendPassport(String passportNum, Long issuedDateInMillis) {
        this(passportNum, issuedDateInMillis, null, null);
    }
}
