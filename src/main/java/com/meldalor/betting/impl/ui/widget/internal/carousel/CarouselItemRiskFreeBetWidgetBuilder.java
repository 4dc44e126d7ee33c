package com.meldalor.betting.impl.ui.widget.internal.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.api.domain.data.CarouselItemPayload;
import com.meldalor.betting.commons.ui.vo.CarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chained setup for the risk-free bet carousel item; a view object and a click listener are
 * expected before the model is added.
 */
public interface CarouselItemRiskFreeBetWidgetBuilder {
  /**
   * Sets the view object shown by this model.
   */
  CarouselItemRiskFreeBetWidgetBuilder viewObject(CarouselItemVO.Stake.BonusBet.RiskFreeBet ticketVO);

  /**
   * Receives the risk-free bet payload of the item that was tapped.
   */
  CarouselItemRiskFreeBetWidgetBuilder onItemClickListener(
      Function1<? super CarouselItemPayload.Stake.Bonus.RiskFreeBet, Unit> onItemClickListener);

  /**
   * Set an id for this model.
   */
  CarouselItemRiskFreeBetWidgetBuilder id(long id);

  /**
   * Set an id for this model from two numbers.
   */
  CarouselItemRiskFreeBetWidgetBuilder id(long id, long idHash2);

  /**
   * Set an id for this model from a key.
   */
  CarouselItemRiskFreeBetWidgetBuilder id(CharSequence key);

  /**
   * Set an id for this model from the given keys.
   */
  CarouselItemRiskFreeBetWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set an id for this model from a key and a number.
   */
  CarouselItemRiskFreeBetWidgetBuilder id(CharSequence key, long id);

  /**
   * Set an id for this model from the given numbers.
   */
  CarouselItemRiskFreeBetWidgetBuilder id(Number... ids);

  /**
   * Register a callback to listen for when this model is bound to a view.
   */
  CarouselItemRiskFreeBetWidgetBuilder onBind(
      OnModelBoundListener<CarouselItemRiskFreeBetWidget_, CarouselItemRiskFreeBetWidget> listener);

  /**
   * Register a callback to listen for when this model is unbound from a view.
   */
  CarouselItemRiskFreeBetWidgetBuilder onUnbind(
      OnModelUnboundListener<CarouselItemRiskFreeBetWidget_, CarouselItemRiskFreeBetWidget> listener);

  /**
   * Register a callback to listen for when the visibility state of a view changes.
   */
  CarouselItemRiskFreeBetWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemRiskFreeBetWidget_, CarouselItemRiskFreeBetWidget> listener);

  /**
   * Register a callback to listen for changes in how much of the view is visible.
   */
  CarouselItemRiskFreeBetWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemRiskFreeBetWidget_, CarouselItemRiskFreeBetWidget> listener);

  /**
   * A span override only takes effect where the model does not also fix its span size.
   */
  CarouselItemRiskFreeBetWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
