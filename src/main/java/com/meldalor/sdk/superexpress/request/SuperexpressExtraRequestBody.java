/*
 * Request body carrying one superexpress id, which Gson writes under the key id instead of the
 * field name.
 */
package com.meldalor.sdk.superexpress.request;

import com.google.gson.annotations.SerializedName;

public class SuperexpressExtraRequestBody {

    @SerializedName("id")
    private final long superexpressId;

    public SuperexpressExtraRequestBody(long superexpressId) {
        this.superexpressId = superexpressId;
    }
}
