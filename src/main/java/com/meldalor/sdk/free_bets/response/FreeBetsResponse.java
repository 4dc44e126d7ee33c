/*
 * Response whose JSON "list" becomes the free bets. The getter substitutes an immutable empty list
 * when that key was absent, so callers never receive null.
 */
package com.meldalor.sdk.free_bets.response;

import androidx.annotation.NonNull;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.free_bets.model.FreeBet;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class FreeBetsResponse extends BaseJsAgentResponse {

    @SerializedName("list")
    private List<FreeBet> freeBets;

    @NonNull
    public List<FreeBet> getFreeBets() {
        return freeBets == null ? Collections.emptyList() : freeBets;
    }
}
