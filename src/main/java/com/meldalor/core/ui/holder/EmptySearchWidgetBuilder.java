/*
 * Declares the chainable setters for an EmptySearchWidget model: id variants, bind, unbind and
 * visibility listeners, a span override, and the view object to display. Each method returns the
 * builder, so calls can be chained in a single expression while the model is being built.
 */
package com.meldalor.core.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EmptySearchWidgetBuilder {

    EmptySearchWidgetBuilder id(long id);

    EmptySearchWidgetBuilder id(long id1, long id2);

    EmptySearchWidgetBuilder id(CharSequence key);

    EmptySearchWidgetBuilder id(CharSequence key, long id);

    EmptySearchWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    EmptySearchWidgetBuilder id(Number... ids);

    EmptySearchWidgetBuilder onBind(
            OnModelBoundListener<EmptySearchWidget_, EmptySearchWidget> listener);

    EmptySearchWidgetBuilder onUnbind(
            OnModelUnboundListener<EmptySearchWidget_, EmptySearchWidget> listener);

    EmptySearchWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EmptySearchWidget_, EmptySearchWidget> listener);

    EmptySearchWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EmptySearchWidget_, EmptySearchWidget> listener);

    /**
     * Lets a caller supply its own span size for this item in a grid instead of the model's
     * default.
     */
    EmptySearchWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the view object to bind
     */
    EmptySearchWidgetBuilder viewObject(EmptySearchVO viewObject);
}
