package com.solrerix.worldcup.impl.fon.ui.widget;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fluent setup for WorldCupOverviewModeSelectWidget_ models, as Epoxy's processor writes it beside the model; every setter
 * returns the builder so calls can be chained.
 */
public interface WorldCupOverviewModeSelectWidgetBuilder {
  WorldCupOverviewModeSelectWidgetBuilder onBind(OnModelBoundListener<WorldCupOverviewModeSelectWidget_, WorldCupOverviewModeSelectWidget> listener);

  WorldCupOverviewModeSelectWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupOverviewModeSelectWidget_, WorldCupOverviewModeSelectWidget> listener);

  WorldCupOverviewModeSelectWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupOverviewModeSelectWidget_, WorldCupOverviewModeSelectWidget> listener);

  WorldCupOverviewModeSelectWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupOverviewModeSelectWidget_, WorldCupOverviewModeSelectWidget> listener);

  WorldCupOverviewModeSelectWidgetBuilder viewObject(WorldCupOverviewModeSelectVO viewObject);

  WorldCupOverviewModeSelectWidgetBuilder onItemSelectedListener(Function1<? super WorldCupOverviewModeSelectItemVO, Unit> onItemSelectedListener);

  WorldCupOverviewModeSelectWidgetBuilder id(long id);

  WorldCupOverviewModeSelectWidgetBuilder id(Number... ids);

  WorldCupOverviewModeSelectWidgetBuilder id(long key1, long key2);

  WorldCupOverviewModeSelectWidgetBuilder id(CharSequence key);

  WorldCupOverviewModeSelectWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  WorldCupOverviewModeSelectWidgetBuilder id(CharSequence key, long id);
}
