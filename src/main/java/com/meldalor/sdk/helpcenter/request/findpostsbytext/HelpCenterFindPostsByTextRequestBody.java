/*
 * Extends the user-info body, built from session and device info, with a search pattern and three
 * output options.
 */
package com.meldalor.sdk.helpcenter.request.findpostsbytext;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class HelpCenterFindPostsByTextRequestBody extends UserInfoBody {

    private final String searchPattern;
    /**
     * Primitive, so it is always true or false.
     */
    private final boolean compactOutput;
    /**
     * This and the flag below are boxed, so each may be null as well as set to a value.
     */
    private final Integer wordsInFragment;
    private final Boolean includeInactive;

    public HelpCenterFindPostsByTextRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule, String searchPattern, boolean compactOutput, Integer wordsInFragment, Boolean includeInactive) {
        super(sessionInfo, deviceInfoModule, null);
        this.searchPattern = searchPattern;
        this.compactOutput = compactOutput;
        this.wordsInFragment = wordsInFragment;
        this.includeInactive = includeInactive;
    }
}
