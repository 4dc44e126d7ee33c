/*
 * Maps a reply of version strings, one per client data area, with Gson reading each field from the
 * JSON key in its SerializedName annotation. The result string, not the inherited error code, is
 * what isSuccess checks.
 */
package com.meldalor.sdk.content.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.google.gson.annotations.SerializedName;

public class GetVersionsResponse extends BaseJsAgentResponse {
    @SerializedName("balance")
    private String balanceVersion;

    @SerializedName("freebets")
    private String bonusBetsVersion;

    @SerializedName("loyaltyProgress")
    private String loyaltyProgressVersion;

    @SerializedName("profile")
    private String profileVersion;

    @SerializedName("bonusAccount")
    private String bonusAccountVersion;

    @SerializedName("inAppMessages")
    private String inAppMessagesVersion;

    @SerializedName("segments")
    private String segmentVersion;

    /**
     * Has no annotation, so Gson reads it from the key named result.
     */
    private String result;

    /**
     * True only when result is exactly "clientVersions"; a missing result gives false because
     * equals is called on the literal, and so a reply with error code 0 but another result still
     * counts as a failure.
     */
    public boolean isSuccess() {
        return "clientVersions".equals(result);
    }

    public String getBalanceVersion() {
        return balanceVersion;
    }

    public String getBonusBetsVersion() {
        return bonusBetsVersion;
    }

    public String getLoyaltyProgressVersion() {
        return loyaltyProgressVersion;
    }

    public String getProfileVersion() {
        return profileVersion;
    }

    public String getBonusAccountVersion() {
        return bonusAccountVersion;
    }

    public String getInAppMessagesVersion() {
        return inAppMessagesVersion;
    }

    public String getSegmentVersion() {
        return segmentVersion;
    }
}
