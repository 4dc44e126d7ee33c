/*
 * Declares the chainable setters for one ConfigureFavoriteItemWidget Epoxy model. Each method
 * returns the builder, and the lifecycle callbacks are typed by the model class
 * ConfigureFavoriteItemWidget_ together with the view ConfigureFavoriteItemWidget.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Builder for a com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureFavoriteItemWidget.
 */
public interface ConfigureFavoriteItemWidgetBuilder {
  /**
   * These id overloads give the model its identity for Epoxy's list diffing; every form, whether
   * numbers, strings or a key with a number, reduces to one long id, so two models given the same
   * values share an id.
   */
  ConfigureFavoriteItemWidgetBuilder id(long id);

  ConfigureFavoriteItemWidgetBuilder id(long id1, long id2);

  ConfigureFavoriteItemWidgetBuilder id(CharSequence id);

  ConfigureFavoriteItemWidgetBuilder id(CharSequence key, long id);

  ConfigureFavoriteItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  ConfigureFavoriteItemWidgetBuilder id(Number... ids);

  /**
   * Sets the view object that the widget displays.
   */
  ConfigureFavoriteItemWidgetBuilder viewObject(ConfigureFavoriteItemVO viewObject);

  /**
   * Called with a ConfigureFavoriteItemVO.Type value; the Kotlin Function1 must return Unit, so
   * Java callers return Unit.INSTANCE.
   */
  ConfigureFavoriteItemWidgetBuilder listener(
      Function1<? super ConfigureFavoriteItemVO.Type, Unit> listener);

  /**
   * Receives the model and the bound view each time Epoxy binds this model.
   */
  ConfigureFavoriteItemWidgetBuilder onBind(
      OnModelBoundListener<ConfigureFavoriteItemWidget_, ConfigureFavoriteItemWidget> listener);

  ConfigureFavoriteItemWidgetBuilder onUnbind(
      OnModelUnboundListener<ConfigureFavoriteItemWidget_, ConfigureFavoriteItemWidget> listener);

  ConfigureFavoriteItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfigureFavoriteItemWidget_, ConfigureFavoriteItemWidget> listener);

  ConfigureFavoriteItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfigureFavoriteItemWidget_, ConfigureFavoriteItemWidget> listener);

  /**
   * Set a SpanSizeOverrideCallback to dynamically set the number of spans this model will take
   * in a grid layout.
   * @param spanSizeCallback The span lookup callback.
   */
  ConfigureFavoriteItemWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
