/*
 * Card list returned after an edit, read from the JSON "items" key on top of BaseJsAgentResponse,
 * and getCards gives an empty list instead of null when the key is absent.
 */
package com.meldalor.sdk.deposit_settings.response.cards;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.deposit_settings.model.cards.CardDTO;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class EditCardResponse extends BaseJsAgentResponse {
    @SerializedName("items")
    private List<CardDTO> cards;

    public List<CardDTO> getCards() {
        return cards != null ? cards : Collections.<CardDTO>emptyList();
    }
}
