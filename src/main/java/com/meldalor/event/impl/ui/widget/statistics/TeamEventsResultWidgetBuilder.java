/*
 * Declares chainable configuration calls for a TeamEventsResultWidget model, typed on
 * TeamEventsResultWidget_. Each call returns the builder itself, so ids, span size, listeners and
 * data can be set in one expression.
 */
package com.meldalor.event.impl.ui.widget.statistics;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventheader.TeamEventResultVO;

import java.util.List;

public interface TeamEventsResultWidgetBuilder {

    TeamEventsResultWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Six id overloads take string keys, numbers or combinations of the two.
     */
    TeamEventsResultWidgetBuilder id(CharSequence key);
    TeamEventsResultWidgetBuilder id(CharSequence key, long secondaryKey);
    TeamEventsResultWidgetBuilder id(long id);
    TeamEventsResultWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
    TeamEventsResultWidgetBuilder id(long id1, long id2);
    TeamEventsResultWidgetBuilder id(Number... ids);

    /**
     * The listener types are bound to TeamEventsResultWidget_ and TeamEventsResultWidget, not to
     * the single-result model types.
     */
    TeamEventsResultWidgetBuilder onBind(
            OnModelBoundListener<TeamEventsResultWidget_, TeamEventsResultWidget> listener
    );

    TeamEventsResultWidgetBuilder onUnbind(
            OnModelUnboundListener<TeamEventsResultWidget_, TeamEventsResultWidget> listener
    );

    TeamEventsResultWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamEventsResultWidget_, TeamEventsResultWidget> listener
    );

    TeamEventsResultWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamEventsResultWidget_, TeamEventsResultWidget> listener
    );

    /**
     * Takes a List of TeamEventResultVO, while TeamEventResultWidget_ takes a single value.
     */
    TeamEventsResultWidgetBuilder viewObject(List<TeamEventResultVO> viewObject);
}
