/*
 * Input for the remote identification create step: two optional images plus two optional
 * development values, where any of the four may be null.
 */
package com.meldalor.tsupis.remoteident;

import androidx.annotation.Nullable;

import com.meldalor.core.annotation.BodyPart;
import com.meldalor.sdk.registration.AbstractStateData;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("CanBeFinal")
public class CreateProcess extends AbstractStateData {

	@BodyPart
	@Nullable
	private final RequestBody file1;
	@BodyPart
	@Nullable
	private final RequestBody file2;
	@Nullable
	private final Boolean devPrototype;
	@Nullable
	private final Integer devPrototypeValue;

	public CreateProcess (
			@Nullable byte[] file1,
			@Nullable byte[] file2,
			@Nullable Boolean devPrototype,
			@Nullable Integer devPrototypeValue
	) {
		// A null array stays a null field rather than becoming an empty body, so a missing image
		// remains absent; any other array is labelled image/jpeg.
		this.file1 = file1 == null ? null : RequestBody.create(MediaType.parse("image/jpeg"), file1);
		this.file2 = file2 == null ? null : RequestBody.create(MediaType.parse("image/jpeg"), file2);
		this.devPrototype = devPrototype;
		this.devPrototypeValue = devPrototypeValue;
	}

	/**
	 * Shortcut that leaves both development values null while handling the images exactly as
	 * above.
	 */
	public CreateProcess (@Nullable byte[] file1, @Nullable byte[] file2) {
		this(file1, file2, null, null);
	}

}
