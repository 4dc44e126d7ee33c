/*
 * Extends the user-info body, built from session and device info, with one optional flag.
 */
package com.meldalor.sdk.helpcenter.request.category;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class HelpCenterCategoriesRequestBody extends UserInfoBody {

    /**
     * Boxed Boolean, so null is a third state beside true and false.
     */
    private final Boolean includeInactive;

    public HelpCenterCategoriesRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule, Boolean includeInactive) {
        super(sessionInfo, deviceInfoModule, null);
        this.includeInactive = includeInactive;
    }
}
