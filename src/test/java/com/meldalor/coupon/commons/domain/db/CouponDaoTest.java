package com.meldalor.coupon.commons.domain.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import com.meldalor.coupon.api.domain.data.CouponItem;
import com.meldalor.coupon.api.domain.data.CouponItemState;
import com.meldalor.core.sportbook.api.event.LineType;

import java.util.Collections;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cart's storage: the tree's CouponDb_Impl with the CouponDao_Impl that Room makes for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponDaoTest {

    private static CouponItem item(double quoteValue) {
        return new CouponItem(LineType.LIVE, 1, 5001, 5001, null, "Spartak - Zenit", new Pair<>(1, 0), null, false,
                null, null, 921, "1", quoteValue, null, null, null, null, false, false, false, false, false, null,
                false, null, null, null, null);
    }

    @Test
    public void cartKeepsTheAcceptedQuoteWhileTheLiveOneMovesAndTogglingRemovesTheItem() {
        CouponDb db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CouponDb.class)
                .allowMainThreadQueries().build();
        CouponDao dao = db.getCouponDao();

        dao.addOrUpdateCouponItem(item(2.95), CouponItemState.USER_ACCEPTED, 1L);
        dao.addOrUpdateCouponItem(item(3.10), CouponItemState.ACTUAL, 2L);

        CouponItemEntity stored = dao.findCoupon(5001, 5001, 921);
        assertEquals(2.95, stored.getUserAcceptedCouponItem().getQuoteValue(), 0);
        assertEquals(2.95, stored.getLastAcceptedCouponItem().getQuoteValue(), 0);
        assertEquals(3.10, stored.getActualCouponItem().getQuoteValue(), 0);
        assertEquals(new Pair<>(1, 0), stored.getActualCouponItem().getScore());
        assertEquals(1L, stored.getCreatedTimestamp());
        assertEquals(2L, stored.getLastModifiedTimestamp());

        dao.toggleCouponItems(Collections.singletonList(item(2.95)), CouponItemState.USER_ACCEPTED, 3L);
        assertNull(dao.findCoupon(5001, 5001, 921));
        assertEquals(0, dao.allCouponItemsCount());
        db.close();
    }
}
