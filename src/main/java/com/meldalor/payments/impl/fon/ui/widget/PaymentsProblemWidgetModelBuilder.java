/*
 * Declares the chained setter contract for building Epoxy list models of the payments problem
 * widget: each method returns the builder, so identity, the problem state to show, a retry
 * callback, bind and visibility listeners and grid span sizing can be set in one expression.
 */
package com.meldalor.payments.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.ui.vo.ProblemStateVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate epoxy models
 */
public interface PaymentsProblemWidgetModelBuilder {
  /**
   * Each id overload sets the stable id Epoxy uses to match models between list updates, so it
   * should be unique within one list.
   */
  PaymentsProblemWidgetModelBuilder id(long id);

  PaymentsProblemWidgetModelBuilder id(long id1, long id2);

  PaymentsProblemWidgetModelBuilder id(CharSequence key);

  PaymentsProblemWidgetModelBuilder id(CharSequence key, long id);

  PaymentsProblemWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PaymentsProblemWidgetModelBuilder id(Number... ids);

  PaymentsProblemWidgetModelBuilder acceptState(ProblemStateVO acceptState);

  /**
   * The callback takes a ProblemStateVO and returns Unit, so Java callers must return
   * Unit.INSTANCE.
   */
  PaymentsProblemWidgetModelBuilder onRetryCallback(
      Function1<? super ProblemStateVO, Unit> onRetryCallback);

  /**
   * The listeners are typed with this exact model class and widget view, so they get both without
   * casting.
   */
  PaymentsProblemWidgetModelBuilder onBind(
      OnModelBoundListener<PaymentsProblemWidgetModel_, PaymentsProblemWidget> listener);

  PaymentsProblemWidgetModelBuilder onUnbind(
      OnModelUnboundListener<PaymentsProblemWidgetModel_, PaymentsProblemWidget> listener);

  PaymentsProblemWidgetModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentsProblemWidgetModel_, PaymentsProblemWidget> listener);

  PaymentsProblemWidgetModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentsProblemWidgetModel_, PaymentsProblemWidget> listener);

  /**
   * Only affects layouts with spans, such as grids.
   */
  PaymentsProblemWidgetModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
