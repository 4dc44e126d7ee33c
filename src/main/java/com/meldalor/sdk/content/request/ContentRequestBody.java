/*
 * Request payload carrying the user-info fields plus a list of content filters.
 */
package com.meldalor.sdk.content.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.content.model.ContentFilter;
import com.meldalor.sdk.core.request.UserInfoBody;

import java.util.List;

public class ContentRequestBody extends UserInfoBody {

    private final List<ContentFilter> filters;

    public ContentRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule, List<ContentFilter> filters) {
        super(sessionInfo, deviceInfoModule, null);
        // Sets the inherited lang field after super runs, so the device's ISO3 locale replaces
        // whatever the parent stored there.
        this.lang = deviceInfoModule.locale_ISO3();
        this.filters = filters;
    }
}
