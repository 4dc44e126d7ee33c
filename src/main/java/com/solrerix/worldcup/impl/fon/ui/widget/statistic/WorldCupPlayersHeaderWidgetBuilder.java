package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link WorldCupPlayersHeaderWidget_} instances.
 */
public interface WorldCupPlayersHeaderWidgetBuilder {
  /**
   * Builder for WorldCupPlayersHeaderWidget_ models; every method returns the builder so calls can
   * be chained inside a controller.
   */
  WorldCupPlayersHeaderWidgetBuilder id(long id);

  WorldCupPlayersHeaderWidgetBuilder id(long key1, long key2);

  WorldCupPlayersHeaderWidgetBuilder id(CharSequence key);

  WorldCupPlayersHeaderWidgetBuilder id(CharSequence key1, long key2);

  WorldCupPlayersHeaderWidgetBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * The ids are combined into one model id, and the same id must not be reused within one build.
   */
  WorldCupPlayersHeaderWidgetBuilder id(Number... ids);

  /**
   * The callback happens when the configured {@link WorldCupPlayersHeaderWidget} in the builder is bound.
   */
  WorldCupPlayersHeaderWidgetBuilder onBind(OnModelBoundListener<WorldCupPlayersHeaderWidget_, WorldCupPlayersHeaderWidget> callback);

  /**
   * The callback happens when the configured {@link WorldCupPlayersHeaderWidget} in the builder is unbound.
   */
  WorldCupPlayersHeaderWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupPlayersHeaderWidget_, WorldCupPlayersHeaderWidget> callback);

  /**
   * The callback happens when the configured {@link WorldCupPlayersHeaderWidget} in the builder is visible.
   */
  WorldCupPlayersHeaderWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupPlayersHeaderWidget_, WorldCupPlayersHeaderWidget> callback);

  /**
   * The callback happens when the configured {@link WorldCupPlayersHeaderWidget} in the builder changes visibility state.
   */
  WorldCupPlayersHeaderWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupPlayersHeaderWidget_, WorldCupPlayersHeaderWidget> callback);

  /**
   * @param spanSizeCallback A callback to return the span size to use for models built from this
   * builder based on the total span count they are given.
   */
  WorldCupPlayersHeaderWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The header view object to show; on this builder alone, the shown code does not say whether
   * null is accepted or required.
   */
  WorldCupPlayersHeaderWidgetBuilder viewObject(WorldCupPlayersHeaderVO viewObject);
}
