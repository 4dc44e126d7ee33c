/*
 * Chained setter contract for the WorldCupScheduleItemWidget model, whose view is held in
 * WorldCupScheduleItemWidget.Holder. Each call returns the builder, so a model can be configured
 * in one expression. It carries the model's data and dependencies (view object, clock, scheduler
 * provider), two Kotlin click callbacks, the usual id and span setters, and the bind, unbind and
 * visibility listeners.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.ui.vo.IViewObject;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.sportbook.api.quote.domain.Quote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for the WorldCupScheduleItemWidget Epoxy model.
 */
public interface WorldCupScheduleItemWidgetBuilder {

  WorldCupScheduleItemWidgetBuilder clock(IClock clock);

  WorldCupScheduleItemWidgetBuilder id(long id);

  WorldCupScheduleItemWidgetBuilder id(long id1, long id2);

  WorldCupScheduleItemWidgetBuilder id(CharSequence key);

  WorldCupScheduleItemWidgetBuilder id(CharSequence key, long id);

  WorldCupScheduleItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  WorldCupScheduleItemWidgetBuilder id(Number... ids);

  /**
   * Takes a layout resource id, unlike the date item model above, whose layout setter always
   * throws.
   */
  WorldCupScheduleItemWidgetBuilder layout(int layoutRes);

  WorldCupScheduleItemWidgetBuilder onBind(OnModelBoundListener<WorldCupScheduleItemWidget_,WorldCupScheduleItemWidget.Holder> listener);

  /**
   * The callback receives an Integer and returns Unit.
   */
  WorldCupScheduleItemWidgetBuilder onEventClickListener(Function1<? super Integer, Unit> onEventClickListener);

  /**
   * The callback receives the Quote that was clicked.
   */
  WorldCupScheduleItemWidgetBuilder onQuoteClickListener(Function1<? super Quote, Unit> onQuoteClickListener);

  WorldCupScheduleItemWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupScheduleItemWidget_,WorldCupScheduleItemWidget.Holder> listener);

  WorldCupScheduleItemWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupScheduleItemWidget_,WorldCupScheduleItemWidget.Holder> listener);

  WorldCupScheduleItemWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupScheduleItemWidget_,WorldCupScheduleItemWidget.Holder> listener);

  WorldCupScheduleItemWidgetBuilder schedulerProvider(ISchedulerProvider schedulerProvider);

  WorldCupScheduleItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  WorldCupScheduleItemWidgetBuilder viewObject(IViewObject viewObject);
}
