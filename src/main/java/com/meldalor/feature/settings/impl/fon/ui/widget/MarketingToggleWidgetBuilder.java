package com.meldalor.feature.settings.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate a fully programmatic model that can configure and build a view
 * at runtime.
 */
public interface MarketingToggleWidgetBuilder {
  /**
   * Add an item with the given id, with a fixed string id. The string is converted to numeric id
   * via hashing.
   *
   * @param key     A String to use as a unique id.
   * @param otherKeys Any extra keys you add to the string as a composite key
   */
  MarketingToggleWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set a model id that should be used for that model.
   * <p>
   * If only one number is set it is used directly as the model id. If two numbers are set they are
   * combined to make an id.
   */
  MarketingToggleWidgetBuilder id(long id);

  /**
   * @see #id(long)
   */
  MarketingToggleWidgetBuilder id(long id1, long id2);

  /**
   * @see #id(long)
   */
  MarketingToggleWidgetBuilder id(CharSequence key);

  /**
   * @see #id(long)
   */
  MarketingToggleWidgetBuilder id(CharSequence key, long id);

  /**
   * @see #id(long)
   */
  MarketingToggleWidgetBuilder id(Number... ids);

  /**
   * Set a callback to make when this model is bound to a view.
   *
   * @param listener The callback to make.
   */
  MarketingToggleWidgetBuilder onBind(
      OnModelBoundListener<
        MarketingToggleWidget_,
        MarketingToggleWidget> listener);

  /**
   * Set a callback to make when this model is unbound from a view.
   *
   * @param listener The callback to make.
   */
  MarketingToggleWidgetBuilder onUnbind(
      OnModelUnboundListener<
          MarketingToggleWidget_, MarketingToggleWidget> listener);

  /**
   * Register a callback for visibility changes of the bound toggle view.
   */
  MarketingToggleWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<
          MarketingToggleWidget_, MarketingToggleWidget> listener);

  /**
   * Register a callback for visibility state transitions of the toggle view.
   */
  MarketingToggleWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<
          MarketingToggleWidget_, MarketingToggleWidget> listener);

  /**
   * Set the state shown by the toggle row.
   */
  MarketingToggleWidgetBuilder viewObject(
      MarketingToggleStateVO viewObject);

  /**
   * Receives the toggle and its new checked value; the Kotlin function returns Unit, so from Java
   * the callback must return Unit.INSTANCE.
   */
  MarketingToggleWidgetBuilder onToggleStateChanged(
      Function2<? super MarketingToggle, ? super Boolean, Unit> onToggleStateChanged);

  /**
   * Specify a custom span size for this item in a GridLayoutManager.
   *
   * @see EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)
   */
  MarketingToggleWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
