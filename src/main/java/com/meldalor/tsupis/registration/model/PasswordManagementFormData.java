/*
 * Holds the inputs gathered across password and registration stages as one mutable form, with
 * protected accessors for card, passport, phone, email, captcha, SMS code and password values.
 * Some setters write two fields at once, so a value ends up under both of its field names. The
 * passport date string is never set directly; it is derived from a timestamp.
 */
package com.meldalor.tsupis.registration.model;

import com.meldalor.core.annotation.Exclude;
import com.meldalor.sdk.registration.AbstractStateData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PasswordManagementFormData extends AbstractStateData {

    private String cardUid;
    private String passportNumber;


    private String passportDate;
    /**
     * SimpleDateFormat is not thread-safe, and this static instance is shared by every instance of
     * the class, so every use of it is synchronized on the formatter itself. Locale.US
     * keeps the digits ASCII. The default time zone decides the calendar day.
     */
    private static final SimpleDateFormat PASSPORT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Exclude
    private long passportTimestampMillis;


    /**
     * phone and phoneNumber are separate fields with their own setters, and neither setter updates
     * the other.
     */
    private String phone;
    private String phoneNumber;


    private String email;


    private String password;
    private String newPassword;


    private String captchaId;
    private String captchaInfo;


    private String smsCode;
    private String code;
    private String passportNum;


    protected String getPassportNumber() {
        return passportNumber;
    }

    protected void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
        // Also copies the number into passportNum, so both fields hold the same value after this
        // call.
        this.passportNum = passportNumber;
    }

    protected long getPassportTimestampMillis() {
        return passportTimestampMillis;
    }

    protected void setPassportTimestampMillis(long passportTimestampMillis) {
        this.passportTimestampMillis = passportTimestampMillis;
        // Derives passportDate from the timestamp. For example, 0 millis gives "1970-01-01" when
        // the default zone is UTC, but "1969-12-31" in a zone west of UTC.
        synchronized (PASSPORT_DATE_FORMAT) {
            this.passportDate = PASSPORT_DATE_FORMAT.format(new Date(passportTimestampMillis));
        }
    }

    /**
     * The card number is stored in cardUid, so the getter and setter names differ from the field
     * name.
     */
    protected String getCardNumber() {
        return cardUid;
    }

    protected void setCardNumber(String cardNumber) {
        this.cardUid = cardNumber;
    }

    protected String getPhone() {
        return phone;
    }

    protected void setPhone(String phone) {
        this.phone = phone;
    }

    protected String getPhoneNumber() {
        return phoneNumber;
    }

    protected void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    protected String getEmail() {
        return email;
    }

    protected void setEmail(String email) {
        this.email = email;
    }

    protected String getSmsCode() {
        return smsCode;
    }

    protected void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        // Also copies the value into code, so both field names hold the same SMS code.
        this.code = smsCode;
    }

    protected String getCaptchaId() {
        return captchaId;
    }

    protected void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    protected String getCaptchaInfo() {
        return captchaInfo;
    }

    protected void setCaptchaInfo(String captchaInfo) {
        this.captchaInfo = captchaInfo;
    }

    protected String getPassword() {
        return password;
    }

    protected void setPassword(String password) {
        this.password = password;
    }

    protected String getNewPassword() {
        return newPassword;
    }

    protected void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
