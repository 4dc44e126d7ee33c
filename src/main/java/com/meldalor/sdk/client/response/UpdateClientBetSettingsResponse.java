/*
 * Joins the replies to the common and the system profile-settings updates into one bet-settings
 * outcome built from both parts.
 */
package com.meldalor.sdk.client.response;

public class UpdateClientBetSettingsResponse {

    private UpdateClientProfileCommonSettingsResponse clientProfileCommonSettingsResponse;
    private UpdateClientProfileSystemSettingsResponse clientProfileSystemSettingsResponse;

    public UpdateClientBetSettingsResponse(UpdateClientProfileCommonSettingsResponse clientProfileCommonSettingsResponse, UpdateClientProfileSystemSettingsResponse clientProfileSystemSettingsResponse) {
        this.clientProfileCommonSettingsResponse = clientProfileCommonSettingsResponse;
        this.clientProfileSystemSettingsResponse = clientProfileSystemSettingsResponse;
    }

    /**
     * Returns true only when both parts report success. && short-circuits, so the system reply is
     * not checked once the common one fails. A null part passed to the constructor throws
     * NullPointerException here.
     */
    public boolean isSuccess() {
        return clientProfileCommonSettingsResponse.isSuccess() && clientProfileSystemSettingsResponse.isSuccess();
    }

}
