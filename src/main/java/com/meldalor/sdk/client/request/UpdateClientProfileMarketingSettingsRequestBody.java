/*
 * Request body that sends marketing settings. Its MarketingSettings object is serialized under the
 * key "values", so the e-mail advert flag and the raw channel number appear there. The session's
 * client id and fsid and the device details go to the base body, and sign returns the same
 * instance.
 */
package com.meldalor.sdk.client.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.client.model.MarketingSettings;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;
import com.google.gson.annotations.SerializedName;

public class UpdateClientProfileMarketingSettingsRequestBody extends BaseJsAgentRequestBody {

    @SerializedName("values")
    final MarketingSettings marketingSettings;

    public UpdateClientProfileMarketingSettingsRequestBody(SessionInfo session, DeviceInfoModule deviceInfo,
                                                           MarketingSettings marketingSettings) {
        super(session.getClientId(), session.getFsid(), deviceInfo);
        this.marketingSettings = marketingSettings;
    }

    @Override
    public BaseSignedRequestBody sign() {
        return this;
    }
}
