package com.meldalor.feature.helpcenter.impl.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterSearchResultItemVO;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate {@literal com.meldalor.feature.helpcenter.impl.widget.HelpCenterSearchResultItemModel_} instances.
 */
public interface HelpCenterSearchResultItemModelBuilder {

  /**
   * A builder method to set an ID for the model.
   */
  HelpCenterSearchResultItemModelBuilder id(long id);

  /**
   * A builder method to set an ID for the model.
   */
  HelpCenterSearchResultItemModelBuilder id(CharSequence key);

  /**
   * A builder method to set an ID for the model.
   */
  HelpCenterSearchResultItemModelBuilder id(long id1, long id2);

  /**
   * A builder method to set an ID for the model.
   */
  HelpCenterSearchResultItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * A builder method to set an ID for the model.
   */
  HelpCenterSearchResultItemModelBuilder id(CharSequence key, long id);

  /**
   * A builder method to set an ID for the model.
   */
  HelpCenterSearchResultItemModelBuilder id(Number... ids);

  /**
   * Sets the HelpCenterSearchResultItemVO the item displays. Whether null is accepted is decided
   * by the implementing model.
   */
  HelpCenterSearchResultItemModelBuilder acceptState(HelpCenterSearchResultItemVO acceptState);

  /**
   * The callback receives a String and a List of Strings when a post in the result is clicked.
   * Their meaning comes from the item view that invokes it.
   */
  HelpCenterSearchResultItemModelBuilder onPostClickListener(
      Function2<? super String, ? super List<String>, Unit> onPostClickListener);

  /**
   * A listener that will be called when this model is bound to a view.
   */
  HelpCenterSearchResultItemModelBuilder onBind(
      OnModelBoundListener<HelpCenterSearchResultItemModel_, HelpCenterSearchResultItem> onModelBound);

  /**
   * A listener that will be called when this model is unbound from a view.
   */
  HelpCenterSearchResultItemModelBuilder onUnbind(
      OnModelUnboundListener<HelpCenterSearchResultItemModel_, HelpCenterSearchResultItem> onModelUnbound);

  /**
   * A listener that will be called when the model's visibility state changes, receiving the state
   * value that Epoxy reports.
   */
  HelpCenterSearchResultItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterSearchResultItemModel_, HelpCenterSearchResultItem> onModelVisibilityStateChanged);

  /**
   * A listener that will be called when the model's visibility changes, with information about how
   * visible the view is.
   */
  HelpCenterSearchResultItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterSearchResultItemModel_, HelpCenterSearchResultItem> onModelVisibilityChanged);

  /**
   * Specifies how many spans in a full width row this model should take up.
   */
  HelpCenterSearchResultItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
