package com.meldalor.tickets.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link TicketEpoxyModel} object.
 */
public interface TicketEpoxyModelBuilder {
  /**
   * The view object is part of the generated model's equality, so a change to it makes Epoxy
   * rebind this row.
   */
  TicketEpoxyModelBuilder viewObject(TicketVO viewObject);

  /**
   * The generated model compares only whether a click handler is present. Replacing one handler
   * with another does not by itself cause a rebind.
   */
  TicketEpoxyModelBuilder onClickListener(Function1<? super TicketVO, Unit> onClickListener);

  TicketEpoxyModelBuilder id(long id);

  TicketEpoxyModelBuilder id(long id1, long id2);

  TicketEpoxyModelBuilder id(CharSequence key);

  /**
   * A key and a number together form one id. Ids must be unique among the models of a single
   * build.
   */
  TicketEpoxyModelBuilder id(CharSequence key, long id);

  TicketEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

  TicketEpoxyModelBuilder id(Number... others);

  TicketEpoxyModelBuilder layout(int layoutRes);

  /**
   * Register a listener that will be called after this model has been bound to a view.
   *
   * Set to null to remove the current listener.
   */
  TicketEpoxyModelBuilder onBind(
      OnModelBoundListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> listener);

  /**
   * Register a listener that will be called after this model has been unbound from a view.
   *
   * Set to null to remove the current listener.
   */
  TicketEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> listener);

  /**
   * Register a listener that will be called when the visibility state of this model is changed.
   *
   * Set to null to remove the current listener.
   */
  TicketEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> listener);

  /**
   * Register a listener that will be called when the visibility of this model is changed.
   *
   * Set to null to remove the current listener.
   */
  TicketEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> listener);

  /**
   * Gives a grid layout a custom span for this item instead of the default.
   */
  TicketEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
