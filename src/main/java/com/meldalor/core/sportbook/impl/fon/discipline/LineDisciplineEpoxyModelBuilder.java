/*
 * Declares fluent setters for a LineDisciplineEpoxyModel_. Every method returns the builder, so
 * calls can be chained to set the id, the layout, lifecycle and visibility listeners, the
 * LineDisciplineVO to show and the click callback that receives it.
 */
package com.meldalor.core.sportbook.impl.fon.discipline;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.sportbook.commons.discipline.ui.vo.LineDisciplineVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder methods of the generated {@link LineDisciplineEpoxyModel_}.
 */
public interface LineDisciplineEpoxyModelBuilder {

  /**
   * Epoxy uses the id to match models across list updates, so the same discipline needs the same
   * id each time models are built.
   */
  LineDisciplineEpoxyModelBuilder id(long p0);

  LineDisciplineEpoxyModelBuilder id(long p0, long p1);

  LineDisciplineEpoxyModelBuilder id(CharSequence p0);

  LineDisciplineEpoxyModelBuilder id(CharSequence p0, long p1);

  LineDisciplineEpoxyModelBuilder id(CharSequence p0, CharSequence... p1);

  LineDisciplineEpoxyModelBuilder id(Number... p0);

  LineDisciplineEpoxyModelBuilder layout(int p0);

  /**
   * Bind and unbind listeners receive the model together with its LineDisciplineEpoxyModel.Holder,
   * which gives access to the bound views.
   */
  LineDisciplineEpoxyModelBuilder onBind(
      OnModelBoundListener<LineDisciplineEpoxyModel_, LineDisciplineEpoxyModel.Holder> p0);

  LineDisciplineEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<LineDisciplineEpoxyModel_, LineDisciplineEpoxyModel.Holder> p0);

  LineDisciplineEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineDisciplineEpoxyModel_, LineDisciplineEpoxyModel.Holder> p0);

  LineDisciplineEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LineDisciplineEpoxyModel_, LineDisciplineEpoxyModel.Holder> p0);

  LineDisciplineEpoxyModelBuilder viewObject(LineDisciplineVO viewObject);

  /**
   * The callback takes the clicked LineDisciplineVO and returns Kotlin Unit, so a Java lambda must
   * return Unit.INSTANCE.
   */
  LineDisciplineEpoxyModelBuilder onClickListener(Function1<? super LineDisciplineVO, Unit> onClickListener);

  LineDisciplineEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
