/*
 * Response for a page of history coupons, whose version, more-data flag and coupon list arrive
 * nested in a coupons packet. The outer getters read through that packet and give null, false or
 * an empty list when it is absent.
 */
package com.meldalor.sdk.history.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.history.model.CouponInfo;

import java.util.Collections;
import java.util.List;

public class HistoryCouponsResponse extends BaseJsAgentResponse {

    private String result;
    private CouponsPacket couponsPacket;

    public String getResult() {
        return result;
    }

    public String getVersion() {
        return couponsPacket == null ? null : couponsPacket.getVersion();
    }

    public boolean isHasMoreData() {
        return couponsPacket != null && couponsPacket.isHasMoreData();
    }

    /**
     * A missing packet and a packet without coupons both yield an empty list, so callers need no
     * null checks.
     */
    public List<CouponInfo> getCoupons() {
        return couponsPacket == null
                || couponsPacket.getCoupons() == null
                ? Collections.<CouponInfo>emptyList()
                : couponsPacket.getCoupons();
    }

    private static class CouponsPacket {
        private String version;
        private boolean hasMoreData;
        private List<CouponInfo> coupons;

        public String getVersion() {
            return version;
        }

        public boolean isHasMoreData() {
            return hasMoreData;
        }

        public List<CouponInfo> getCoupons() {
            return coupons;
        }
    }
}
