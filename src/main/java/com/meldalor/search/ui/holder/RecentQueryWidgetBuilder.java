/*
 * Declares the chainable setters for the RecentQueryWidget model: bound, unbound and visibility
 * listeners, the view object, a click callback, several id overloads and a span-size override.
 * Each setter returns the builder so that calls can be chained.
 */
package com.meldalor.search.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RecentQueryWidgetBuilder {

    RecentQueryWidgetBuilder onBind(
        OnModelBoundListener<RecentQueryWidget_, RecentQueryWidget> listener);

    RecentQueryWidgetBuilder onUnbind(
        OnModelUnboundListener<RecentQueryWidget_, RecentQueryWidget> listener);

    RecentQueryWidgetBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<RecentQueryWidget_, RecentQueryWidget> listener);

    RecentQueryWidgetBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<RecentQueryWidget_, RecentQueryWidget> listener);

    RecentQueryWidgetBuilder viewObject(RecentQueryVO viewObject);

    /**
     * The callback takes a String and returns kotlin Unit, so a Kotlin lambda from String to Unit
     * can be passed directly.
     */
    RecentQueryWidgetBuilder onClickListener(
        Function1<? super String, Unit> onClickListener);

    /**
     * The id overloads take longs, char sequences, mixes of the two or numbers, which lets a
     * caller key the model on whatever identifiers it holds.
     */
    RecentQueryWidgetBuilder id(long id);

    RecentQueryWidgetBuilder id(long id1, long id2);

    RecentQueryWidgetBuilder id(CharSequence key);

    RecentQueryWidgetBuilder id(CharSequence key1, CharSequence... keys);

    RecentQueryWidgetBuilder id(CharSequence key, long id);

    RecentQueryWidgetBuilder id(Number... ids);

    RecentQueryWidgetBuilder spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
