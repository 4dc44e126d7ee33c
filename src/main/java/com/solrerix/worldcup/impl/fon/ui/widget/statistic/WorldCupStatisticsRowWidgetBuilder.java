/*
 * Declares the chained setters for a statistics row model: the id overloads, the view object, the
 * span size override and the four bind, unbind and visibility listener setters. Each returns the
 * builder itself so calls can be chained. The listener types are parameterised with
 * WorldCupStatisticsRowWidget_ and WorldCupStatisticsRowWidget, so callbacks receive the model and
 * its widget without casting.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface WorldCupStatisticsRowWidgetBuilder {
    WorldCupStatisticsRowWidgetBuilder id(long id);

    WorldCupStatisticsRowWidgetBuilder id(Number... ids);

    WorldCupStatisticsRowWidgetBuilder id(long id1, long id2);

    WorldCupStatisticsRowWidgetBuilder id(CharSequence key);

    WorldCupStatisticsRowWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    WorldCupStatisticsRowWidgetBuilder id(CharSequence key, long id);

    WorldCupStatisticsRowWidgetBuilder viewObject(WorldCupStatisticsRowVO viewObject);

    WorldCupStatisticsRowWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The typed listener parameters let an implementing model pass itself and its widget straight
     * to each callback.
     */
    WorldCupStatisticsRowWidgetBuilder onBind(
            OnModelBoundListener<WorldCupStatisticsRowWidget_, WorldCupStatisticsRowWidget> listener);

    WorldCupStatisticsRowWidgetBuilder onUnbind(
            OnModelUnboundListener<WorldCupStatisticsRowWidget_, WorldCupStatisticsRowWidget> listener);

    WorldCupStatisticsRowWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WorldCupStatisticsRowWidget_, WorldCupStatisticsRowWidget> listener);

    WorldCupStatisticsRowWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<WorldCupStatisticsRowWidget_, WorldCupStatisticsRowWidget> listener);
}
