/*
 * Response that lists the conditions under which coupons can be sold, with a result string, a
 * version, a more-data flag and a coded refresh frequency. Gson reads each Condition by its
 * SerializedName fields and gives the marker, sellability, temporary block flag and full sell
 * price, stored in kopecks and returned in rubles. getRecommendedUpdateFrequencySeconds turns the
 * frequency code into a polling interval, and getConditions never returns null.
 */
package com.meldalor.sdk.features.coupon_sell.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class CalculateConditionsResponse extends BaseJsAgentResponse {

    /**
     * Shared placeholder with empty strings, no more data, frequency code 0 and no conditions;
     * code 0 maps to no update interval.
     */
    public static CalculateConditionsResponse EMPTY = new CalculateConditionsResponse("", "", false,
            0, Collections.<Condition>emptyList());

    private String result;
    private String version;
    private boolean hasMoreData;
    private Integer recommendedUpdateFrequency;
    private List<Condition> conditions;

    public CalculateConditionsResponse(String result, String version, boolean hasMoreData,
                                Integer recommendedUpdateFrequency, List<Condition> conditions) {
        this.result = result;
        this.version = version;
        this.hasMoreData = hasMoreData;
        this.recommendedUpdateFrequency = recommendedUpdateFrequency;
        this.conditions = conditions;
    }

    public String getResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

    public Integer getRecommendedUpdateFrequency() {
        return recommendedUpdateFrequency;
    }

    @SuppressWarnings("WeakerAccess")
    public Integer getRecommendedUpdateFrequencySeconds() {
        // A null code, 0 as in EMPTY, or any code outside 1 to 3 returns null, so callers must
        // handle a missing interval.
        if (recommendedUpdateFrequency == null) return null;
        switch (recommendedUpdateFrequency) {
            case 1: return 60;  // 60 сек
            case 2: return  30; // 30 сек
            case 3: return  3;  // 3 сек
            default: return null;
        }
    }

    public List<Condition> getConditions() {
        // Falls back to an empty list when the JSON had no conditions array.
        return conditions != null ? conditions : Collections.<Condition>emptyList();
    }

    /**
     * Описание условий продажи по конкретному couponId
     */
    public static class Condition implements Serializable {
        /**
         * Идентификатор условия в формате "20008402"
         */
        @SerializedName("regId")
        private String marker;
        /**
         * можно ли продвать прямо сейчас
         */
        @SerializedName("canSell")
        private boolean isSellable;
        /**
         * полная сумма в копейках, при продаже которой купон целиком расходуется
         */
        @SerializedName("completeSellSum")
        private long price;
        /**
         * признак того, что на данный момент купон не может быть продан из-за блокирки по времени (после использования возможности продать)
         * если этот флаг == true, безусловно canSell==false
         */
        @SerializedName("tempBlock")
        private boolean isTemporarilyBlocked;

        public String getMarker() {
            return marker;
        }

        public boolean isSellable() {
            return isSellable;
        }

        /**
         * В РУБЛЯХ!
         * @return цена в РУБЛЯХ!
         */
        public double getPrice() {
            // Converts kopecks to rubles, so a stored 12345 becomes 123.45.
            return price / 100.0d;
        }

        public boolean isTemporarilyBlocked() {
            return isTemporarilyBlocked;
        }

        public Condition cloneWithNewPrice(long price) {
            // Copies every field except price, which is taken as given in kopecks, not rubles; for
            // example, passing 12345 makes getPrice return 123.45. The original condition is not
            // changed.
            Condition clone = new Condition();
            clone.marker = marker;
            clone.isSellable = isSellable;
            clone.price = price;
            clone.isTemporarilyBlocked = isTemporarilyBlocked;
            return clone;
        }
    }
}
