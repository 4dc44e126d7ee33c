/*
 * Declares the chainable setup calls for the deposit-facility Epoxy model. These cover id and
 * layout settings, bind, unbind and visibility listeners typed to DepositFacilityEpoxyModel_ and
 * its Holder, span size, the DepositFacilityVO to display, a favourite-toggle callback that takes
 * a Boolean, and a click callback that takes no arguments. Every method returns the builder so
 * that calls can be chained inside an EpoxyController.
 */
package com.meldalor.payments.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.payments.commons.ui.vo.DepositFacilityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface DepositFacilityEpoxyModelBuilder {
  /**
   * The id overloads offer different ways to form the model's id from numbers, strings or a string
   * combined with a number.
   */
  DepositFacilityEpoxyModelBuilder id(long id);

  DepositFacilityEpoxyModelBuilder id(long id1, long id2);

  DepositFacilityEpoxyModelBuilder id(CharSequence key);

  DepositFacilityEpoxyModelBuilder id(CharSequence key1, long id);

  DepositFacilityEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DepositFacilityEpoxyModelBuilder id(Number... value);

  DepositFacilityEpoxyModelBuilder layout(int layoutRes);

  DepositFacilityEpoxyModelBuilder onBind(
      OnModelBoundListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> onModelBoundListener);

  DepositFacilityEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> onModelUnboundListener);

  DepositFacilityEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> onModelVisibilityStateChangedListener);

  DepositFacilityEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> onModelVisibilityChangedListener);

  DepositFacilityEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DepositFacilityEpoxyModelBuilder viewObject(DepositFacilityVO viewObject);

  /**
   * Receives a Boolean when the favourite state is toggled and returns Unit.
   */
  DepositFacilityEpoxyModelBuilder onFavouriteToggled(
      Function1<? super Boolean, Unit> onFavouriteToggled);

  /**
   * Unlike the favourite callback, this one takes no arguments.
   */
  DepositFacilityEpoxyModelBuilder onClickListener(Function0<Unit> onClickListener);
}
