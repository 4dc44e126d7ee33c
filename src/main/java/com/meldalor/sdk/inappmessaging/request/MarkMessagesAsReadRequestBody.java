/*
 * Request body carrying the ids of the messages to mark as read, along with the session and device
 * data built by the base class.
 */
package com.meldalor.sdk.inappmessaging.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

import java.util.List;

public class MarkMessagesAsReadRequestBody extends UserInfoBody {
  private final List<String> messageIdList;
  
  public MarkMessagesAsReadRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule, List<String> messageIdList) {
    // Passes null for the third base-class argument, which the unread-messages request fills with
    // a version.
    super(sessionInfo, deviceInfoModule, null);
    this.messageIdList = messageIdList;
  }
}
