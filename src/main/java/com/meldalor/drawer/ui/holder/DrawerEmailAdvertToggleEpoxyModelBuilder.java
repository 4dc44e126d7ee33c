/*
 * Declares the fluent setters that configure the drawer email-advert toggle row model before it is
 * added to an Epoxy controller. Every method returns the builder so calls can be chained, and
 * DrawerEmailAdvertToggleEpoxyModel_ implements it by returning itself.
 */
package com.meldalor.drawer.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link com.meldalor.drawer.ui.holder.DrawerEmailAdvertToggleEpoxyModel_} instances.
 */
public interface DrawerEmailAdvertToggleEpoxyModelBuilder {
  DrawerEmailAdvertToggleEpoxyModelBuilder id(long id);

  /**
   * The id overloads give the row a stable identity from numbers, a key, or a key combined with a
   * number or further keys, so the list can match it across rebuilds.
   */
  DrawerEmailAdvertToggleEpoxyModelBuilder id(
      Number... ids);

  DrawerEmailAdvertToggleEpoxyModelBuilder id(long id1, long id2);

  DrawerEmailAdvertToggleEpoxyModelBuilder id(CharSequence key);

  DrawerEmailAdvertToggleEpoxyModelBuilder id(CharSequence key, long id);

  DrawerEmailAdvertToggleEpoxyModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  DrawerEmailAdvertToggleEpoxyModelBuilder layout(int layoutRes);

  DrawerEmailAdvertToggleEpoxyModelBuilder onBind(
      OnModelBoundListener<DrawerEmailAdvertToggleEpoxyModel_, DrawerEmailAdvertToggleEpoxyModel.Holder> listener
  );

  DrawerEmailAdvertToggleEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<DrawerEmailAdvertToggleEpoxyModel_, DrawerEmailAdvertToggleEpoxyModel.Holder> listener
  );

  DrawerEmailAdvertToggleEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerEmailAdvertToggleEpoxyModel_, DrawerEmailAdvertToggleEpoxyModel.Holder> listener
  );

  DrawerEmailAdvertToggleEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerEmailAdvertToggleEpoxyModel_, DrawerEmailAdvertToggleEpoxyModel.Holder> listener
  );

  DrawerEmailAdvertToggleEpoxyModelBuilder viewObject(DrawerEmailAdvertVO viewObject);

  /**
   * Takes a Kotlin function that receives a Boolean and returns Unit; the ? super bound also
   * accepts a function typed for any supertype of Boolean.
   */
  DrawerEmailAdvertToggleEpoxyModelBuilder onCheckedChangeListener(
      Function1<? super Boolean, Unit> onCheckedChangeListener);

  DrawerEmailAdvertToggleEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
