/*
 * Fluent builder contract for SuperexpressBetInfoWidget_: every method returns the builder, so the
 * state, id, listeners and span override can be set in one chain.
 */
package com.meldalor.betting2.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A ModelBuilder for creating SuperexpressBetInfoWidget_.
 */
public interface SuperexpressBetInfoWidgetBuilder {

    /**
     * The info state is the only widget-specific value in this contract; all the other methods set
     * the id, listeners or span size.
     */
    SuperexpressBetInfoWidgetBuilder acceptState(SuperexpressBetInfoStateVO state);

    /**
     * These overloads let the id be given as numbers, strings or a mix of both.
     */
    SuperexpressBetInfoWidgetBuilder id(long id);

    SuperexpressBetInfoWidgetBuilder id(long id1, long id2);

    SuperexpressBetInfoWidgetBuilder id(CharSequence key);

    SuperexpressBetInfoWidgetBuilder id(CharSequence key, long id);

    SuperexpressBetInfoWidgetBuilder id(CharSequence key1, CharSequence... key2);

    SuperexpressBetInfoWidgetBuilder id(Number... ids);

    /**
     * Listeners are typed to the model and its view, so a callback receives both.
     */
    SuperexpressBetInfoWidgetBuilder onBind(OnModelBoundListener<SuperexpressBetInfoWidget_, SuperexpressBetInfoWidget> listener);

    SuperexpressBetInfoWidgetBuilder onUnbind(OnModelUnboundListener<SuperexpressBetInfoWidget_, SuperexpressBetInfoWidget> listener);

    SuperexpressBetInfoWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuperexpressBetInfoWidget_, SuperexpressBetInfoWidget> listener);

    SuperexpressBetInfoWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuperexpressBetInfoWidget_, SuperexpressBetInfoWidget> listener);

    SuperexpressBetInfoWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
