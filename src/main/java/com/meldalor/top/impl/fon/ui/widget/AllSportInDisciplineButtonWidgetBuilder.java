package com.meldalor.top.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating {@link AllSportInDisciplineButtonWidget} models with chained
 * setter calls.
 */
public interface AllSportInDisciplineButtonWidgetBuilder {

  /**
   * Every id overload replaces the model's id; the last one called wins, and the id must stay
   * fixed after the model is added to a controller.
   */
  AllSportInDisciplineButtonWidgetBuilder id(long id);

  AllSportInDisciplineButtonWidgetBuilder id(long id1, long id2);

  AllSportInDisciplineButtonWidgetBuilder id(CharSequence key);

  AllSportInDisciplineButtonWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  AllSportInDisciplineButtonWidgetBuilder id(CharSequence key, long other);

  /**
   * Each number contributes to one combined id, so the order of the values changes the result.
   */
  AllSportInDisciplineButtonWidgetBuilder id(Number... key);

  /**
   * Register a listener for whenever this model is bound to a view.
   */
  AllSportInDisciplineButtonWidgetBuilder onBind(
      OnModelBoundListener<AllSportInDisciplineButtonWidget_, AllSportInDisciplineButtonWidget> listener);

  /**
   * Register a listener for when this model is no longer bound to a view.
   */
  AllSportInDisciplineButtonWidgetBuilder onUnbind(
      OnModelUnboundListener<AllSportInDisciplineButtonWidget_, AllSportInDisciplineButtonWidget> listener);

  /**
   * The listener's presence, not its identity, is part of model equality, so swapping one non-null
   * listener for another does not count as a change.
   */
  AllSportInDisciplineButtonWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AllSportInDisciplineButtonWidget_, AllSportInDisciplineButtonWidget> listener);

  AllSportInDisciplineButtonWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AllSportInDisciplineButtonWidget_, AllSportInDisciplineButtonWidget> listener);

  /**
   * The generated model returns the full span count by default, so without an override this button
   * spans the whole grid row.
   */
  AllSportInDisciplineButtonWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Required. Sets a viewObject property on the view.
   */
  AllSportInDisciplineButtonWidgetBuilder viewObject(AllSportInDisciplineButtonVO viewObject);

  /**
   * Sets the button click listener on the view. Defaults to null.
   */
  AllSportInDisciplineButtonWidgetBuilder onButtonClickListener(Function1<? super AllSportInDisciplineButtonVO, Unit> onButtonClickListener);
}
