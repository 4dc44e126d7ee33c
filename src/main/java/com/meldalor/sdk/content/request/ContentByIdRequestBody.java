/*
 * Request payload extending the user-info body with a content id and the last known version.
 */
package com.meldalor.sdk.content.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class ContentByIdRequestBody extends UserInfoBody {

    private final String id;
    private final String lastVersion;

    public ContentByIdRequestBody(SessionInfo sessionInfo,
                                  DeviceInfoModule deviceInfoModule,
                                  String id,
                                  String lastVersion) {
        super(sessionInfo, deviceInfoModule, null);
        this.id = id;
        // A null lastVersion becomes "0", matching the alias request, while id is stored as given.
        this.lastVersion = lastVersion == null ? "0" : lastVersion;
    }
}
