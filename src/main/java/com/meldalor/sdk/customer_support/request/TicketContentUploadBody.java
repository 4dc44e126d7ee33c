/*
 * Request body for uploading a file to a ticket. It carries the file name and the raw bytes,
 * encoded to Base64 text when the body is built, alongside the session and device data from
 * UserInfoBody.
 */
package com.meldalor.sdk.customer_support.request;

import android.util.Base64;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class TicketContentUploadBody extends UserInfoBody implements Serializable {

    @SerializedName("name")
    private final String name;

    @SerializedName("base64")
    private final String contentBase64;

    public TicketContentUploadBody(SessionInfo sessionInfo,
                                   DeviceInfoModule deviceInfo,
                                   String name,
                                   byte[] content) throws UnsupportedEncodingException {
        super(sessionInfo, deviceInfo, null);

        this.name = name;
        // Base64.DEFAULT wraps its output with line breaks. The encoded bytes are all ASCII, so
        // reading them as UTF-8 gives the same text.
        this.contentBase64 = new String(Base64.encode(content, Base64.DEFAULT), "UTF-8");
    }

}
