/*
 * Declares the chainable setters that configure the info footer row; each returns the builder so
 * calls can be strung together. It offers the Epoxy id and span options, a FooterInfoVO view
 * object, one link-click callback taking a String, and lifecycle listeners typed to
 * FooterInfoWidget_ and FooterInfoWidget.
 */
package com.meldalor.core.uikit.widgets.footer;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public interface FooterInfoWidgetBuilder {

    /**
     * The id overloads set the Epoxy model id that tells rows apart across list rebuilds.
     */
    FooterInfoWidgetBuilder id(long id);

    FooterInfoWidgetBuilder id(long id1, long id2);

    FooterInfoWidgetBuilder id(CharSequence key);

    FooterInfoWidgetBuilder id(CharSequence key, long id);

    FooterInfoWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    FooterInfoWidgetBuilder id(Number... ids);

    FooterInfoWidgetBuilder spanSizeOverride(
        com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    FooterInfoWidgetBuilder viewObject(FooterInfoVO viewObject);

    /**
     * The only click callback here, a Kotlin lambda taking a String and returning Unit.
     */
    FooterInfoWidgetBuilder onLinkClickListener(Function1<? super String, Unit> onClick);

    /**
     * The listener types fix both the model and the view class.
     */
    FooterInfoWidgetBuilder onBind(
        OnModelBoundListener<FooterInfoWidget_, FooterInfoWidget> listener);

    FooterInfoWidgetBuilder onUnbind(
        OnModelUnboundListener<FooterInfoWidget_, FooterInfoWidget> listener);

    FooterInfoWidgetBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<FooterInfoWidget_, FooterInfoWidget> listener);

    FooterInfoWidgetBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<FooterInfoWidget_, FooterInfoWidget> listener);

}
