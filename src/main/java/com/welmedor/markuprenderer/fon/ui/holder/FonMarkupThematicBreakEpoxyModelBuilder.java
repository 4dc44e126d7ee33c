/*
 * Chainable builder interface for the thematic break model, covering the standard Epoxy id
 * overloads, layout, span size, four lifecycle listeners and the thematic break view object. Each
 * method returns the builder, so calls can be chained in one expression.
 */
package com.welmedor.markuprenderer.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO;

public interface FonMarkupThematicBreakEpoxyModelBuilder {
  /**
   * Each id overload sets the model's identity from a different kind of key, such as a long,
   * several numbers or a string with extra parts.
   */
  FonMarkupThematicBreakEpoxyModelBuilder id(long id);

  FonMarkupThematicBreakEpoxyModelBuilder id(Number... ids);

  FonMarkupThematicBreakEpoxyModelBuilder id(long id1, long id2);

  FonMarkupThematicBreakEpoxyModelBuilder id(CharSequence key);

  FonMarkupThematicBreakEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FonMarkupThematicBreakEpoxyModelBuilder id(CharSequence key, long id);

  FonMarkupThematicBreakEpoxyModelBuilder layout(int layoutRes);

  FonMarkupThematicBreakEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener types name FonMarkupThematicBreakEpoxyModel_ and its Holder, so callbacks receive the
   * concrete model and holder.
   */
  FonMarkupThematicBreakEpoxyModelBuilder onBind(
      OnModelBoundListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener);

  FonMarkupThematicBreakEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener);

  FonMarkupThematicBreakEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener);

  FonMarkupThematicBreakEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener);

  /**
   * Takes only a ThematicBreak entity, so a text or other entity cannot be passed to this model.
   */
  FonMarkupThematicBreakEpoxyModelBuilder viewObject(
      MarkupEntityVO.ThematicBreak viewObject);
}
