package com.meldalor.sdk;

import android.text.TextUtils;

import com.meldalor.sdk.history.model.CouponInfo;
import com.meldalor.sdk.history.model.ExtendedCouponInfo;
import com.meldalor.sdk.history.response.HistoryCouponsResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the client's coupons that were placed with a free bet, read from the coupon history of
 * the {@link HistoryHandle}: the first update loads the uncalculated and latest coupons, later
 * updates only what changed since the version that the last answer gave.
 */
public class HistoryManager {

    private final HistoryHandle historyHandle;

    private final Map<String, ExtendedCouponInfo> freeBetCoupons = new LinkedHashMap<>();

    private final Subject<Collection<ExtendedCouponInfo>> freeBetCouponsSubject =
            PublishSubject.<Collection<ExtendedCouponInfo>>create().toSerialized();

    private String version;

    public HistoryManager(FonProvider api) {
        this.historyHandle = new HistoryHandle(api);
    }

    /**
     * Emits the free-bet coupons of each update that brought any.
     */
    public Observable<Collection<ExtendedCouponInfo>> getFreeBetCouponsObservable() {
        return freeBetCouponsSubject;
    }

    /**
     * The free-bet coupons known so far, one per free bet.
     */
    public synchronized Collection<ExtendedCouponInfo> getFreeBetCoupons() {
        return new ArrayList<>(freeBetCoupons.values());
    }

    /**
     * Requests the coupon history at once; a failed request leaves the known coupons as they are.
     */
    public void updateNow() {
        String fromVersion = currentVersion();
        Single<HistoryCouponsResponse> request = TextUtils.isEmpty(fromVersion)
                ? historyHandle.uncalculatedAndLatestCoupons()
                : historyHandle.couponsFromVersion(fromVersion);
        //noinspection ResultOfMethodCallIgnored
        request.subscribe(this::update, error -> { });
    }

    private synchronized String currentVersion() {
        return version;
    }

    private void update(HistoryCouponsResponse response) {
        List<ExtendedCouponInfo> updated = new ArrayList<>();
        synchronized (this) {
            if (!TextUtils.isEmpty(response.getVersion())) {
                version = response.getVersion();
            }
            List<CouponInfo> coupons = response.getCoupons();
            if (coupons != null) {
                for (CouponInfo couponInfo : coupons) {
                    ExtendedCouponInfo coupon = new ExtendedCouponInfo(couponInfo);
                    String freeBetId = coupon.getBonusBetId();
                    // A free-bet id of "0" stands for none.
                    if (freeBetId != null && !"0".equals(freeBetId)) {
                        freeBetCoupons.put(freeBetId, coupon);
                        updated.add(coupon);
                    }
                }
            }
        }
        if (!updated.isEmpty()) {
            freeBetCouponsSubject.onNext(updated);
        }
    }
}
