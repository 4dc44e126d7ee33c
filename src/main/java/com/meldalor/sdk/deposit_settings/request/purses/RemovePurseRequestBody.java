/*
 * Request body for removing a purse. It names the purse by the same "ps" and "purse" keys that
 * PurseDTO reads and adds the session and device data from UserInfoBody.
 */
package com.meldalor.sdk.deposit_settings.request.purses;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;
import com.google.gson.annotations.SerializedName;

public class RemovePurseRequestBody extends UserInfoBody {
    @SerializedName("ps")
    private final String paymentFacilityId;

    @SerializedName("purse")
    private final String purse;

    public RemovePurseRequestBody(
            SessionInfo sessionInfo,
            DeviceInfoModule deviceInfoModule,
            String paymentFacilityId,
            String purse
    ) {
        super(sessionInfo, deviceInfoModule, null);
        this.paymentFacilityId = paymentFacilityId;
        this.purse = purse;
    }
}
