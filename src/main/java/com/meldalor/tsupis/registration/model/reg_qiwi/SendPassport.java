/*
 * Carries a passport number and its issue date, turning the date from epoch milliseconds into a
 * yyyy-MM-dd string once, during construction.
 */
package com.meldalor.tsupis.registration.model.reg_qiwi;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.meldalor.sdk.registration.AbstractStateData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("CanBeFinal")
public class SendPassport extends AbstractStateData {

	/**
	 * Shared static formatter; SimpleDateFormat is not thread-safe, so its use is synchronized on
	 * the formatter itself.
	 */
	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat PASSPORT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	private final String passportNumber;
	private final String passportDate;

	public SendPassport (@NonNull String passportNumber, long passportDate) {
		this.passportNumber = passportNumber;
		synchronized (PASSPORT_DATE_FORMAT) {
			// The formatter uses the default time zone, so one instant can give different days: 0L
			// becomes 1970-01-01 under UTC but 1969-12-31 west of it.
			this.passportDate = PASSPORT_DATE_FORMAT.format(new Date(passportDate));
		}
	}

}
