/*
 * Request body for editing a card: UserInfoBody supplies session and device data, and five final
 * fields add the card's name, holder name, expiry month and year, and favorite flag under their
 * JSON keys.
 */
package com.meldalor.sdk.deposit_settings.request.cards;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;
import com.google.gson.annotations.SerializedName;

public class EditCardRequestBody extends UserInfoBody {
    @SerializedName("humanReadableName")
    private final String cardName;

    @SerializedName("nameOnCard")
    private final String cardholderName;

    @SerializedName("cardMonth")
    private final String cardMonth;

    @SerializedName("cardYear")
    private final String cardYear;

    @SerializedName("favorite")
    private final boolean isFavorite;

    public EditCardRequestBody(
            SessionInfo sessionInfo,
            DeviceInfoModule deviceInfoModule,
            String cardholderName,
            String cardName,
            int cardMonth,
            int cardYear,
            boolean isFavorite
    ) {
        super(sessionInfo, deviceInfoModule, null);
        this.cardholderName = cardholderName;
        this.cardName = cardName;
        // Month and year arrive as ints and are sent as plain decimal strings with no padding, so
        // month 3 goes out as "3", not "03", and a year of 25 stays "25".
        this.cardMonth = Integer.toString(cardMonth);
        this.cardYear = Integer.toString(cardYear);
        this.isFavorite = isFavorite;
    }
}
