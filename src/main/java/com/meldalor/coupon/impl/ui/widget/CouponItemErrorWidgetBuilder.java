package com.meldalor.coupon.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.domain.CompositeQuoteID;
import com.meldalor.coupon.commons.ui.vo.CouponItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder template for creating new {@link CouponItemErrorWidget} programmatically from code
 */
public interface CouponItemErrorWidgetBuilder {
    /**
     * Required before the model is added to a controller; the model rejects a null state.
     */
    CouponItemErrorWidgetBuilder acceptState(CouponItemVO.Error acceptState);

    /**
     * Also required before adding and must not be null. Only whether a listener is present affects
     * model equality, not which one.
     */
    CouponItemErrorWidgetBuilder onItemRemovedListener(Function1<? super CompositeQuoteID, Unit> onItemRemovedListener);

    CouponItemErrorWidgetBuilder id(long id);

    CouponItemErrorWidgetBuilder id(long id1, long id2);

    CouponItemErrorWidgetBuilder id(CharSequence id);

    CouponItemErrorWidgetBuilder id(CharSequence id, long suffix);

    /**
     * Builds the model id from a base text plus any number of suffix texts.
     */
    CouponItemErrorWidgetBuilder id(CharSequence id, CharSequence... suffix);

    /**
     * Builds the model id from several numbers; all of them take part in the id.
     */
    CouponItemErrorWidgetBuilder id(Number... ids);

    /**
     * Lets the caller choose how many grid spans the item takes instead of the model's own choice.
     */
    CouponItemErrorWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Register a listener to be called when this model has been bound to a view in a view holder.
     * <p>
     * You can use this instead of overriding bind() if you want to be able to reuse this listener
     * for different models.
     */
    CouponItemErrorWidgetBuilder onBind(OnModelBoundListener<CouponItemErrorWidget_, CouponItemErrorWidget> onModelBoundListener);

    /**
     * Register a listener to be called when this model has been unbound from a view in a view holder.
     * <p>
     * You can use this instead of overriding @link{com.airbnb.epoxy.EpoxyModel#unbind()} if you want
     * to be able to reuse this listener for different models.
     */
    CouponItemErrorWidgetBuilder onUnbind(OnModelUnboundListener<CouponItemErrorWidget_, CouponItemErrorWidget> onModelUnboundListener);

    /**
     * Register a listener to be called when this models visibility state changes, for example when it
     * completely appears on screen, when it starts to appear, or when it is completely off screen.
     * <p>
     * You can use this instead of overriding onVisibilityStateChanged(), and should make sure the
     * listener does not leak.
     */
    CouponItemErrorWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CouponItemErrorWidget_, CouponItemErrorWidget> onModelVisibilityStateChangedListener);

    /**
     * Register a listener to be called when this model is appearing or disappearing on screen.
     * <p>
     * You can use this instead of overriding onVisibilityChanged(), and should make sure the listener
     * does not leak.
     */
    CouponItemErrorWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CouponItemErrorWidget_, CouponItemErrorWidget> onModelVisibilityChangedListener);
}
