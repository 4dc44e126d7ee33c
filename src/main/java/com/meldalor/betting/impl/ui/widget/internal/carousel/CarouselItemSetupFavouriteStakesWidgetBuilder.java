package com.meldalor.betting.impl.ui.widget.internal.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.CarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate the proper java code from matching concrete class
 */
public interface CarouselItemSetupFavouriteStakesWidgetBuilder {

  /**
   * @param id The ID to be assigned to the model.
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder id(long id);

  /**
   * Two longs together make a single id, for when one number alone cannot keep models distinct.
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder id(long id1, long id2);

  /**
   * @param key The key to be used as the ID of this model
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder id(CharSequence key);

  /**
   * @param key The key to be used as the ID of this model
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder id(CharSequence key, long id);

  /**
   * @param key The key to be used as the ID of this model
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param key The key to be used as the ID of this model
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder id(Number... key);

  /**
   * Takes the view object for the favourite stakes setup item; it is declared here with no note on
   * whether null is allowed.
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder acceptState(CarouselItemVO.SetupFavouriteStakes acceptState);

  /**
   * Set a callback to be executed for different events during the binding lifecycle
   * of this model.Most state changes on the view probably shouldn't be done here, in order to
   * preserve the declarative nature of the model.
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder onBind(
      OnModelBoundListener<CarouselItemSetupFavouriteStakesWidget_, CarouselItemSetupFavouriteStakesWidget> listener);

  /**
   * Set a callback to be executed for different events during the binding lifecycle
   * of this model.Most state changes on the view probably shouldn't be done here, in order to
   * preserve the declarative nature of the model.
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder onUnbind(
      OnModelUnboundListener<CarouselItemSetupFavouriteStakesWidget_, CarouselItemSetupFavouriteStakesWidget> listener);

  /**
   * Set a callback to be executed for different events during the binding lifecycle
   * of this model.Most state changes on the view probably shouldn't be done here, in order to
   * preserve the declarative nature of the model.
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemSetupFavouriteStakesWidget_, CarouselItemSetupFavouriteStakesWidget> listener);

  /**
   * Set a callback to be executed for different events during the binding lifecycle
   * of this model.Most state changes on the view probably shouldn't be done here, in order to
   * preserve the declarative nature of the model.
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemSetupFavouriteStakesWidget_, CarouselItemSetupFavouriteStakesWidget> listener);

  /**
   * A no-argument callback: a click on this item passes no payload, unlike the risk-free bet item,
   * whose listener gets a payload.
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder onItemClickListener(Function0<Unit> onItemClickListener);

  /**
   * Lets a grid give this item a span other than the model's default span.
   */
  CarouselItemSetupFavouriteStakesWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
