/*
 * Declares the chainable settings for a single news item list model: hooks for bind, unbind and
 * visibility events, the item's data object, a click callback, several id overloads and a span
 * override. Every method returns the builder, so calls can be chained. WorldCupNewsItemWidget_
 * implements it.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WorldCupNewsItemWidgetBuilder {

    WorldCupNewsItemWidgetBuilder onBind(OnModelBoundListener<WorldCupNewsItemWidget_, WorldCupNewsItemWidget> listener);

    WorldCupNewsItemWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupNewsItemWidget_, WorldCupNewsItemWidget> listener);

    WorldCupNewsItemWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupNewsItemWidget_, WorldCupNewsItemWidget> listener);

    WorldCupNewsItemWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupNewsItemWidget_, WorldCupNewsItemWidget> listener);

    /**
     * In the implementing model this value is required: a null argument is rejected, and adding
     * the model without it fails.
     */
    WorldCupNewsItemWidgetBuilder viewObject(WorldCupNewsItemVO viewObject);

    /**
     * The callback takes the clicked WorldCupNewsItemVO and returns Unit. Passing null clears it.
     */
    WorldCupNewsItemWidgetBuilder onItemClickListener(Function1<? super WorldCupNewsItemVO, Unit> onClickListener);

    WorldCupNewsItemWidgetBuilder id(long id);

    /**
     * Each id overload hands its values to the Epoxy model id.
     */
    WorldCupNewsItemWidgetBuilder id(Number... ids);

    WorldCupNewsItemWidgetBuilder id(long id1, long id2);

    WorldCupNewsItemWidgetBuilder id(CharSequence key);

    WorldCupNewsItemWidgetBuilder id(CharSequence key, long id);

    WorldCupNewsItemWidgetBuilder id(CharSequence key1, CharSequence... key2s);

    WorldCupNewsItemWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback);
}
