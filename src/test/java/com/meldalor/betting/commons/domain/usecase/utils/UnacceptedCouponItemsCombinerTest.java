package com.meldalor.betting.commons.domain.usecase.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.meldalor.coupon.api.domain.data.CouponItem;
import com.meldalor.core.sportbook.api.event.LineType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The coupon's update: new quotes replace the accepted items in place, items never accepted stay out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnacceptedCouponItemsCombinerTest {

    private static CouponItem item(int eventId, int quoteId, double quoteValue) {
        return new CouponItem(LineType.LIVE, 1, eventId, eventId, null, "Event " + eventId, new Pair<>(0, 0), null,
                false, null, null, quoteId, "1", quoteValue, null, null, null, null, false, false, false, false,
                false, null, false, null, null, null, null);
    }

    private static List<String> describe(List<CouponItem> items) {
        List<String> out = new ArrayList<>();
        for (CouponItem item : items) {
            out.add(item.getEventID() + "/" + item.getQuoteID() + "@" + item.getQuoteValue());
        }
        return out;
    }

    @Test
    public void updatedQuotesReplaceAcceptedItemsInTheirPlaceAndNewOnesAreDropped() throws Exception {
        List<CouponItem> accepted = Arrays.asList(item(10, 921, 1.50), item(20, 922, 2.10), item(30, 923, 3.40));
        List<CouponItem> update = Arrays.asList(item(30, 923, 3.10), item(40, 924, 5.00), item(10, 921, 1.65));

        List<CouponItem> combined = new UnacceptedCouponItemsCombiner().apply(accepted, update);

        assertEquals(Arrays.asList("10/921@1.65", "20/922@2.1", "30/923@3.1"), describe(combined));
    }
}
