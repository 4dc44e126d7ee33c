package com.meldalor.line.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate a type safe API for EpoxyModels.
 */
public interface LineDisciplineEpoxyModelBuilder {

  /**
   * @param limit the layout for this model
   */
  LineDisciplineEpoxyModelBuilder layout(int limit);

  /**
   * Passing several ids combines them into one model id. As with the other id overloads, the id
   * must be set before the model is added.
   */
  LineDisciplineEpoxyModelBuilder id(Number... numbers);

  LineDisciplineEpoxyModelBuilder id(long id);

  LineDisciplineEpoxyModelBuilder id(long id1, long id2);

  /**
   * Uses a string key as the model id. Equal strings give equal ids, so each model in one
   * controller needs a distinct key.
   */
  LineDisciplineEpoxyModelBuilder id(CharSequence strings);

  LineDisciplineEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * Combines a string key with a numeric key, which lets the same string be reused with different
   * numbers.
   */
  LineDisciplineEpoxyModelBuilder id(CharSequence key1, long id2);

  /**
   * @param callback the attribute to configure.
   */
  LineDisciplineEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * @param viewObject the attribute to configure.
   */
  LineDisciplineEpoxyModelBuilder viewObject(LineDisciplineVO viewObject);

  /**
   * @param onClickListener the attribute to configure.
   */
  LineDisciplineEpoxyModelBuilder onClickListener(Function1<? super LineDisciplineVO, Unit> onClickListener);

  /**
   * Set a listener that should be notified when the view is bound to this model.
   */
  LineDisciplineEpoxyModelBuilder onBind(
      OnModelBoundListener<LineDisciplineEpoxyModel_, LineDisciplineEpoxyModel.Holder> listener);

  /**
   * Set a listener that should be notified when the view is unbound from this model.
   */
  LineDisciplineEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<LineDisciplineEpoxyModel_, LineDisciplineEpoxyModel.Holder> listener);

  /**
   * Set a listener that should be notified when the visibility of a View that is rendered from this model changes.
   */
  LineDisciplineEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineDisciplineEpoxyModel_, LineDisciplineEpoxyModel.Holder> listener);

  /**
   * Set a listener that should be notified when the amount of the view that is visible changes.
   */
  LineDisciplineEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LineDisciplineEpoxyModel_, LineDisciplineEpoxyModel.Holder> listener);
}
