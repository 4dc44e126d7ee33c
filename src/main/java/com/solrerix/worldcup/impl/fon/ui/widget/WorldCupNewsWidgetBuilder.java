/*
 * Declares the chainable settings for a news section model: bind, unbind and visibility hooks, the
 * section's data object, a callback for clicks on single news items, id overloads and a span
 * override. Every method returns the builder so calls can be chained.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WorldCupNewsWidgetBuilder {

    WorldCupNewsWidgetBuilder onBind(OnModelBoundListener<WorldCupNewsWidget_, WorldCupNewsWidget> listener);

    WorldCupNewsWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupNewsWidget_, WorldCupNewsWidget> listener);

    WorldCupNewsWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupNewsWidget_, WorldCupNewsWidget> listener);

    WorldCupNewsWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupNewsWidget_, WorldCupNewsWidget> listener);

    /**
     * The section's data is a WorldCupNewsVO, while each item's data is a WorldCupNewsItemVO.
     */
    WorldCupNewsWidgetBuilder viewObject(WorldCupNewsVO viewObject);

    /**
     * The callback is set on the section but receives the WorldCupNewsItemVO of the single item
     * that was clicked.
     */
    WorldCupNewsWidgetBuilder onNewsItemClickListener(Function1<? super WorldCupNewsItemVO, Unit> onNewsItemClickListener);

    /**
     * Each id overload hands its values to the Epoxy model id.
     */
    WorldCupNewsWidgetBuilder id(long id);

    WorldCupNewsWidgetBuilder id(Number... ids);

    WorldCupNewsWidgetBuilder id(long id1, long id2);

    WorldCupNewsWidgetBuilder id(CharSequence key);

    WorldCupNewsWidgetBuilder id(CharSequence key, long id);

    WorldCupNewsWidgetBuilder id(CharSequence key1, CharSequence... key2s);

    WorldCupNewsWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback);
}
