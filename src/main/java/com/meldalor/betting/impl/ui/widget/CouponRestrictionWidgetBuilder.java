/*
 * Declares chainable setters for a coupon restriction list item: one state setter, the id
 * overloads, four lifecycle listener hooks typed on CouponRestrictionWidget_ and
 * CouponRestrictionWidget, and a span override. Each of them returns the builder.
 */
package com.meldalor.betting.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.CouponRestrictionVO;

public interface CouponRestrictionWidgetBuilder {
    /**
     * Takes the CouponRestrictionVO the item shows; it is the only content value declared here.
     */
    CouponRestrictionWidgetBuilder acceptState(CouponRestrictionVO state);

    /**
     * Each id overload sets the item's identity; use one per item so diffing can match it across
     * updates.
     */
    CouponRestrictionWidgetBuilder id(long id);

    CouponRestrictionWidgetBuilder id(long id1, long id2);

    CouponRestrictionWidgetBuilder id(CharSequence key);

    CouponRestrictionWidgetBuilder id(CharSequence key1, long id2);

    CouponRestrictionWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    CouponRestrictionWidgetBuilder id(Number... ids);

    CouponRestrictionWidgetBuilder onBind(
            OnModelBoundListener<CouponRestrictionWidget_, CouponRestrictionWidget> listener);

    CouponRestrictionWidgetBuilder onUnbind(
            OnModelUnboundListener<CouponRestrictionWidget_, CouponRestrictionWidget> listener);

    CouponRestrictionWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CouponRestrictionWidget_, CouponRestrictionWidget> listener);

    CouponRestrictionWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CouponRestrictionWidget_, CouponRestrictionWidget> listener);

    /**
     * Supplies a callback that decides how many grid spans the item takes.
     */
    CouponRestrictionWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
