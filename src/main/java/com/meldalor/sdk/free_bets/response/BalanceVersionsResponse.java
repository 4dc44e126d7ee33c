package com.meldalor.sdk.free_bets.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.google.gson.annotations.SerializedName;

public class BalanceVersionsResponse extends BaseJsAgentResponse {

    private String result;

    /**
     * Both versions are opaque strings; compare them for change rather than parse them.
     */
    @SerializedName("balance") private String balanceVersion;

    @SerializedName("freebets") private String bonusBetsVersion;

    public String getResult() {
        return result;
    }

    /**
     * Возвращает строку, соответствующую текущей версии баланса на аккаунте
     */
    public String getBalanceVersion() {
        return balanceVersion;
    }

    /**
     * Возвращает строку, соответствующую текущей версии бонусных ставок на аккаунте
     */
    public String getBonusBetsVersion() {
        return bonusBetsVersion;
    }
}
