package com.meldalor.tickets.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link TicketCategoryEpoxyModel} object.
 */
public interface TicketCategoryEpoxyModelBuilder {
  /**
   * Setting the view object counts as model state. It takes part in equals and hashCode, so a
   * changed view object makes Epoxy rebind the item.
   */
  TicketCategoryEpoxyModelBuilder viewObject(TicketCategoryVO viewObject);

  /**
   * Only whether a click callback is set affects equality, not which callback it is. A new lambda
   * alone never triggers a rebind.
   */
  TicketCategoryEpoxyModelBuilder onTicketCategoryClicked(
      Function1<? super TicketCategoryVO, Unit> onTicketCategoryClick);

  TicketCategoryEpoxyModelBuilder id(long id);

  /**
   * The id overloads combine their arguments into one stable id. Two models with the same id in
   * one controller build are treated as the same item.
   */
  TicketCategoryEpoxyModelBuilder id(long id1, long id2);

  TicketCategoryEpoxyModelBuilder id(CharSequence key);

  TicketCategoryEpoxyModelBuilder id(CharSequence key,
      long id);

  TicketCategoryEpoxyModelBuilder id(CharSequence key, CharSequence...
          keys);

  TicketCategoryEpoxyModelBuilder id(Number... others);

  TicketCategoryEpoxyModelBuilder layout(int layoutRes);

  /**
   * Register a listener that will be called after this model has been bound to a view.
   *
   * Set to null to remove the current listener.
   */
  TicketCategoryEpoxyModelBuilder onBind(
      OnModelBoundListener<TicketCategoryEpoxyModel_, TicketCategoryEpoxyModel.Holder> listener);

  /**
   * Register a listener that will be called after this model has been unbound from a view.
   *
   * Set to null to remove the current listener.
   */
  TicketCategoryEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TicketCategoryEpoxyModel_, TicketCategoryEpoxyModel.Holder> listener);

  /**
   * Register a listener that will be called when the visibility state of this model is changed.
   *
   * Set to null to remove the current listener.
   */
  TicketCategoryEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketCategoryEpoxyModel_, TicketCategoryEpoxyModel.Holder> listener);

  /**
   * Register a listener that will be called when the visibility of this model is changed.
   *
   * Set to null to remove the current listener.
   */
  TicketCategoryEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketCategoryEpoxyModel_, TicketCategoryEpoxyModel.Holder> listener);

  /**
   * This lets a grid layout give this item a span other than the default.
   */
  TicketCategoryEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
