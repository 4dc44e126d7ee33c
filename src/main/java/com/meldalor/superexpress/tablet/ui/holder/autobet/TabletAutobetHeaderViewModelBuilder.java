/*
 * Declares the chained setters for an Epoxy list model of the tablet autobet header. Every method
 * returns the builder, so the id, layout, span size, lifecycle listeners, header view object and
 * help-click callback can all be set in one expression. The listener generics tie each callback to
 * the concrete model and its Holder, so callbacks get both without casts.
 */
package com.meldalor.superexpress.tablet.ui.holder.autobet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder to simplify setting all the properties of the generated TabletAutobetHeaderViewModel
 */
public interface TabletAutobetHeaderViewModelBuilder {
  TabletAutobetHeaderViewModelBuilder id(long id);

  TabletAutobetHeaderViewModelBuilder id(long id1, long id2);

  TabletAutobetHeaderViewModelBuilder id(CharSequence id);

  TabletAutobetHeaderViewModelBuilder id(CharSequence id1, long id2);

  /**
   * The varargs overload joins several string parts into one id. Epoxy reduces every id form to a
   * single long, so two models built from equal parts get the same id.
   */
  TabletAutobetHeaderViewModelBuilder id(CharSequence id1, CharSequence... idN);

  TabletAutobetHeaderViewModelBuilder id(Number... ids);

  TabletAutobetHeaderViewModelBuilder layout(int layoutRes);

  TabletAutobetHeaderViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  TabletAutobetHeaderViewModelBuilder onBind(
      OnModelBoundListener<TabletAutobetHeaderViewModel_, TabletAutobetHeaderViewModel.Holder> onModelBound);

  TabletAutobetHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<TabletAutobetHeaderViewModel_, TabletAutobetHeaderViewModel.Holder> onModelUnbound);

  TabletAutobetHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TabletAutobetHeaderViewModel_, TabletAutobetHeaderViewModel.Holder> onModelVisibilityChanged);

  TabletAutobetHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TabletAutobetHeaderViewModel_, TabletAutobetHeaderViewModel.Holder> onModelVisibilityStateChanged);

  TabletAutobetHeaderViewModelBuilder viewObject(TabletAutobetHeaderVO viewObject);

  /**
   * The callback gets a String from the header. The super bound also lets a lambda typed for a
   * wider parameter, such as Any, be passed.
   */
  TabletAutobetHeaderViewModelBuilder onHelpClicked(
      Function1<? super String, Unit> onHelpClicked);
}
