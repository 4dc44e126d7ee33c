package com.meldalor.sdk.free_bets.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.free_bets.model.BonusBetDTO;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class BonusBetsResponse extends BaseJsAgentResponse {

    @SerializedName("list") private List<BonusBetDTO> bonusBets;

    /**
     * Возвращает информацию о бонусных ставках аккаунта.<br>
     * Если бонусных ставок у аккаунта нет, то список будет пустым, но никогда null.
     */
    public List<BonusBetDTO> getBonusBets() {
        // Substitutes an empty list when the "list" key is absent, so callers need no null check.
        return bonusBets == null ? Collections.emptyList() : bonusBets;
    }
}
