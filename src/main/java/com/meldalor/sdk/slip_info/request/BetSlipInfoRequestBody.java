/*
 * Request body asking for slip info on a set of selections. It is built either from an explicit
 * list of Bet entries with a system number, or from a Coupon whose items are mapped one by one.
 * Both constructors pass the session and device data to UserInfoBody with a null third argument.
 * The nested Bet here is a request-side entry of place, event id, factor id and optional param,
 * separate from the slip_info.model.Bet used in responses.
 */
package com.meldalor.sdk.slip_info.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.bet.model.Coupon;
import com.meldalor.sdk.core.request.UserInfoBody;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BetSlipInfoRequestBody extends UserInfoBody {

    private final List<Bet> bets;

    /**
     * Sent under the name systemNumber; it may be null.
     */
    @SerializedName("systemNumber")
    private final Integer system;

    public BetSlipInfoRequestBody(
            SessionInfo sessionInfo,
            DeviceInfoModule deviceInfoModule,
            List<Bet> bets,
            Integer system) {
        super(sessionInfo, deviceInfoModule, null);
        // The list is stored as given, not copied.
        this.bets = bets;
        this.system = system;
    }

    public BetSlipInfoRequestBody(
            SessionInfo sessionInfo,
            DeviceInfoModule deviceInfoModule,
            Coupon coupon) {
        super(sessionInfo, deviceInfoModule, null);
        // Entries keep the order of the coupon's items.
        List<Bet> bets = new ArrayList<>();
        for (Coupon.CouponItem item : coupon.getItems()) {
            bets.add(Bet.fromCouponItem(item));
        }
        this.bets = bets;
        this.system = coupon.getSystem();
    }

    public static class Bet {

        private final String place;

        private final int eventId;

        private final int factorId;

        private final Integer param;

        public Bet(String place,
                   int eventId,
                   int factorId,
                   Integer param) {
            this.place = place;
            this.eventId = eventId;
            this.factorId = factorId;
            this.param = param;
        }

        public String getPlace() {
            return place;
        }

        public int getEventId() {
            return eventId;
        }

        public int getFactorId() {
            return factorId;
        }

        public Integer getParam() {
            return param;
        }

        /**
         * place is the item's line type rendered by updateType(), the same form that
         * Event.getLineType() reads back through LineType.byUpdateType().
         */
        static Bet fromCouponItem(Coupon.CouponItem couponItem) {
            return new Bet(
                    couponItem.getLineType().updateType(),
                    couponItem.getEventId(),
                    couponItem.getFactor(),
                    couponItem.getParamValue()
            );
        }
    }
}
