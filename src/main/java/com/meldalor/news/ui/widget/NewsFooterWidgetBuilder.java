/*
 * Declares the chained builder for a footer list item: each method sets one property or callback
 * and returns the builder. NewsFooterWidget_ implements it and refuses to be added to a controller
 * until both acceptState and onButtonClickListener have been set.
 */
package com.meldalor.news.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NewsFooterWidgetBuilder {

    NewsFooterWidgetBuilder acceptState(NewsFooterVO acceptState);

    /**
     * The callback receives a String from the footer button. The implementing model rejects null
     * here.
     */
    NewsFooterWidgetBuilder onButtonClickListener(Function1<? super String, Unit> onButtonClickListener);

    /**
     * The id overloads build the single identifier that Epoxy uses to match items across rebuilds,
     * from a key, one or more numbers, or several keys.
     */
    NewsFooterWidgetBuilder id(CharSequence key, long identifier);

    NewsFooterWidgetBuilder id(long identifier);

    NewsFooterWidgetBuilder id(CharSequence key);

    NewsFooterWidgetBuilder id(Number... identifiers);

    NewsFooterWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    NewsFooterWidgetBuilder id(long identifier1, long identifier2);

    NewsFooterWidgetBuilder onBind(OnModelBoundListener<NewsFooterWidget_, NewsFooterWidget> callback);

    NewsFooterWidgetBuilder onUnbind(OnModelUnboundListener<NewsFooterWidget_, NewsFooterWidget> callback);

    NewsFooterWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NewsFooterWidget_, NewsFooterWidget> callback);

    NewsFooterWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NewsFooterWidget_, NewsFooterWidget> callback);

    /**
     * The callback lets the caller decide how many grid spans the item takes.
     */
    NewsFooterWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
