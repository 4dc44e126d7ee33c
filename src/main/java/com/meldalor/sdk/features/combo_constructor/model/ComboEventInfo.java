/*
 * Holds an event id and a quote id, serialized under the keys "e" and "f". It is built either from
 * the factor of a combo constructor response event or from a bet's event and quote. The list
 * converters map each element in iteration order.
 */
package com.meldalor.sdk.features.combo_constructor.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.sdk.bet.model.Bet;
import com.meldalor.sdk.features.combo_constructor.response.ComboConstructorResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ComboEventInfo {

    @SerializedName("e") private final int eventId;
    @SerializedName("f") private final int quoteId;

    public ComboEventInfo(int eventId, int quoteId) {
        this.eventId = eventId;
        this.quoteId = quoteId;
    }

    /**
     * Both ids come from the event's factor. An event whose factor is null, such as one made by
     * ComboEvent.fromBet, throws a NullPointerException here.
     */
    public static ComboEventInfo fromComboEvent(@NonNull ComboConstructorResponse.ComboEvent comboEvent) {
        return new ComboEventInfo(comboEvent.getFactor().getE(),
                                  comboEvent.getFactor().getF());
    }

    @Nullable
    public static List<ComboEventInfo> fromComboEvents(@Nullable Collection<ComboConstructorResponse.ComboEvent> comboEvents) {
        // A null collection yields null, while an empty collection yields an empty list, so the
        // two cases stay distinguishable.
        if (comboEvents == null) {
            return null;
        }
        List<ComboEventInfo> comboEventInfos = new ArrayList<>();
        for (ComboConstructorResponse.ComboEvent comboEvent : comboEvents) {
            comboEventInfos.add(fromComboEvent(comboEvent));
        }
        return comboEventInfos;
    }

    public static ComboEventInfo fromBet(@NonNull Bet bet) {
        // Uses the ids of the bet's event and quote, which are the same pair that fromComboEvent
        // reads from the factor.
        return new ComboEventInfo(bet.getEvent().getId(),
                                  bet.getQuote().getId());
    }

    @Nullable
    public static List<ComboEventInfo> fromBets(@Nullable Collection<Bet> bets) {
        if (bets == null) {
            return null;
        }
        List<ComboEventInfo> comboEventInfos = new ArrayList<>();
        for (Bet bet : bets) {
            comboEventInfos.add(fromBet(bet));
        }
        return comboEventInfos;
    }
}
