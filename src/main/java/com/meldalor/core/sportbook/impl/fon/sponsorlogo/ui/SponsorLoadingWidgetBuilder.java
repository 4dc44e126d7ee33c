/*
 * Declares the chainable setters for building a SponsorLoadingWidget list model. Every method
 * returns the builder, so an id, listeners, the view object and a span override can be set in one
 * chained expression before the model is added. SponsorLoadingWidget_ implements it with covariant
 * return types.
 */
package com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SponsorLoadingWidgetBuilder {

    SponsorLoadingWidgetBuilder id(long id);

    SponsorLoadingWidgetBuilder id(long id, long id2);

    SponsorLoadingWidgetBuilder id(CharSequence key);

    SponsorLoadingWidgetBuilder id(CharSequence key, long id);

    /**
     * The first key is required and any further keys are optional varargs, so a single-key call
     * also matches this form.
     */
    SponsorLoadingWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    SponsorLoadingWidgetBuilder id(Number... keys);

    SponsorLoadingWidgetBuilder onBind(
            OnModelBoundListener<SponsorLoadingWidget_,SponsorLoadingWidget> listener
            );

    SponsorLoadingWidgetBuilder onUnbind(
            OnModelUnboundListener<SponsorLoadingWidget_,SponsorLoadingWidget> listener
            );

    SponsorLoadingWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SponsorLoadingWidget_,SponsorLoadingWidget> listener
            );

    SponsorLoadingWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SponsorLoadingWidget_,SponsorLoadingWidget> listener
            );

    /**
     * Required for SponsorLoadingWidget_: a null value throws IllegalArgumentException, and adding
     * the model without ever setting this throws IllegalStateException.
     */
    SponsorLoadingWidgetBuilder viewObject(SponsorLoadingVO viewObject);

    /**
     * Lets the caller replace the span a row takes in a grid; without an override,
     * SponsorLoadingWidget_ returns the full span count.
     */
    SponsorLoadingWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
            );
}
