/*
 * Chainable configuration for the whole schedule widget model: the schedule view object, the
 * event, quote and filter click callbacks, ids, span size and lifecycle callbacks. Every method
 * returns the builder, so calls chain. The lifecycle callbacks take WorldCupScheduleWidget itself
 * as their second type argument, so they receive the widget in place of a separate holder.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO;
import com.meldalor.core.sportbook.api.quote.domain.Quote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WorldCupScheduleWidgetBuilder {

  WorldCupScheduleWidgetBuilder viewObject(WorldCupScheduleVO viewObject);

  /**
   * Event clicks are reported as an Integer, while quote and filter clicks pass the clicked Quote
   * or filter item object.
   */
  WorldCupScheduleWidgetBuilder eventClickListener(
      Function1<? super Integer, Unit> eventClickListener);

  WorldCupScheduleWidgetBuilder quoteClickListener(
      Function1<? super Quote, Unit> quoteClickListener);

  WorldCupScheduleWidgetBuilder onFilterClickListener(
      Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener);

  WorldCupScheduleWidgetBuilder id(long id);

  WorldCupScheduleWidgetBuilder id(long id1, long id2);

  WorldCupScheduleWidgetBuilder id(CharSequence key);

  WorldCupScheduleWidgetBuilder id(CharSequence key1, long id1);

  WorldCupScheduleWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  WorldCupScheduleWidgetBuilder id(Number... ids);

  WorldCupScheduleWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override);

  /**
   * These four callbacks receive the concrete model type WorldCupScheduleWidget_ together with the
   * widget it is bound to.
   */
  WorldCupScheduleWidgetBuilder onBind(OnModelBoundListener<WorldCupScheduleWidget_, WorldCupScheduleWidget> onModelBoundListener);

  WorldCupScheduleWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupScheduleWidget_, WorldCupScheduleWidget> onModelUnboundListener);

  WorldCupScheduleWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupScheduleWidget_, WorldCupScheduleWidget> onModelVisibilityStateChangedListener);

  WorldCupScheduleWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupScheduleWidget_, WorldCupScheduleWidget> onModelVisibilityChangedListener);

}
