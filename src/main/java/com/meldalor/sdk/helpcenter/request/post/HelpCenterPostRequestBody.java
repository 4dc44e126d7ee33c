/*
 * Extends the user-info body, built from session and device info, with a list of post strings and
 * an optional flag.
 */
package com.meldalor.sdk.helpcenter.request.post;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

import java.util.List;

public class HelpCenterPostRequestBody extends UserInfoBody {

    /**
     * Stored by reference, not copied, so later changes to the caller's list show up in this body.
     */
    private final List<String> posts;
    private final Boolean includeInactive;

    public HelpCenterPostRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule, List<String> posts, Boolean includeInactive) {
        super(sessionInfo, deviceInfoModule, null);
        this.posts = posts;
        this.includeInactive = includeInactive;
    }
}
