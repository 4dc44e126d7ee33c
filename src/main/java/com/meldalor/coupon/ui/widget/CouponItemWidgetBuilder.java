package com.meldalor.coupon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.coupon.ui.vo.CouponItemVO;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.dto.CompositeQuoteID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link CouponItemWidget}.
 */
public interface CouponItemWidgetBuilder {

    /**
     * <p>setClock</p>
     */
    CouponItemWidgetBuilder clock(IClock clock);

    /**
     * @param acceptState  Model state to be displayed by this view.
     */
    CouponItemWidgetBuilder acceptState(CouponItemVO acceptState);

    /**
     * @param onItemSelectedListener  Lambda function to be invoked when one of the main view areas
     * <p> - not action area - is touched.
     */
    CouponItemWidgetBuilder onItemSelectedListener(Function1<? super CompositeQuoteID, Unit> onItemSelectedListener);

    /**
     * @param onItemRemovedListener  Lambda function to be invoked when item is removed from coupon
     * <p> - at cross pressing event.
     */
    CouponItemWidgetBuilder onItemRemovedListener(
            Function1<? super CompositeQuoteID, Unit> onItemRemovedListener);

    /**
     * @param onChangesAcceptedListener  Lambda function to be invoked when user has accepted
     * <p> that factors were changed.
     */
    CouponItemWidgetBuilder onChangesAcceptedListener(
            Function1<? super CompositeQuoteID, Unit> onChangesAcceptedListener);
    /**
     * Epoxy's numeric stable id; the id overloads below build one from keys instead.
     */
    CouponItemWidgetBuilder id(long id);

    /**
     * Set a stable id for the model
     *
     * @param key The key used to generate the id
     */
    CouponItemWidgetBuilder id(CharSequence key);

    /**
     * Set a stable id for the model
     *
     * @param key The key used to generate the id
     * @param secondaryKey A second key used to generate the given id
     */
    CouponItemWidgetBuilder id(CharSequence key, long secondaryKey);

    /**
     * Set a stable id for the model
     *
     * @param key The key used to generate the id
     * @param secondaryKeys Additional keys used to generate the given id
     */
    CouponItemWidgetBuilder id(CharSequence key, CharSequence... secondaryKeys);
    /**
     * The two overloads here take several numbers, or two longs, and combine them into one id.
     */
    CouponItemWidgetBuilder id(Number... ids);
    CouponItemWidgetBuilder id(long id, long id2);
    /**
     * Lets a grid layout override the span; CouponItemWidget_ by default takes the full span
     * count.
     */
    CouponItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    /**
     * Called after each bind, with the model, the view and the adapter position.
     */
    CouponItemWidgetBuilder onBind(OnModelBoundListener<CouponItemWidget_, CouponItemWidget> listener);
    CouponItemWidgetBuilder onUnbind(OnModelUnboundListener<CouponItemWidget_, CouponItemWidget> listener);
    CouponItemWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CouponItemWidget_, CouponItemWidget> listener);
    CouponItemWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CouponItemWidget_, CouponItemWidget> listener);
}
