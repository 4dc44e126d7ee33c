/*
 * Request body for editing a purse's name and favorite flag on top of UserInfoBody's session and
 * device data. The "ps", "purse", "humanReadableName" and "favorite" keys match PurseDTO's, so
 * values read from a loaded purse map straight onto this request.
 */
package com.meldalor.sdk.deposit_settings.request.purses;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;
import com.google.gson.annotations.SerializedName;

public class EditPurseRequestBody extends UserInfoBody {
    @SerializedName("ps")
    private final String paymentFacilityId;

    @SerializedName("purse")
    private final String purse;

    @SerializedName("humanReadableName")
    private final String purseName;

    @SerializedName("favorite")
    private final boolean isFavorite;

    public EditPurseRequestBody(
            SessionInfo sessionInfo,
            DeviceInfoModule deviceInfoModule,
            String paymentFacilityId,
            String purse,
            String purseName,
            boolean isFavorite
    ) {
        super(sessionInfo, deviceInfoModule, null);
        this.paymentFacilityId = paymentFacilityId;
        this.purse = purse;
        this.purseName = purseName;
        this.isFavorite = isFavorite;
    }
}
