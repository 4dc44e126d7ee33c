/*
 * Declares the chained configuration calls for the WorldCupOverviewFilterWidget_ model: id
 * overloads, a span override, a WorldCupOverviewFilterVO, a selection callback and lifecycle
 * listeners. Each call returns the builder so calls can be chained.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WorldCupOverviewFilterWidgetBuilder {
  /**
   * These id overloads differ only in the key types they accept.
   */
  WorldCupOverviewFilterWidgetBuilder id(long id);

  WorldCupOverviewFilterWidgetBuilder id(long id1, long id2);

  WorldCupOverviewFilterWidgetBuilder id(CharSequence key);

  WorldCupOverviewFilterWidgetBuilder id(CharSequence key1, CharSequence... key2s);

  WorldCupOverviewFilterWidgetBuilder id(CharSequence key, long id);

  WorldCupOverviewFilterWidgetBuilder id(Number... ids);

  WorldCupOverviewFilterWidgetBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes the whole filter's view object, whereas the selection callback receives one
   * WorldCupOverviewFilterItemVO.
   */
  WorldCupOverviewFilterWidgetBuilder viewObject(WorldCupOverviewFilterVO viewObject);

  /**
   * The callback gets the selected item's view object and returns Unit.
   */
  WorldCupOverviewFilterWidgetBuilder onItemSelectedListener(
      Function1<? super WorldCupOverviewFilterItemVO, Unit> onItemSelectedListener);

  /**
   * These listeners are typed to the concrete model and view, not to the builder.
   */
  WorldCupOverviewFilterWidgetBuilder onBind(
      OnModelBoundListener<WorldCupOverviewFilterWidget_, WorldCupOverviewFilterWidget> listener);

  WorldCupOverviewFilterWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupOverviewFilterWidget_, WorldCupOverviewFilterWidget> listener);

  WorldCupOverviewFilterWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOverviewFilterWidget_, WorldCupOverviewFilterWidget> listener);

  WorldCupOverviewFilterWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOverviewFilterWidget_, WorldCupOverviewFilterWidget> listener);
}
