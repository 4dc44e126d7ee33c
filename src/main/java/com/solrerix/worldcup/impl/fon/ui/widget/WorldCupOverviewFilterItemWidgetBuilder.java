/*
 * Declares the chained setters for the Epoxy model of an overview filter item. Each setter returns
 * the builder so calls can be strung together: a view object, a Kotlin click callback that
 * receives the item's WorldCupOverviewFilterItemVO, id variants, bind, unbind and visibility
 * listeners, and a span-size override.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public interface WorldCupOverviewFilterItemWidgetBuilder {
  WorldCupOverviewFilterItemWidgetBuilder viewObject(WorldCupOverviewFilterItemVO viewObject);

  /**
   * The callback takes the filter item's view object and returns Unit. Callers written in Java
   * must return Unit.INSTANCE from it.
   */
  WorldCupOverviewFilterItemWidgetBuilder onItemClickListener(
      Function1<? super WorldCupOverviewFilterItemVO, Unit> onItemClickListener_Function1_WorldCupOverviewFilterItemVO_Unit);

  /**
   * Each id overload sets the model's Epoxy id and returns the builder.
   */
  WorldCupOverviewFilterItemWidgetBuilder id(long id);

  WorldCupOverviewFilterItemWidgetBuilder id(long id1, long id2);

  WorldCupOverviewFilterItemWidgetBuilder id(CharSequence key);

  WorldCupOverviewFilterItemWidgetBuilder id(CharSequence key, long id);

  WorldCupOverviewFilterItemWidgetBuilder id(CharSequence key1, CharSequence... key2);

  WorldCupOverviewFilterItemWidgetBuilder id(Number... ids);

  /**
   * The listener types are parameterized on the model and widget classes, so callbacks receive
   * both typed objects.
   */
  WorldCupOverviewFilterItemWidgetBuilder onBind(
      OnModelBoundListener<WorldCupOverviewFilterItemWidget_, WorldCupOverviewFilterItemWidget> listener
      );

  WorldCupOverviewFilterItemWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupOverviewFilterItemWidget_, WorldCupOverviewFilterItemWidget> listener
      );

  WorldCupOverviewFilterItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOverviewFilterItemWidget_, WorldCupOverviewFilterItemWidget> listener
      );

  WorldCupOverviewFilterItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOverviewFilterItemWidget_, WorldCupOverviewFilterItemWidget> listener
      );

  /**
   * Lets a caller decide the item's span count instead of the model's default.
   */
  WorldCupOverviewFilterItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
