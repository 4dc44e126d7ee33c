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
 * Builder for models of {@code CarouselItemBonusBetWidget}s.
 */
public interface CarouselItemBonusBetWidgetBuilder {

    /**
     * Sets epoxy id for the builder and corresponding {@link EpoxyModel}.
     */
    CarouselItemBonusBetWidgetBuilder id(long id);

    /**
     * Sets epoxy id for the builder and corresponding {@link EpoxyModel}.
     */
    CarouselItemBonusBetWidgetBuilder id(long id1, long id2);

    /**
     * Sets epoxy id for the builder and corresponding {@link EpoxyModel}.
     */
    CarouselItemBonusBetWidgetBuilder id(CharSequence key);

    /**
     * Sets epoxy id for the builder and corresponding {@link EpoxyModel}.
     */
    CarouselItemBonusBetWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Sets epoxy id for the builder and corresponding {@link EpoxyModel}.
     */
    CarouselItemBonusBetWidgetBuilder id(CharSequence key, long id);

    /**
     * Sets epoxy id for the builder and corresponding {@link EpoxyModel}.
     */
    CarouselItemBonusBetWidgetBuilder id(Number... arr);

    /**
     * Required for the bonus-bet model; its value equality decides whether a rebind reapplies it,
     * the same rule as on the add-to-cart builder.
     */
    CarouselItemBonusBetWidgetBuilder acceptState(CarouselItemVO.Stake.BonusBet acceptState);

    /**
     * Required and non-null; on the add-to-cart model only its presence, not its identity, affects
     * equality and rebinding.
     */
    CarouselItemBonusBetWidgetBuilder onItemClickListener(
            Function1<? super CarouselItemPayload.Stake.Bonus, Unit> onItemClickListener);

    /**
     * Set a listener that will be called when this model is bound to a view.
     */
    CarouselItemBonusBetWidgetBuilder onBind(OnModelBoundListener<CarouselItemBonusBetWidget_, CarouselItemBonusBetWidget> listener);

    /**
     * Set a listener that will be called when this model is unbound from a view.
     */
    CarouselItemBonusBetWidgetBuilder onUnbind(OnModelUnboundListener<CarouselItemBonusBetWidget_, CarouselItemBonusBetWidget> listener);

    /**
     * Set a listener that will be called when the visibility state of a view bound to this model changes.
     */
    CarouselItemBonusBetWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselItemBonusBetWidget_, CarouselItemBonusBetWidget> listener);

    /**
     * Set a listener that will be called when a view bound to this model's visibility changes.
     */
    CarouselItemBonusBetWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarouselItemBonusBetWidget_, CarouselItemBonusBetWidget> listener);

    /**
     * Set a callback that returns the span size the model will use.
     *
     * @param callback The callback to get span size
     */
    CarouselItemBonusBetWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
