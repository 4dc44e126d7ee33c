/*
 * Extends the user-info body, built from session and device info, with a category string and a
 * flag.
 */
package com.meldalor.sdk.helpcenter.request.postsbycategory;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class HelpCenterPostsByCategoryRequestBody extends UserInfoBody {

    private final String category;
    /**
     * Primitive boolean, unlike the boxed includeInactive in the other bodies, so it cannot be
     * null.
     */
    private final boolean includeInactive;

    public HelpCenterPostsByCategoryRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule, String category, boolean includeInactive) {
        super(sessionInfo, deviceInfoModule, null);
        this.category = category;
        this.includeInactive = includeInactive;
    }
}
