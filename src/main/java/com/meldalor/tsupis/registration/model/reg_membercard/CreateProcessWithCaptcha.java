/*
 * Carries the same card, passport and advert data as the plain create stage, plus the card PIN and
 * the captcha id and user answer, for creating the process when captcha is involved. All values
 * are fixed at construction.
 */
package com.meldalor.tsupis.registration.model.reg_membercard;

import com.meldalor.sdk.registration.AbstractStateData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stage: create the process. For use with the captcha mechanic.
 */
@SuppressWarnings("unused")
public class CreateProcessWithCaptcha extends AbstractStateData {

    private final String cardUid;
    private final int cardPin;
    private final String passportNum;
    private final String passportDate;
    private final String captchaId;
    private final String captchaInfo;
    private final String advertInfo;


    public CreateProcessWithCaptcha(String cardNumber, int cardPin, String passportNumber, long passportTimestampMillis,
            String captchaId, String captchaInfo, String advertInfo) {

        this.cardUid = cardNumber;
        this.cardPin = cardPin;
        this.passportNum = passportNumber;
        // Uses a fresh formatter per call, so the default time zone decides the day. For example,
        // 0 millis becomes "1970-01-01" under UTC.
        this.passportDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(passportTimestampMillis));
        this.captchaId = captchaId;
        this.captchaInfo = captchaInfo;
        this.advertInfo = advertInfo;
    }
}
