/*
 * Start data for the simple process, holding the person's names, birthday, passport number, issue
 * date, issuer code and issuer name. Both dates arrive as epoch millis and become yyyy-MM-dd
 * strings in the constructor. The annotated fields use the same JSON names as their field names,
 * so the annotations leave the output unchanged.
 */
package com.meldalor.tsupis.verification.model.simple;

import com.meldalor.sdk.registration.AbstractStateData;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CreateProcess extends AbstractStateData {

    /**
     * The two formatters share one pattern; each serves one date field, and both format in the
     * default time zone.
     */
    private final static SimpleDateFormat BIRTHDAY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static final SimpleDateFormat ISSUED_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @SerializedName("firstName")
    private final String firstName;

    @SerializedName("lastName")
    private final String lastName;

    @SerializedName("middleName")
    private final String middleName;

    @SerializedName("birthday")
    private final String birthday;

    private final String passportNum;

    private final String issuedDate;

    /**
     * <p>Формат: <tt>xxx-xxx</tt></p>
     *
     * <p>Пример: 770-010</p>
     */
    private final String issuerCode;

    private final String issuerName;

    public CreateProcess(String firstName, String lastName, String middleName, long birthdayMillis,
                         String passportNum, long issuedDateMillis, String issuerCode,
                         String issuerName) {

        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        // Example: birthdayMillis 0 gives "1970-01-01" under UTC, while a zone behind UTC turns it
        // into "1969-12-31".
        this.birthday = BIRTHDAY_DATE_FORMAT.format(new Date(birthdayMillis));
        this.passportNum = passportNum;
        this.issuedDate = ISSUED_DATE_FORMAT.format(new Date(issuedDateMillis));
        this.issuerCode = issuerCode;
        this.issuerName = issuerName;
    }
}
