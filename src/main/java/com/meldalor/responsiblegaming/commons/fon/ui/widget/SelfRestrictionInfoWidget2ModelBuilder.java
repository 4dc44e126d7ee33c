package com.meldalor.responsiblegaming.commons.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.ui.core.common.vo.IStringVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the self-restriction info row; each setter returns the builder so calls chain, and
 * the implementing model rejects a null view object at add time.
 */
public interface SelfRestrictionInfoWidget2ModelBuilder {

  /**
   * Required: the model throws IllegalArgumentException on null here, and adding it to a
   * controller without ever calling this throws IllegalStateException.
   */
  SelfRestrictionInfoWidget2ModelBuilder viewObject(SelfRestrictionInfoVO viewObject);

  /**
   * Optional click callback that receives the string value of the tapped action; it may be left
   * unset or null.
   */
  SelfRestrictionInfoWidget2ModelBuilder onActionClickListener(
      Function1<? super IStringVO, Unit> onActionClickListener);

  /**
   * Add an ID to this model.
   *
   * @param id An ID to assign to the model.
   */
  SelfRestrictionInfoWidget2ModelBuilder id(long id);

  /**
   * Add an ID to this model.
   *
   * @param id1 First part of the ID to assign to the model.
   * @param id2 Second part of the ID to assign to the model.
   */
  SelfRestrictionInfoWidget2ModelBuilder id(long id1, long id2);

  /**
   * Add an ID to this model.
   *
   * @param key An ID to assign to the model.
   */
  SelfRestrictionInfoWidget2ModelBuilder id(CharSequence key);

  /**
   * Add an ID to this model.
   *
   * @param key An ID to assign to the model.
   */
  SelfRestrictionInfoWidget2ModelBuilder id(CharSequence key, long id);

  /**
   * Add an ID to this model.
   *
   * @param key An ID to assign to the model.
   */
  SelfRestrictionInfoWidget2ModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * Add an ID to this model.
   *
   * @param ids An ID to assign to the model.
   */
  SelfRestrictionInfoWidget2ModelBuilder id(Number... ids);

  /**
   * Set a callback to determine the total number of spans this model should take up.
   *
   * @param spanSizeCallback Returns the total number of spans this model should take up
   */
  SelfRestrictionInfoWidget2ModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Register a listener that will be called when this model is bound to a view.
   *
   * @param listener The listener to set on the model
   */
  SelfRestrictionInfoWidget2ModelBuilder onBind(
      OnModelBoundListener<SelfRestrictionInfoWidget2Model_, SelfRestrictionInfoWidget2> listener);

  /**
   * Register a listener that will be called when this model is unbound from a view.
   *
   * @param listener The listener to set on the model
   */
  SelfRestrictionInfoWidget2ModelBuilder onUnbind(
      OnModelUnboundListener<SelfRestrictionInfoWidget2Model_, SelfRestrictionInfoWidget2> listener);

  /**
   * Register a listener that will be called when the visibility state of this model's view changes.
   *
   * @param listener The listener to set on the model
   */
  SelfRestrictionInfoWidget2ModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelfRestrictionInfoWidget2Model_, SelfRestrictionInfoWidget2> listener);

  /**
   * Register a listener that will be called when this model's view visibility changes.
   *
   * @param listener The listener to set on the model
   */
  SelfRestrictionInfoWidget2ModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelfRestrictionInfoWidget2Model_, SelfRestrictionInfoWidget2> listener);
}
