package com.meldalor.feature.helpcenter.impl.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryCategoryVO;

/**
 * A builder interface to generate {@link com.airbnb.epoxy.EpoxyModel} instances for com.meldalor.feature.helpcenter.impl.widget.HelpCenterDictionaryCategoryWidget.
 */
public interface HelpCenterDictionaryCategoryWidgetModelBuilder  {

  /**
   * All id overloads return the builder so calls can be chained; the model is identified by the id
   * that is set last.
   */
  HelpCenterDictionaryCategoryWidgetModelBuilder id(long id);

  HelpCenterDictionaryCategoryWidgetModelBuilder id(long id1, long id2);

  HelpCenterDictionaryCategoryWidgetModelBuilder id(CharSequence key);

  HelpCenterDictionaryCategoryWidgetModelBuilder id(CharSequence key, long id);

  HelpCenterDictionaryCategoryWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Each number is hashed into one combined id, so the same numbers in the same order give the
   * same id.
   */
  HelpCenterDictionaryCategoryWidgetModelBuilder id(Number... _epoxyIdHashCodeIds);

  /**
   * @param listener Will be notified when this model is bound to the view.
   */
  HelpCenterDictionaryCategoryWidgetModelBuilder onBind(OnModelBoundListener<HelpCenterDictionaryCategoryWidgetModel_, HelpCenterDictionaryCategoryWidget> listener);

  /**
   * @param listener Will be notified when this model is unbound from the view.
   */
  HelpCenterDictionaryCategoryWidgetModelBuilder onUnbind(OnModelUnboundListener<HelpCenterDictionaryCategoryWidgetModel_, HelpCenterDictionaryCategoryWidget> listener);

  /**
   * @param listener Will be notified when the visibility of this model's view changes.
   */
  HelpCenterDictionaryCategoryWidgetModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HelpCenterDictionaryCategoryWidgetModel_, HelpCenterDictionaryCategoryWidget> listener);

  /**
   * @param listener Will be notified when the visibility state of this model's view changes.
   */
  HelpCenterDictionaryCategoryWidgetModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HelpCenterDictionaryCategoryWidgetModel_, HelpCenterDictionaryCategoryWidget> listener);

  /**
   * Set a callback to override the default span size lookup for this item.
   */
  HelpCenterDictionaryCategoryWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * This builder has no click-listener setter, so acceptState is its only widget-specific value;
   * calls return the builder for chaining.
   */
  HelpCenterDictionaryCategoryWidgetModelBuilder acceptState(
      HelpCenterDictionaryCategoryVO acceptState);

}
