/*
 * Request body for posting a comment on a ticket: the session and device data handled by
 * UserInfoBody, plus the message text and a list of attachment ids, which Gson writes under the
 * key files.
 */
package com.meldalor.sdk.customer_support.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketCommentBody extends UserInfoBody {

    private String message;

    @SerializedName("files")
    private List<String> attachmentIds;

    public TicketCommentBody(SessionInfo sessionInfo,
                             DeviceInfoModule deviceInfo,
                             String message,
                             List<String> attachmentIds) {
        super(sessionInfo, deviceInfo, null);

        this.message = message;
        this.attachmentIds = attachmentIds;
    }

}
