/*
 * Same full registration form as the plain full-create step, except that an emailAdvertAccepted
 * flag replaces the optional advert info string and a captcha id and captcha info are added. The
 * constructor formats the birthday and passport date, given as epoch milliseconds, into yyyy-MM-dd
 * strings. It also wraps each of the three image byte arrays into an OkHttp request body labelled
 * image/jpeg. All other values are kept as passed.
 */
package com.meldalor.tsupis.registration.model.reg_remote;

import androidx.annotation.NonNull;

import com.meldalor.core.annotation.BodyPart;
import com.meldalor.sdk.registration.AbstractStateData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("CanBeFinal")
public class CreateFullProcessWithCaptcha extends AbstractStateData {

	private final String firstName;
	private final String middleName;
	private final String lastName;
	private final String birthday;
	private final String birthPlace;
	private final String inn;
	private final String snils;
	private final String passportNum;
	private final String passportDate;
	private final String passportIssuedName;
	private final String passportIssuedCode;
	private final String zipCode;
	private final String region;
	private final String city;
	private final String street;
	private final String house;
	private final String building;
	private final String flat;
	private final String phoneNumber;
	private final String email;
	private final String password;
	private final boolean emailAdvertAccepted;
	private final String captchaId;
	private final String captchaInfo;
	@BodyPart
	private final RequestBody file1;
	@BodyPart
	private final RequestBody file2;
	@BodyPart
	private final RequestBody file3;

	public CreateFullProcessWithCaptcha (
			@NonNull String firstName,
			@NonNull String middleName,
			@NonNull String lastName,
			long birthday,
			@NonNull String birthPlace,
			@NonNull String inn,
			@NonNull String snils,
			@NonNull String passportNum,
			long passportDate,
			@NonNull String passportIssuedName,
			@NonNull String passportIssuedCode,
			@NonNull String zipCode,
			@NonNull String region,
			@NonNull String city,
			@NonNull String street,
			@NonNull String house,
			@NonNull String building,
			@NonNull String flat,
			@NonNull String phoneNumber,
			@NonNull String email,
			@NonNull String password,
			boolean emailAdvertAccepted,
			@NonNull String captchaId,
			@NonNull String captchaInfo,
			@NonNull byte[] file1,
			@NonNull byte[] file2,
			@NonNull byte[] file3
	) {
		// A new formatter per construction needs no locking, and Locale.US fixes ASCII digits. The
		// default time zone still decides the day, so 0L gives 1970-01-01 under UTC but 1969-12-31
		// in zones west of UTC.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		this.firstName = firstName;
		this.middleName = middleName;
		this.lastName = lastName;
		this.birthday = format.format(new Date(birthday));
		this.birthPlace = birthPlace;
		this.inn = inn;
		this.snils = snils;
		this.passportNum = passportNum;
		this.passportDate = format.format(new Date(passportDate));
		this.passportIssuedName = passportIssuedName;
		this.passportIssuedCode = passportIssuedCode;
		this.zipCode = zipCode;
		this.region = region;
		this.city = city;
		this.street = street;
		this.house = house;
		this.building = building;
		this.flat = flat;
		this.phoneNumber = phoneNumber;
		this.email = email;
		this.password = password;
		// A primitive boolean always holds a value, so declining is sent as false rather than left
		// null like the advert string of the plain full step.
		this.emailAdvertAccepted = emailAdvertAccepted;
		this.captchaId = captchaId;
		this.captchaInfo = captchaInfo;
		// The content type is fixed, so PNG or any other bytes would still be labelled image/jpeg;
		// each array is passed to RequestBody.create unchecked.
		this.file1 = RequestBody.create(MediaType.parse("image/jpeg"), file1);
		this.file2 = RequestBody.create(MediaType.parse("image/jpeg"), file2);
		this.file3 = RequestBody.create(MediaType.parse("image/jpeg"), file3);
	}

}
