package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link WorldCupTrainersRowWidget_} models.
 */
public interface WorldCupTrainersRowWidgetBuilder {
  /**
   * @param id The model id to use.
   */
  WorldCupTrainersRowWidgetBuilder id(long id);

  /**
   * @param id     The model id to use.
   * @param idKey  A second value the model id is built from.
   *
   * See {@link #id(long)}
   */
  WorldCupTrainersRowWidgetBuilder id(long id, long idKey);

  /**
   * @param id The model id to use.
   */
  WorldCupTrainersRowWidgetBuilder id(CharSequence id);

  /**
   * @param id    The model id to use.
   * @param idKey A second value the model id is built from.
   *
   * See {@link #id(CharSequence)}
   */
  WorldCupTrainersRowWidgetBuilder id(CharSequence id, long idKey);

  /**
   * @param id        The model id to use.
   * @param otherKeys Further keys the model id is built from.
   *
   * See {@link #id(CharSequence)}
   */
  WorldCupTrainersRowWidgetBuilder id(CharSequence id, CharSequence... otherKeys);

  /**
   * @param ids A list of ids values to base the id of this model on.
   */
  WorldCupTrainersRowWidgetBuilder id(Number... ids);

  /**
   * @param spanSizeCallback A callback to determine the number of spans that this model will use.
   */
  WorldCupTrainersRowWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the WorldCupTrainersRowVO the row shows; this interface does not say whether null is
   * accepted or required, which is up to the implementing model.
   */
  WorldCupTrainersRowWidgetBuilder viewObject(WorldCupTrainersRowVO viewObject);

  /**
   * @param onModelBoundListener Model lifecycle listener
   *
   * Sets a listener that will be called when this model is bound to a view
   */
  WorldCupTrainersRowWidgetBuilder onBind(OnModelBoundListener<WorldCupTrainersRowWidget_, WorldCupTrainersRowWidget> onModelBoundListener);

  /**
   * @param onModelUnboundListener Model lifecycle listener
   *
   * Sets a listener that will be called when this model is unbound from a view
   */
  WorldCupTrainersRowWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupTrainersRowWidget_, WorldCupTrainersRowWidget> onModelUnboundListener);

  /**
   * @param onModelVisibilityStateChangedListener Model lifecycle listener
   *
   * Sets a listener that will be called when this model's visibility state changes
   */
  WorldCupTrainersRowWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupTrainersRowWidget_, WorldCupTrainersRowWidget> onModelVisibilityStateChangedListener);

  /**
   * @param onModelVisibilityChangedListener Model lifecycle listener
   *
   * Sets a listener that will be called when this model's visibility changes
   */
  WorldCupTrainersRowWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupTrainersRowWidget_, WorldCupTrainersRowWidget> onModelVisibilityChangedListener);
}
