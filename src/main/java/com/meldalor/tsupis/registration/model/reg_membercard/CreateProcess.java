/*
 * Carries card, passport and advert data for the first membercard registration stage. The passport
 * date is turned into a yyyy-MM-dd string once, in the constructor.
 */
package com.meldalor.tsupis.registration.model.reg_membercard;

import com.meldalor.sdk.registration.AbstractStateData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stage: create the process.
 */
@SuppressWarnings("unused")
public class CreateProcess extends AbstractStateData {

    private final String cardUid;
    private final String passportNum;
    private final String passportDate;
    private final String advertInfo;


    public CreateProcess(String cardNumber, String passportNumber, long passportTimestampMillis, String advertInfo) {
        this.cardUid = cardNumber;
        this.passportNum = passportNumber;
        // Builds a new formatter on each call, so nothing is shared between threads. The default
        // time zone decides the day: 0 millis gives "1970-01-01" under UTC.
        this.passportDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(passportTimestampMillis));
        this.advertInfo = advertInfo;
    }
}
