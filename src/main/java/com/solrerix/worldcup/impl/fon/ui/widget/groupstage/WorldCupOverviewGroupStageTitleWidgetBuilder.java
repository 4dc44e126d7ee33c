/*
 * Chained-setter contract for the group-stage title model: each method sets one property and
 * returns the builder, so calls such as id, then viewObject, then onBind can be written in one
 * chain.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface WorldCupOverviewGroupStageTitleWidgetBuilder {

  /**
   * The id overloads build the model's identity from a long, two longs, a text key alone, a text
   * key with a long or with more keys, or a list of numbers.
   */
  WorldCupOverviewGroupStageTitleWidgetBuilder id(long id);

  WorldCupOverviewGroupStageTitleWidgetBuilder id(long id1, long id2);

  WorldCupOverviewGroupStageTitleWidgetBuilder id(CharSequence key);

  WorldCupOverviewGroupStageTitleWidgetBuilder id(CharSequence key1, long id2);

  WorldCupOverviewGroupStageTitleWidgetBuilder id(CharSequence key1, CharSequence... otherKeys);

  WorldCupOverviewGroupStageTitleWidgetBuilder id(Number... ids);

  WorldCupOverviewGroupStageTitleWidgetBuilder viewObject(WorldCupOverviewGroupStageTitleVO viewObject);

  /**
   * Listener types are tied to the title model and title widget, so a listener written for another
   * model type does not fit these setters.
   */
  WorldCupOverviewGroupStageTitleWidgetBuilder onBind(OnModelBoundListener<WorldCupOverviewGroupStageTitleWidget_, WorldCupOverviewGroupStageTitleWidget> listener);

  WorldCupOverviewGroupStageTitleWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupOverviewGroupStageTitleWidget_, WorldCupOverviewGroupStageTitleWidget> listener);

  WorldCupOverviewGroupStageTitleWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupOverviewGroupStageTitleWidget_, WorldCupOverviewGroupStageTitleWidget> listener);

  WorldCupOverviewGroupStageTitleWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupOverviewGroupStageTitleWidget_, WorldCupOverviewGroupStageTitleWidget> listener);

  WorldCupOverviewGroupStageTitleWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
