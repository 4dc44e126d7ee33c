package com.meldalor.superexpress.domain.history.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.meldalor.sdk.history.response.HistoryItemDetailsResponse;
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponDetailData;

import org.junit.Test;

/** A superexpress coupon's details as the server sends them (nVar: the coupon's number of variants). */
public class SuperexpressHistoryRepositoryUtilTest {

    @Test
    public void aCouponOfSeveralVariantsKeepsItsVariantCount() {
        HistoryItemDetailsResponse detail = new Gson().fromJson(
                "{\"errorCode\":0,\"state\":\"calculated\",\"sum\":300,\"regTime\":1,\"nVar\":3,\"games\":[]}",
                HistoryItemDetailsResponse.class);

        SuperexpressHistoryCouponDetailData.Info info =
                (SuperexpressHistoryCouponDetailData.Info) SuperexpressHistoryRepositoryUtil.INSTANCE.map(detail);

        assertEquals(3, info.getVariantCount());
    }
}
