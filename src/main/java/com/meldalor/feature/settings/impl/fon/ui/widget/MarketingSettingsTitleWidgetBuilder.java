package com.meldalor.feature.settings.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate a fully programmatic model that can configure and build a view
 * at runtime.
 */
public interface MarketingSettingsTitleWidgetBuilder {
  /**
   * Add an item with the given id, with a fixed string id. The string is converted to numeric id
   * via hashing.
   *
   * @param key     A String to use as a unique id.
   * @param otherKeys Any extra keys you add to the string as a composite key
   */
  MarketingSettingsTitleWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set a model id that should be used for that model.
   * <p>
   * If only one number is set it is used directly as the model id. If two numbers are set they are
   * combined to make an id.
   */
  MarketingSettingsTitleWidgetBuilder id(long id);

  /**
   * @see #id(long)
   */
  MarketingSettingsTitleWidgetBuilder id(long id1, long id2);

  /**
   * @see #id(long)
   */
  MarketingSettingsTitleWidgetBuilder id(CharSequence key);

  /**
   * @see #id(long)
   */
  MarketingSettingsTitleWidgetBuilder id(CharSequence key, long id);

  /**
   * @see #id(long)
   */
  MarketingSettingsTitleWidgetBuilder id(Number... ids);

  /**
   * Set a callback to make when this model is bound to a view.
   *
   * @param listener The callback to make.
   */
  MarketingSettingsTitleWidgetBuilder onBind(
      OnModelBoundListener<
        MarketingSettingsTitleWidget_,
        MarketingSettingsTitleWidget> listener);

  /**
   * Set a callback to make when this model is unbound from a view.
   *
   * @param listener The callback to make.
   */
  MarketingSettingsTitleWidgetBuilder onUnbind(
      OnModelUnboundListener<
          MarketingSettingsTitleWidget_, MarketingSettingsTitleWidget> listener);

  /**
   * Register a callback for visibility changes of the bound view; the model keeps only the latest
   * listener, and a null listener clears it.
   */
  MarketingSettingsTitleWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<
          MarketingSettingsTitleWidget_, MarketingSettingsTitleWidget> listener);

  /**
   * Register a callback for visibility state transitions; setting it counts as a model mutation,
   * so it must happen before the model is added to a controller.
   */
  MarketingSettingsTitleWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<
          MarketingSettingsTitleWidget_, MarketingSettingsTitleWidget> listener);

  /**
   * Required: the model throws on add if this was never set, and rejects a null value immediately.
   */
  MarketingSettingsTitleWidgetBuilder viewObject(
      MarketingSettingsTitle viewObject);

  /**
   * Specify a custom span size for this item in a GridLayoutManager.
   *
   * @see EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)
   */
  MarketingSettingsTitleWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
