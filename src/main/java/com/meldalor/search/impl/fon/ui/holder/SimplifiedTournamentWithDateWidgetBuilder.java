/*
 * Declares a fluent builder for an Epoxy model of SimplifiedTournamentWithDateWidget. Each setter
 * returns the same builder type, so a caller can set the view object, an id, lifecycle listeners
 * and a span override in one chained expression.
 */
package com.meldalor.search.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SimplifiedTournamentWithDateWidgetBuilder {
    /**
     * Set the attribute of SimplifiedTournamentWithDateWidget by this param
     * @param viewObject
     */
    SimplifiedTournamentWithDateWidgetBuilder viewObject(SimplifiedTournamentWithDateVO viewObject);
    /**
     * The id overloads accept a single long, a pair of longs, a list of numbers, one or more
     * string keys, or a key combined with a long, so callers can identify the model from whatever
     * data they hold.
     */
    SimplifiedTournamentWithDateWidgetBuilder id(long id);
    SimplifiedTournamentWithDateWidgetBuilder id(Number... ids);
    SimplifiedTournamentWithDateWidgetBuilder id(long id1, long id2);
    SimplifiedTournamentWithDateWidgetBuilder id(CharSequence key);
    SimplifiedTournamentWithDateWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
    SimplifiedTournamentWithDateWidgetBuilder id(CharSequence key, long id);
    /**
     * Listener setters are typed on both SimplifiedTournamentWithDateWidget_ and
     * SimplifiedTournamentWithDateWidget, so each callback receives those concrete types rather
     * than base classes.
     */
    SimplifiedTournamentWithDateWidgetBuilder onBind(OnModelBoundListener<SimplifiedTournamentWithDateWidget_, SimplifiedTournamentWithDateWidget> listener);
    SimplifiedTournamentWithDateWidgetBuilder onUnbind(OnModelUnboundListener<SimplifiedTournamentWithDateWidget_, SimplifiedTournamentWithDateWidget> listener);
    SimplifiedTournamentWithDateWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SimplifiedTournamentWithDateWidget_, SimplifiedTournamentWithDateWidget> listener);
    SimplifiedTournamentWithDateWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SimplifiedTournamentWithDateWidget_, SimplifiedTournamentWithDateWidget> listener);
    /**
     * Takes an Epoxy callback that computes the grid span size per layout instead of a fixed
     * count.
     */
    SimplifiedTournamentWithDateWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
