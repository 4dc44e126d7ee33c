/*
 * Declares the chained setters for a model of TeamEventResultWidget: Epoxy id overloads, bind,
 * unbind and visibility listeners, a span size override and a view object. Each method returns the
 * builder type, so a caller can chain the calls in any order before adding the model to a list.
 */
package com.meldalor.event.impl.ui.widget.statistics;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventheader.TeamEventResultVO;

/**
 * A builder interface to be implemented by the generated model of a view.
 *
 * @see TeamEventResultWidget
 */
@SuppressWarnings("unused")
public interface TeamEventResultWidgetBuilder {

    /**
     * The id overloads set the model's Epoxy id from longs, strings or numbers, giving each row a
     * stable identity across list builds.
     */
    TeamEventResultWidgetBuilder id(long id);

    TeamEventResultWidgetBuilder id(long id1, long id2);

    TeamEventResultWidgetBuilder id(CharSequence key);

    TeamEventResultWidgetBuilder id(CharSequence key, long id);

    TeamEventResultWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    TeamEventResultWidgetBuilder id(Number... ids);

    TeamEventResultWidgetBuilder onBind(
            OnModelBoundListener<TeamEventResultWidget_, TeamEventResultWidget> listener);

    TeamEventResultWidgetBuilder onUnbind(
            OnModelUnboundListener<TeamEventResultWidget_, TeamEventResultWidget> listener);

    TeamEventResultWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamEventResultWidget_, TeamEventResultWidget> listener);

    TeamEventResultWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamEventResultWidget_, TeamEventResultWidget> listener);

    TeamEventResultWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The only setter carrying content rather than identity or listeners; unlike the statistics
     * builder, it has no Required note.
     */
    TeamEventResultWidgetBuilder viewObject(TeamEventResultVO viewObject);
}
