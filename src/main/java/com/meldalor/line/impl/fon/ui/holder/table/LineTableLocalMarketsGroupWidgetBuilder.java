/*
 * Declares the chainable setters for a local-markets-group row model. They cover the ids, the
 * Epoxy bind, unbind and visibility listeners, a view object, a local-market click listener and a
 * span size override. Each setter returns the builder, so calls can be chained.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.sportbook.api.event.CompositeMarketID;
import com.meldalor.line.impl.fon.ui.vo.table.LineTableLocalMarketsGroupVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface LineTableLocalMarketsGroupWidgetBuilder {
    LineTableLocalMarketsGroupWidgetBuilder id(long id);

    LineTableLocalMarketsGroupWidgetBuilder id(long id1, long id2);

    LineTableLocalMarketsGroupWidgetBuilder id(CharSequence key);

    LineTableLocalMarketsGroupWidgetBuilder id(CharSequence key, long id);

    LineTableLocalMarketsGroupWidgetBuilder id(CharSequence key,
            CharSequence... otherKeys);

    LineTableLocalMarketsGroupWidgetBuilder id(Number... ids);

    /**
     * The lifecycle and visibility listeners are typed to LineTableLocalMarketsGroupWidget_ and
     * its view, so a callback receives the concrete model and widget.
     */
    LineTableLocalMarketsGroupWidgetBuilder onBind(
            OnModelBoundListener<LineTableLocalMarketsGroupWidget_, LineTableLocalMarketsGroupWidget> onModelBoundListener);

    LineTableLocalMarketsGroupWidgetBuilder onUnbind(
            OnModelUnboundListener<LineTableLocalMarketsGroupWidget_, LineTableLocalMarketsGroupWidget> onModelUnboundListener);

    LineTableLocalMarketsGroupWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LineTableLocalMarketsGroupWidget_, LineTableLocalMarketsGroupWidget> onVisibilityStateChanged);

    LineTableLocalMarketsGroupWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<LineTableLocalMarketsGroupWidget_, LineTableLocalMarketsGroupWidget> onVisibilityChanged);

    LineTableLocalMarketsGroupWidgetBuilder viewObject(LineTableLocalMarketsGroupVO viewObject);

    /**
     * The listener is called with an Integer and a CompositeMarketID and returns Unit, which lets
     * a Kotlin lambda be passed directly.
     */
    LineTableLocalMarketsGroupWidgetBuilder localMarketClickListener(
            Function2<? super Integer, ? super CompositeMarketID, Unit> localMarketClickListener);

    LineTableLocalMarketsGroupWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
