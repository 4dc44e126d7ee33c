/*
 * Fluent setters for configuring a favorite-team Epoxy model, each returning the builder so calls
 * chain; FavoriteTeamWidget_ implements them, and its listener and attribute setters flag a model
 * change before storing the value.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on an instance of {@link FavoriteTeamWidget}
 */
public interface FavoriteTeamWidgetBuilder {
    /**
     * Required and non-null: the model throws IllegalArgumentException on null, and addTo throws
     * IllegalStateException if this was never set.
     */
    FavoriteTeamWidgetBuilder viewObject(FavoriteTeamVO viewObject);

    /**
     * Optional; equality and diff binding only check whether it is null, and unbind clears it from
     * the view.
     */
    FavoriteTeamWidgetBuilder clickListener(Function1<? super Integer, Unit> clickListener);

    FavoriteTeamWidgetBuilder id(long id);
    FavoriteTeamWidgetBuilder id(Number... ids);
    FavoriteTeamWidgetBuilder id(long id1, long id2);
    FavoriteTeamWidgetBuilder id(CharSequence key);
    FavoriteTeamWidgetBuilder id(CharSequence key, long id);
    FavoriteTeamWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
    FavoriteTeamWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    /**
     * Runs in handlePostBind, after the view has received its attributes, with the bound position.
     */
    FavoriteTeamWidgetBuilder onBind(
        OnModelBoundListener<FavoriteTeamWidget_, FavoriteTeamWidget> listener
            );

    FavoriteTeamWidgetBuilder onUnbind(
        OnModelUnboundListener<FavoriteTeamWidget_, FavoriteTeamWidget> listener
            );

    FavoriteTeamWidgetBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<FavoriteTeamWidget_, FavoriteTeamWidget> listener
            );

    FavoriteTeamWidgetBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<FavoriteTeamWidget_, FavoriteTeamWidget> listener
            );

}
