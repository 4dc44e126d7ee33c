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
 * Builder template for creating new {@link CouponItemLoadingWidget} programmatically from code
 */
public interface CouponItemLoadingWidgetBuilder {
    /**
     * Required before the model is added, and must not be null.
     */
    CouponItemLoadingWidgetBuilder acceptState(CouponItemVO.Loading acceptState);

    /**
     * Required too; equality looks only at whether a listener is present.
     */
    CouponItemLoadingWidgetBuilder onItemRemovedListener(Function1<? super CompositeQuoteID, Unit> onItemRemovedListener);

    CouponItemLoadingWidgetBuilder id(long id);

    CouponItemLoadingWidgetBuilder id(long id1, long id2);

    CouponItemLoadingWidgetBuilder id(CharSequence id);

    CouponItemLoadingWidgetBuilder id(CharSequence id, long suffix);

    /**
     * Builds the id from a base text plus any number of suffix texts.
     */
    CouponItemLoadingWidgetBuilder id(CharSequence id, CharSequence... suffix);

    /**
     * Builds the id from several numbers together.
     */
    CouponItemLoadingWidgetBuilder id(Number... ids);

    /**
     * Overrides how many grid spans the item takes.
     */
    CouponItemLoadingWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Register a listener to be called when this model has been bound to a view in a view holder.
     * <p>
     * You can use this instead of overriding bind() if you want to be able to reuse this listener
     * for different models.
     */
    CouponItemLoadingWidgetBuilder onBind(OnModelBoundListener<CouponItemLoadingWidget_, CouponItemLoadingWidget> onModelBoundListener);

    /**
     * Register a listener to be called when this model has been unbound from a view in a view holder.
     * <p>
     * You can use this instead of overriding @link{com.airbnb.epoxy.EpoxyModel#unbind()} if you want
     * to be able to reuse this listener for different models.
     */
    CouponItemLoadingWidgetBuilder onUnbind(OnModelUnboundListener<CouponItemLoadingWidget_, CouponItemLoadingWidget> onModelUnboundListener);

    /**
     * Register a listener to be called when this models visibility state changes, for example when it
     * completely appears on screen, when it starts to appear, or when it is completely off screen.
     * <p>
     * You can use this instead of overriding onVisibilityStateChanged(), and should make sure the
     * listener does not leak.
     */
    CouponItemLoadingWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CouponItemLoadingWidget_, CouponItemLoadingWidget> onModelVisibilityStateChangedListener);

    /**
     * Register a listener to be called when this model is appearing or disappearing on screen.
     * <p>
     * You can use this instead of overriding onVisibilityChanged(), and should make sure the listener
     * does not leak.
     */
    CouponItemLoadingWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CouponItemLoadingWidget_, CouponItemLoadingWidget> onModelVisibilityChangedListener);
}
