package com.meldalor.betting2.ui.widget.internal.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.ui.vo.CarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for models of the {@link CarouselItemMakeDepositWidget} view.
 */
public interface CarouselItemMakeDepositWidgetBuilder {

    /**
     * Set the listener invoked when the item is clicked.
     * @param onItemClickListener the click listener
     * @return This model for chaining method calls
     */
    CarouselItemMakeDepositWidgetBuilder onItemClickListener(Function0<Unit>  onItemClickListener);


    /**
     * Set a new value for the <b>CarouselItem MakeDeposit</b> state attribute
     * @param acceptState the state shown by the view
     * @return This model for chaining method calls
     */
    CarouselItemMakeDepositWidgetBuilder acceptState(CarouselItemVO.MakeDeposit acceptState);

    /**
     * Set a callback which is called each time the model is bound this CarouselItemMakeDepositWidget view
     * @param listener Called when the model is bound
     * @return This model for chaining method calls
     */
    CarouselItemMakeDepositWidgetBuilder onBind(OnModelBoundListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> listener);

    /**
     * Set a callback which is called each time this CarouselItemMakeDepositWidget view is unbound.
     * @param listener Called when the model is unbound
     * @return This model for chaining method calls
     */
    CarouselItemMakeDepositWidgetBuilder onUnbind(OnModelUnboundListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> listener);

    /**
     * Register a listener that should be called when the visibility state of this CarouselItemMakeDepositWidget changes.
     * @see #onVisibilityChanged(com.airbnb.epoxy.OnModelVisibilityChangedListener)
     * @param listener Called when the visibility state changes
     * @return This model for chaining method calls
     */
    CarouselItemMakeDepositWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> listener);

    /**
     * Register a listener that should be called after the visibility of this CarouselItemMakeDepositWidget changes.
     *
     * @see #onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener)
     * @param listener Called when view visibility changes
     * @return This model for chaining method calls
     */
    CarouselItemMakeDepositWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> listener);

    /**
     * Span overrides, ids and the visibility and bind hooks below return this builder so calls can
     * be chained.
     */
    CarouselItemMakeDepositWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Several numbers are combined into a single model id.
     */
    CarouselItemMakeDepositWidgetBuilder id(Number... ids);

    CarouselItemMakeDepositWidgetBuilder id(long id);

    /**
     * Two longs are combined into one id, useful when an item is keyed by a pair such as parent
     * and child.
     */
    CarouselItemMakeDepositWidgetBuilder id(long id1, long id2);

    CarouselItemMakeDepositWidgetBuilder id(CharSequence id);

    /**
     * The char sequences are hashed together into one id, so the same keys always give the same
     * id.
     */
    CarouselItemMakeDepositWidgetBuilder id(CharSequence id1, CharSequence... ids);

    CarouselItemMakeDepositWidgetBuilder id(CharSequence id, long id2);
}
