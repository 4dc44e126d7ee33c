/*
 * Slip-info response listing bets and bonus bets, with getters that turn a missing list into an
 * empty one.
 */
package com.meldalor.sdk.slip_info.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.slip_info.model.Bet;
import com.meldalor.sdk.slip_info.model.BonusBet;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class BetSlipInfoResponse extends BaseJsAgentResponse implements Serializable {

    private List<Bet> bets;

    private List<BonusBet> bonusBets;

    /**
     * Linear scan that returns the first bet whose event id matches, or null; it uses
     * Event.getId(), which works even for removed events.
     */
    public Bet getBetByEventId(int eventId) {
        for (Bet bet : getBets()) {
            if (bet.getEvent().getId() == eventId) {
                return bet;
            }
        }
        return null;
    }

    public List<BonusBet> getBonusBets() {
        return this.bonusBets == null ? Collections.<BonusBet>emptyList() : this.bonusBets;
    }

    /**
     * Never returns null.
     */
    public List<Bet> getBets() {
        return this.bets == null ? Collections.<Bet>emptyList() : bets;
    }
}
