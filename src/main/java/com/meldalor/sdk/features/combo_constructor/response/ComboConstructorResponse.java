/*
 * Response listing the events proposed by the combo constructor. Each ComboEvent carries display
 * data plus a factor that ComboEventInfo turns into request ids. The discipline accessors pick
 * between two sport ids depending on whether a parent sport id arrived. fromBet builds an event
 * locally from a bet, without a factor or a parent id.
 */
package com.meldalor.sdk.features.combo_constructor.response;

import androidx.annotation.NonNull;

import com.meldalor.sdk.bet.model.Bet;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.line.model.JsCustomFactor;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComboConstructorResponse extends BaseJsAgentResponse {

    /**
     * Has no SerializedName, so Gson maps it from the "events" key. It stays null if that key is
     * missing.
     */
    private List<ComboEvent> events;

    public List<ComboEvent> getEvents() {
        return events;
    }

    public static class ComboEvent {
        @SerializedName("event_name") private String eventName;
        @SerializedName("bet_name") private String betName;
        @SerializedName("event_start") private long startTimestamp;
        @SerializedName("sport_id") private int sportId;

        /**
         * Boxed so that a missing key stays null, and both discipline accessors branch on that
         * null.
         */
        @SerializedName("sport_parent_id") private Integer sportParentId;
        @SerializedName("sport_name") private String sportName;

        /**
         * Mapped from the "factor" key. It is the only field fromComboEvent reads ids from.
         */
        private JsCustomFactor factor;

        /**
         * Converts a {@link Bet} instance to a {@link ComboEvent} instance.
         *
         * @param bet an instance of a {@link Bet} to wrap.
         * @return the newly created {@link ComboEvent} wrapping the {@literal bet} param.
         */
        public static ComboEvent fromBet(@NonNull Bet bet) {
            // Leaves factor and sportParentId null, so getDisciplineId returns sportId and
            // getFactor returns null for such an event.
            final ComboEvent comboEvent = new ComboEvent();
            comboEvent.eventName = bet.getEvent().getName();
            comboEvent.betName = bet.getQuote().getName();
            comboEvent.startTimestamp = bet.getEvent().getStartTimestamp();
            comboEvent.sportId = bet.getEvent().getSportKind();
            comboEvent.sportName = bet.getEvent().getSportName();

            return comboEvent;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getBetName() {
            return betName;
        }

        public void setBetName(String betName) {
            this.betName = betName;
        }

        public long getStartTimestamp() {
            return startTimestamp;
        }

        public void setStartTimestamp(long startTimestamp) {
            this.startTimestamp = startTimestamp;
        }

        /**
         * Reads sportName, the same field that fromBet fills from the event's sport name and that
         * setTournamentName writes.
         */
        public String getTournamentName() {
            return sportName;
        }

        public void setTournamentName(String tournamentName) {
            this.sportName = tournamentName;
        }

        public int getDisciplineId() {
            // A present parent id wins. For example, sportId 5 with sportParentId 1 gives 1, and
            // with sportParentId null gives 5.
            return sportParentId == null ? sportId : sportParentId;
        }

        public void setDisciplineId(int disciplineId) {
            // Writes whichever field getDisciplineId reads, so the value set is the value read
            // back and the other id is untouched.
            if (sportParentId == null) {
                sportId = disciplineId;
            }
            else {
                sportParentId = disciplineId;
            }
        }

        public JsCustomFactor getFactor() {
            return factor;
        }

        public void setFactor(JsCustomFactor factor) {
            this.factor = factor;
        }
    }
}
