package com.meldalor.history.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent;
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface implemented by {@link CouponHistoryItemEpoxyModel_}.
 *
 */
public interface CouponHistoryItemEpoxyModelBuilder {

  /**
   * Overloads set the model's stable id; models meant to stay distinct in one controller need
   * distinct ids.
   */
  CouponHistoryItemEpoxyModelBuilder id(long id);

  CouponHistoryItemEpoxyModelBuilder id(long id1, long id2);

  CouponHistoryItemEpoxyModelBuilder id(CharSequence id);

  CouponHistoryItemEpoxyModelBuilder id(CharSequence key1, long id1);

  /**
   * The keys are combined into a single id, so the same key sequence always yields the same id.
   */
  CouponHistoryItemEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  CouponHistoryItemEpoxyModelBuilder id(Number... ids);

  /**
   * Overrides the layout resource the model inflates.
   */
  CouponHistoryItemEpoxyModelBuilder layout(int layoutRes);

  /**
   * Set a listener to execute when this view is bound.
   */
  CouponHistoryItemEpoxyModelBuilder onBind(
      OnModelBoundListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener
  );

  /**
   * Set a listener that will execute when this view is unbound.
   */
  CouponHistoryItemEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener
  );

  /**
   * Set a listener to execute when the visibility state of the view changes.
   */
  CouponHistoryItemEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener
  );

  /**
   * Set a listener to execute when the visibility of the view changes.
   */
  CouponHistoryItemEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener
  );

  /**
   * Lets a grid layout decide how many spans this item occupies.
   */
  CouponHistoryItemEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The view object is compared by equals(), so a changed value makes the model differ and
   * triggers a rebind.
   */
  CouponHistoryItemEpoxyModelBuilder viewObject(CouponHistoryItemVO viewObject);

  /**
   * Callbacks are compared only by presence, so swapping one non-null callback for another does
   * not by itself cause a rebind.
   */
  CouponHistoryItemEpoxyModelBuilder uiEventCallback(
      Function1<? super CouponHistoryIncomingUiEvent, Unit> uiEventCallback);

  /**
   * Compared only by presence, like the callbacks.
   */
  CouponHistoryItemEpoxyModelBuilder clock(IClock clock);
}
