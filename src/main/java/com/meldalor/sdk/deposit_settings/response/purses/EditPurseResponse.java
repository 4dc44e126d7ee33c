/*
 * Response to a purse edit that adds no fields to BaseJsAgentResponse.
 */
package com.meldalor.sdk.deposit_settings.response.purses;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class EditPurseResponse extends BaseJsAgentResponse {
}
