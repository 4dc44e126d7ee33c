package com.meldalor.visualsettings.impl.fon.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate EpoxyModels from FavouriteTeamWidget.
 */
public interface FavouriteTeamWidgetBuilder {
  /**
   * Add an optional view listener for any existing view
   */
  FavouriteTeamWidgetBuilder onBind(
      OnModelBoundListener<FavouriteTeamWidget_, FavouriteTeamWidget> listener);

  /**
   * Add an optional view listener for any existing view
   */
  FavouriteTeamWidgetBuilder onUnbind(
      OnModelUnboundListener<FavouriteTeamWidget_, FavouriteTeamWidget> listener);

  /**
   * Add an optional view listener for any existing view
   */
  FavouriteTeamWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FavouriteTeamWidget_, FavouriteTeamWidget> listener);

  /**
   * Add an optional view listener for any existing view
   */
  FavouriteTeamWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FavouriteTeamWidget_, FavouriteTeamWidget> listener);

  /**
   * This is the only attribute the model needs. FavouriteTeamWidget_.addTo throws if it was never
   * set, and the setter refuses null.
   */
  FavouriteTeamWidgetBuilder viewObject(FavouriteTeamVO viewObject);

  FavouriteTeamWidgetBuilder id(long id);

  FavouriteTeamWidgetBuilder id(long id1, long id2);

  /**
   * Each id overload sets the Epoxy model id that diffing uses. Models inside one controller need
   * ids that do not clash.
   */
  FavouriteTeamWidgetBuilder id(CharSequence key);

  FavouriteTeamWidgetBuilder id(CharSequence key1, long id1);

  FavouriteTeamWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  FavouriteTeamWidgetBuilder id(Number... ids);

  /**
   * The generated getSpanSize always returns the full span count. A callback given here is stored
   * by the base model.
   */
  FavouriteTeamWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
