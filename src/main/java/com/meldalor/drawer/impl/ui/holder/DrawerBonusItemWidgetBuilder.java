/*
 * Chained configuration for a bonus item model: a DrawerBonusItemVO state, two click callbacks
 * that receive that VO, the id variants, a span size override, and bind, unbind and visibility
 * listeners typed on DrawerBonusItemWidget_ and DrawerBonusItemWidget. Every method returns the
 * builder, so calls can be chained in any order.
 */
package com.meldalor.drawer.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DrawerBonusItemWidgetBuilder {
  DrawerBonusItemWidgetBuilder acceptState(DrawerBonusItemVO acceptState);

  /**
   * Both callbacks take the clicked item's DrawerBonusItemVO, so the handler gets the item's data
   * rather than the view.
   */
  DrawerBonusItemWidgetBuilder onItemClickListener(Function1<? super DrawerBonusItemVO, Unit> onItemClickListener);

  DrawerBonusItemWidgetBuilder onEnterPromoCodeClickListener(Function1<? super DrawerBonusItemVO, Unit> onEnterPromoCodeClickListener);

  /**
   * Each id overload is another way to give the item its stable identity, from numbers or
   * character keys.
   */
  DrawerBonusItemWidgetBuilder id(long id);

  DrawerBonusItemWidgetBuilder id(long key1, long key2);

  DrawerBonusItemWidgetBuilder id(CharSequence key);

  DrawerBonusItemWidgetBuilder id(CharSequence key1, CharSequence... keys);

  DrawerBonusItemWidgetBuilder id(CharSequence key1, long key2);

  DrawerBonusItemWidgetBuilder id(Number... ids);

  DrawerBonusItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  DrawerBonusItemWidgetBuilder onBind(
      OnModelBoundListener<DrawerBonusItemWidget_, DrawerBonusItemWidget> listener);

  DrawerBonusItemWidgetBuilder onUnbind(
      OnModelUnboundListener<DrawerBonusItemWidget_, DrawerBonusItemWidget> listener);

  DrawerBonusItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerBonusItemWidget_, DrawerBonusItemWidget> listener);

  DrawerBonusItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerBonusItemWidget_, DrawerBonusItemWidget> listener);
}
