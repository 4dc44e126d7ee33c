/*
 * Short registration variant with a captcha: phone, email, password, captcha id and captcha info
 * are kept as strings. The three images are each wrapped into an OkHttp request body labelled
 * image/jpeg and marked @BodyPart. Unlike the plain simplified step it has no advert info, so
 * every constructor argument is declared non-null.
 */
package com.meldalor.tsupis.registration.model.reg_remote;

import androidx.annotation.NonNull;

import com.meldalor.core.annotation.BodyPart;
import com.meldalor.sdk.registration.AbstractStateData;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("CanBeFinal")
public class CreateSimplifiedProcessWithCaptcha extends AbstractStateData {

	private final String phoneNumber;
	private final String email;
	private final String password;
	private final String captchaId;
	private final String captchaInfo;
	@BodyPart
	private final RequestBody file1;
	@BodyPart
	private final RequestBody file2;
	@BodyPart
	private final RequestBody file3;

	public CreateSimplifiedProcessWithCaptcha (
			@NonNull String phoneNumber,
			@NonNull String email,
			@NonNull String password,
			@NonNull String captchaId,
			@NonNull String captchaInfo,
			@NonNull byte[] file1,
			@NonNull byte[] file2,
			@NonNull byte[] file3
	) {
		this.phoneNumber = phoneNumber;
		this.email = email;
		this.password = password;
		this.captchaId = captchaId;
		this.captchaInfo = captchaInfo;
		// The content type is fixed, so bytes in any other image format would still be labelled
		// image/jpeg.
		this.file1 = RequestBody.create(MediaType.parse("image/jpeg"), file1);
		this.file2 = RequestBody.create(MediaType.parse("image/jpeg"), file2);
		this.file3 = RequestBody.create(MediaType.parse("image/jpeg"), file3);
	}

}
