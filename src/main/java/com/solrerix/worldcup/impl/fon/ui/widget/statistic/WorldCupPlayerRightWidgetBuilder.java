package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent setup for WorldCupPlayerRightWidget_ models, as Epoxy's processor writes it beside the model; every setter
 * returns the builder so calls can be chained.
 */
public interface WorldCupPlayerRightWidgetBuilder {
  WorldCupPlayerRightWidgetBuilder onBind(OnModelBoundListener<WorldCupPlayerRightWidget_, WorldCupPlayerRightWidget> listener);

  WorldCupPlayerRightWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupPlayerRightWidget_, WorldCupPlayerRightWidget> listener);

  WorldCupPlayerRightWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupPlayerRightWidget_, WorldCupPlayerRightWidget> listener);

  WorldCupPlayerRightWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupPlayerRightWidget_, WorldCupPlayerRightWidget> listener);

  WorldCupPlayerRightWidgetBuilder viewObject(WorldCupPlayerVO viewObject);

  WorldCupPlayerRightWidgetBuilder id(long id);

  WorldCupPlayerRightWidgetBuilder id(Number... ids);

  WorldCupPlayerRightWidgetBuilder id(long id1, long id2);

  WorldCupPlayerRightWidgetBuilder id(CharSequence key);

  WorldCupPlayerRightWidgetBuilder id(CharSequence key1, CharSequence... key2);

  WorldCupPlayerRightWidgetBuilder id(CharSequence key, long id);
}
