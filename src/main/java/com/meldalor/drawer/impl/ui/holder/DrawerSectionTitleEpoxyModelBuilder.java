/*
 * Declares the chained setters for a section-title model whose view holder is
 * DrawerSectionTitleEpoxyModel.Holder. The id overloads, layout, listener registrations and span
 * override each return the builder, so that calls can be chained. The listener types are bound to
 * the DrawerSectionTitleEpoxyModel_ model class.
 */
package com.meldalor.drawer.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DrawerSectionTitleEpoxyModelBuilder {
  DrawerSectionTitleEpoxyModelBuilder id(long id);

  DrawerSectionTitleEpoxyModelBuilder id(long id1, long id2);

  DrawerSectionTitleEpoxyModelBuilder id(CharSequence key);

  DrawerSectionTitleEpoxyModelBuilder id(CharSequence key, long id);

  DrawerSectionTitleEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DrawerSectionTitleEpoxyModelBuilder id(Number... ids);

  DrawerSectionTitleEpoxyModelBuilder layout(int layoutRes);

  /**
   * The only data setter here: the section title takes its content from a single
   * DrawerSectionTitleItemVO.
   */
  DrawerSectionTitleEpoxyModelBuilder viewObject(DrawerSectionTitleItemVO viewObject);

  /**
   * Receives the bound model and its holder, not a plain view.
   */
  DrawerSectionTitleEpoxyModelBuilder onBind(
      OnModelBoundListener<DrawerSectionTitleEpoxyModel_, DrawerSectionTitleEpoxyModel.Holder> listener);

  DrawerSectionTitleEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<DrawerSectionTitleEpoxyModel_, DrawerSectionTitleEpoxyModel.Holder> listener);

  DrawerSectionTitleEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerSectionTitleEpoxyModel_, DrawerSectionTitleEpoxyModel.Holder> listener);

  DrawerSectionTitleEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerSectionTitleEpoxyModel_, DrawerSectionTitleEpoxyModel.Holder> listener);

  DrawerSectionTitleEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
