/*
 * Request payload extending the shared user-info body with a class name, an alias and the last
 * known version, all fixed at construction.
 */
package com.meldalor.sdk.content.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class ContentByAliasRequestBody extends UserInfoBody {

    private final String className;
    private final String alias;
    private final String lastVersion;

    public ContentByAliasRequestBody(SessionInfo sessionInfo,
                                     DeviceInfoModule deviceInfoModule,
                                     String className,
                                     String alias,
                                     String lastVersion
    ) {
        super(sessionInfo, deviceInfoModule, null);
        this.className = className;
        this.alias = alias;
        // A missing version is sent as "0", the same default ContentFilter uses.
        this.lastVersion = lastVersion == null ? "0" : lastVersion;
    }
}
