/*
 * Collects the full registration form in one immutable object: names, birth and passport data,
 * address, contacts, a password, three images and an optional advert info string. The constructor
 * turns the two epoch-millisecond dates into yyyy-MM-dd strings and wraps each of the three byte
 * arrays into an OkHttp request body. Every other value is stored as given. Only the three image
 * fields carry @BodyPart, while the rest stay plain strings.
 */
package com.meldalor.tsupis.registration.model.reg_remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.core.annotation.BodyPart;
import com.meldalor.sdk.registration.AbstractStateData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("CanBeFinal")
public class CreateFullProcess extends AbstractStateData {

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
	@BodyPart
	private final RequestBody file1;
	@BodyPart
	private final RequestBody file2;
	@BodyPart
	private final RequestBody file3;
	private final String advertInfo;

	public CreateFullProcess (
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
			@NonNull byte[] file1,
			@NonNull byte[] file2,
			@NonNull byte[] file3,
			@Nullable String advertInfo
	) {
		// A new formatter per construction avoids the locking that a shared SimpleDateFormat
		// needs, and Locale.US keeps the digits ASCII whatever the device locale is. It still uses
		// the default time zone, so 0L formats as 1970-01-01 under UTC but as 1969-12-31 in zones
		// west of UTC.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		this.firstName = firstName;
		this.middleName = middleName;
		this.lastName = lastName;
		// Birthday and passport date share the one formatter, so both come out in the same
		// yyyy-MM-dd pattern and time zone.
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
		// Every image is labelled image/jpeg whatever its bytes hold, and the arrays go straight
		// to RequestBody.create with no null check of their own.
		this.file1 = RequestBody.create(MediaType.parse("image/jpeg"), file1);
		this.file2 = RequestBody.create(MediaType.parse("image/jpeg"), file2);
		this.file3 = RequestBody.create(MediaType.parse("image/jpeg"), file3);
		this.advertInfo = advertInfo;
	}

}
