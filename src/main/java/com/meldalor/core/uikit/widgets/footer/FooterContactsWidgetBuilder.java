/*
 * Declares the chainable setters used to configure the contacts footer row: each call returns the
 * builder so calls can be strung together, and FooterContactsWidget_ implements every one. It
 * groups the Epoxy id and span options, the required view object, three click callbacks that take
 * a String, and lifecycle listeners typed to FooterContactsWidget_ and FooterContactsWidget.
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
public interface FooterContactsWidgetBuilder {

    /**
     * The id overloads set the Epoxy model id that identifies this row across rebuilds of the
     * list, so two rows need distinct ids.
     */
    FooterContactsWidgetBuilder id(long id);

    FooterContactsWidgetBuilder id(long id1, long id2);

    FooterContactsWidgetBuilder id(CharSequence key);

    FooterContactsWidgetBuilder id(CharSequence key, long id);

    FooterContactsWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    FooterContactsWidgetBuilder id(Number... ids);

    FooterContactsWidgetBuilder spanSizeOverride(
        com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Required: in FooterContactsWidget_ a null argument throws, and adding the model without ever
     * calling this throws.
     */
    FooterContactsWidgetBuilder viewObject(FooterContactsVO viewObject);

    /**
     * Each click callback is a Kotlin one-argument lambda taking a String and returning Unit; null
     * is allowed and means no handler.
     */
    FooterContactsWidgetBuilder onPhoneButtonClickListener(
        Function1<? super String, Unit> onClick);

    FooterContactsWidgetBuilder onEmailButtonClickListener(
        Function1<? super String, Unit> onClick);

    FooterContactsWidgetBuilder onLinkClickListener(Function1<? super String, Unit> onClick);

    /**
     * The listener types name both the model class and the view class, so callbacks get each
     * without casting.
     */
    FooterContactsWidgetBuilder onBind(
        OnModelBoundListener<FooterContactsWidget_, FooterContactsWidget> listener);

    FooterContactsWidgetBuilder onUnbind(
        OnModelUnboundListener<FooterContactsWidget_, FooterContactsWidget> listener);

    FooterContactsWidgetBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<FooterContactsWidget_, FooterContactsWidget> listener);

    FooterContactsWidgetBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<FooterContactsWidget_, FooterContactsWidget> listener);

}
