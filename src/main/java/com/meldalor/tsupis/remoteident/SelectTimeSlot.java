/*
 * Records the user's choice of a time slot or an immediate call, together with the messenger and
 * account to use. The Messenger enum maps each constant to the string that ends up in
 * messengerName.
 */
package com.meldalor.tsupis.remoteident;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.sdk.registration.AbstractStateData;

@SuppressWarnings("CanBeFinal")
public class SelectTimeSlot extends AbstractStateData {

	public enum Messenger {

		SKYPE("skype"),
		WHATS_APP("whatsApp"),
		VIBER("viber");

		final String jsonValue;

		Messenger (String jsonValue) { this.jsonValue = jsonValue; }

		/**
		 * The lookup is case-sensitive and falls back to SKYPE for null or unknown input:
		 * "whatsApp" gives WHATS_APP, but "whatsapp" or "telegram" gives SKYPE.
		 */
		public static Messenger fromJsonValue (String jsonValue) {
			if (jsonValue != null) {
				for (Messenger messenger : values()) {
					if (messenger.jsonValue.equals(jsonValue)) {
						return messenger;
					}
				}
			}
			return SKYPE;
		}

	}

	private final boolean callNow;
	private final String timeSlotId;
	private final String messengerName;
	private final String messengerAccount;

	public SelectTimeSlot (
			boolean callNow,
			@Nullable String timeSlotId,
			@NonNull Messenger messenger,
			@Nullable String messengerAccount
	) {
		this.callNow = callNow;
		this.timeSlotId = timeSlotId;
		// Stores the enum's string form rather than the constant itself, and a null messenger
		// throws NullPointerException here.
		this.messengerName = messenger.jsonValue;
		this.messengerAccount = messengerAccount;
	}

}
