package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * DO NOT EDIT.
 *
 * <p>
 * Generated version of {@link WorldCupPlayerEventItemWidget} using the annotation processor.
 */
public interface WorldCupPlayerEventItemWidgetBuilder {

  WorldCupPlayerEventItemWidgetBuilder id(long id);

  WorldCupPlayerEventItemWidgetBuilder id(long id1, long id2);

  WorldCupPlayerEventItemWidgetBuilder id(CharSequence id);

  WorldCupPlayerEventItemWidgetBuilder id(CharSequence id, long id2);

  WorldCupPlayerEventItemWidgetBuilder id(CharSequence id, CharSequence... otherIds);

  WorldCupPlayerEventItemWidgetBuilder id(Number... ids);

  /**
   * @param listener Model will be bound.
   */
  WorldCupPlayerEventItemWidgetBuilder onBind(OnModelBoundListener<WorldCupPlayerEventItemWidget_, WorldCupPlayerEventItemWidget> listener);

  /**
   * @param listener Model will be unbound.
   */
  WorldCupPlayerEventItemWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupPlayerEventItemWidget_, WorldCupPlayerEventItemWidget> listener);

  /**
   * @param listener Model state changed.
   */
  WorldCupPlayerEventItemWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupPlayerEventItemWidget_, WorldCupPlayerEventItemWidget> listener);

  /**
   * @param listener Model view visibility changed.
   */
  WorldCupPlayerEventItemWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupPlayerEventItemWidget_, WorldCupPlayerEventItemWidget> listener);

  /**
   * @param viewObject Required.
   */
  WorldCupPlayerEventItemWidgetBuilder viewObject(WorldCupPlayerEventItemVO viewObject);

  WorldCupPlayerEventItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
