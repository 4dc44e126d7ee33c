/*
 * Response carrying the details of one history item: amounts, times, a check code, and lists of
 * coupons with their bets and of games. Gson fills the fields from JSON, with some keys renamed
 * through SerializedName. The list getters turn a missing list into an empty one, and getOutcomes
 * combines the games' bet strings into a single count.
 */
package com.meldalor.sdk.history.response;

import android.text.TextUtils;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.slip_info.model.BonusBetType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class HistoryItemDetailsResponse extends BaseJsAgentResponse {

    public static final int ERR_INVALID_OBJECT_ID = 0x10;

    private String regId;
    private String state;
    private String currency;
    private double sum;
    private double bonusAccountSum;

    /**
     * Boxed, so a missing win amount stays null instead of reading as 0.
     */
    @SerializedName("win")
    private Double winSum;

    @SerializedName("bonusAccountWin")
    private Double bonusAccountWinSum;

    private String bonusBetId;
    private String bonusBetKind;

    /**
     * regTime is primitive and reads 0 when absent. calcTime is boxed and stays null, so an unset
     * calculation time can be told apart from a real one.
     */
    private long regTime;
    private Long calcTime;
    private long clientId;
    /**
     * Defaults to 1. Gson builds the object through the implicit no-argument constructor, so this
     * initializer survives when nVar is missing.
     */
    @SerializedName("nVar")
    private int variantCount = 1;
    private String checkCode;

    private List<Coupon> coupons;
    private List<Game> games;

    public String getRegId() {
        return regId;
    }

    public String getState() {
        return state;
    }

    public String getCurrency() {
        return currency;
    }

    public double getSum() {
        return sum;
    }

    public double getBonusAccountSum() {
        return bonusAccountSum;
    }

    public Double getWinSum() {
        return winSum;
    }

    public Double getBonusAccountWinSum() {
        return bonusAccountWinSum;
    }

    public String getBonusBetId() {
        return bonusBetId;
    }

    /**
     * Maps the raw bonus bet kind string through BonusBetType.getByJsonValue; the string is not
     * checked here first.
     */
    public BonusBetType getBonusBetType() {
        return BonusBetType.getByJsonValue(bonusBetKind);
    }

    public String getCheckCode() {
        return checkCode;
    }

    public long getRegTime() {
        return regTime;
    }

    public Long getCalcTime() {
        return calcTime;
    }

    public long getClientId() {
        return clientId;
    }

    public int getVariantCount() {
        return variantCount;
    }

    /**
     * Never returns null: a missing coupons list becomes an immutable empty list.
     */
    public List<Coupon> getCoupons() {
        return coupons == null ? Collections.<Coupon>emptyList() : coupons;
    }

    public List<Game> getGames() {
        return games == null ? Collections.<Game>emptyList() : games;
    }

    /**
     * Multiplies the lengths of all game bet strings: bets "1X", "2" and "12X" give 2 × 1 × 3 = 6.
     * An empty or null bet sets the total to 0, and later games keep multiplying that 0. A null
     * games list gives 0, while an empty one gives 1.
     */
    public int getOutcomes(){
        int total = 0;
        if (games != null) {
            total = 1;
            for (Game game : games) {
                if (TextUtils.isEmpty(game.getBet())) {
                    total = 0;
                } else {
                    total *= game.getBet().length();
                }
            }
        }

        return total;
    }

    /**
     * Unlike the outer lists, getBets returns the field as parsed, so it may be null.
     */
    public static class Coupon implements Serializable {
        private double sum;
        private double bonusAccountSum;
        private double win;
        private double bonusAccountWin;
        private List<Bet> bets;
        private int system;

        public double getSum() {
            return sum;
        }

        public double getBonusAccountSum() {
            return bonusAccountSum;
        }

        public double getWin() {
            return win;
        }

        public double getBonusAccountWin() {
            return bonusAccountWin;
        }

        public int getSystem() {
            return system;
        }

        public List<Bet> getBets() {
            return bets;
        }
    }

    /**
     * One bet of a coupon; factor, param and score are kept as raw strings.
     */
    public static class Bet implements Serializable {
        @SerializedName("eventSportId")
        private int disciplineId;
        private long eventStartTime;
        private String factor;
        private String selection;
        private String param;
        private String result;
        private String score;
        private String event;

        public String getFactor() {
            return factor;
        }

        public String getSelection() {
            return selection;
        }

        public String getParam() {
            return param;
        }

        public String getResult() {
            return result;
        }

        public String getScore() {
            return score;
        }

        public String getEvent() {
            return event;
        }

        public long getEventStartTime() {
            return eventStartTime;
        }

        public int getDisciplineId() {
            return disciplineId;
        }
    }

    /**
     * One game line; its bet string's length is what getOutcomes multiplies.
     */
    public static class Game implements Serializable {
        private long id;
        private String tournament;

        private String name;
        private long startTime;
        private String bet;
        private String score;
        @SerializedName("eventSportId")
        private int disciplineId;
        private String result;

        public long getId() {
            return id;
        }

        public String getTournament() {
            return tournament;
        }

        public String getName() {
            return name;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getBet() {
            return bet;
        }

        public String getScore() {
            return score;
        }

        public int getDisciplineId() {
            return disciplineId;
        }

        public String getResult() {
            return result;
        }
    }
}
