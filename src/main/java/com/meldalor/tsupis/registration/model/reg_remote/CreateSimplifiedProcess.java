/*
 * Short registration variant: phone, email and password plus three images and an optional advert
 * info string, with no personal or passport details. Each byte array is wrapped into an OkHttp
 * request body labelled image/jpeg and marked @BodyPart, while the strings are stored unchanged.
 */
package com.meldalor.tsupis.registration.model.reg_remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.core.annotation.BodyPart;
import com.meldalor.sdk.registration.AbstractStateData;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("CanBeFinal")
public class CreateSimplifiedProcess extends AbstractStateData {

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

	public CreateSimplifiedProcess (
			@NonNull String phoneNumber,
			@NonNull String email,
			@NonNull String password,
			@NonNull byte[] file1,
			@NonNull byte[] file2,
			@NonNull byte[] file3,
			@Nullable String advertInfo
	) {
		this.phoneNumber = phoneNumber;
		this.email = email;
		this.password = password;
		this.file1 = RequestBody.create(MediaType.parse("image/jpeg"), file1);
		this.file2 = RequestBody.create(MediaType.parse("image/jpeg"), file2);
		this.file3 = RequestBody.create(MediaType.parse("image/jpeg"), file3);
		// The only value in this step that may stay null.
		this.advertInfo = advertInfo;
	}

}
