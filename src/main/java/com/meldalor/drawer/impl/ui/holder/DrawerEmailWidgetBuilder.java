/*
 * Setter contract for building a DrawerEmailWidget row: ids, state, three click callbacks, view
 * lifecycle listeners and a span override. Each method returns the builder, so calls can be
 * chained in any order.
 */
package com.meldalor.drawer.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link DrawerEmailWidget}.
 */
public interface DrawerEmailWidgetBuilder {

  /**
   * The id overloads accept numbers, keys or a mix of both.
   */
  DrawerEmailWidgetBuilder id(long id);

  DrawerEmailWidgetBuilder id(long id1, long id2);

  DrawerEmailWidgetBuilder id(CharSequence key);

  DrawerEmailWidgetBuilder id(CharSequence key, long id);

  DrawerEmailWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  DrawerEmailWidgetBuilder id(Number... ids);

  DrawerEmailWidgetBuilder acceptState(DrawerEmailItemVO acceptState);

  DrawerEmailWidgetBuilder onItemClickListener(Function1<? super DrawerEmailItemVO, Unit> onItemClickListener);

  DrawerEmailWidgetBuilder onNotificationActionClickListener(Function1<? super DrawerEmailItemVO, Unit> onNotificationActionClickListener);

  /**
   * Unlike the other two callbacks, the close callback receives a DrawerEmailNotificationType
   * rather than the row's DrawerEmailItemVO.
   */
  DrawerEmailWidgetBuilder onCloseClickListener(Function1<? super DrawerEmailNotificationType, Unit> onCloseClickListener);

  /**
   * The lifecycle listeners receive the model type DrawerEmailWidget_ together with the view.
   */
  DrawerEmailWidgetBuilder onBind(
      OnModelBoundListener<DrawerEmailWidget_, DrawerEmailWidget> onModelBoundListener);

  DrawerEmailWidgetBuilder onUnbind(
      OnModelUnboundListener<DrawerEmailWidget_, DrawerEmailWidget> onModelUnboundListener);

  DrawerEmailWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerEmailWidget_, DrawerEmailWidget> onModelVisibilityStateChangedListener);

  DrawerEmailWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerEmailWidget_, DrawerEmailWidget> onModelVisibilityChangedListener);

  DrawerEmailWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
