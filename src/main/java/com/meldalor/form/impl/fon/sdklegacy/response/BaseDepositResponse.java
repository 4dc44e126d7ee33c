/*
 * Base for deposit responses that adds a version string to BaseResponse.
 */
package com.meldalor.form.impl.fon.sdklegacy.response;

import com.meldalor.core.session.api.network.response.BaseResponse;

public class BaseDepositResponse extends BaseResponse {
    private String version;

    public String getVersion() {
        return version;
    }
}
