/*
 * Request body for fetching ticket content; it carries nothing beyond the session and device data
 * that UserInfoBody builds from its two arguments.
 */
package com.meldalor.sdk.customer_support.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

import java.io.Serializable;

public class TicketContentDownloadBody extends UserInfoBody implements Serializable {

    public TicketContentDownloadBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfo) {
        super(sessionInfo, deviceInfo, null);
    }

}
