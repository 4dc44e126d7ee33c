package com.meldalor.betting2.ui.widget.internal.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.domain.data.CarouselItemPayload;
import com.meldalor.betting2.ui.vo.CarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for models of {@code CarouselItemAddToCartWidget}s.
 */
public interface CarouselItemAddToCartWidgetBuilder {

    /**
     * Sets epoxy id for the builder and corresponding {@link EpoxyModel}.
     */
    CarouselItemAddToCartWidgetBuilder id(long id);

    /**
     * Sets epoxy id for the builder and corresponding {@link EpoxyModel}.
     */
    CarouselItemAddToCartWidgetBuilder id(long id1, long id2);

    /**
     * Sets epoxy id for the builder and corresponding {@link EpoxyModel}.
     */
    CarouselItemAddToCartWidgetBuilder id(CharSequence key);

    /**
     * Sets epoxy id for the builder and corresponding {@link EpoxyModel}.
     */
    CarouselItemAddToCartWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Sets epoxy id for the builder and corresponding {@link EpoxyModel}.
     */
    CarouselItemAddToCartWidgetBuilder id(CharSequence key, long id);

    /**
     * Sets epoxy id for the builder and corresponding {@link EpoxyModel}.
     */
    CarouselItemAddToCartWidgetBuilder id(Number... arr);

    /**
     * Required attribute: the model rejects null here and throws from addTo if this was never set.
     * Equality and rebinding compare it with equals, so its equals must reflect what the widget
     * shows.
     */
    CarouselItemAddToCartWidgetBuilder acceptState(CarouselItemVO.AddToCart acceptState);

    /**
     * Required and non-null. Only whether a listener is set counts toward model equality, so
     * swapping one lambda for another does not rebind the view.
     */
    CarouselItemAddToCartWidgetBuilder onItemClickListener(
            Function1<? super CarouselItemPayload.AddToCart, Unit> onItemClickListener);

    /**
     * Set a listener that will be called when this model is bound to a view.
     */
    CarouselItemAddToCartWidgetBuilder onBind(OnModelBoundListener<CarouselItemAddToCartWidget_, CarouselItemAddToCartWidget> listener);

    /**
     * Set a listener that will be called when this model is unbound from a view.
     */
    CarouselItemAddToCartWidgetBuilder onUnbind(OnModelUnboundListener<CarouselItemAddToCartWidget_, CarouselItemAddToCartWidget> listener);

    /**
     * Set a listener that will be called when the visibility state of a view bound to this model changes.
     */
    CarouselItemAddToCartWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselItemAddToCartWidget_, CarouselItemAddToCartWidget> listener);

    /**
     * Set a listener that will be called when a view bound to this model's visibility changes.
     */
    CarouselItemAddToCartWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarouselItemAddToCartWidget_, CarouselItemAddToCartWidget> listener);

    /**
     * Set a callback that returns the span size the model will use.
     *
     * @param callback The callback to get span size
     */
    CarouselItemAddToCartWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
