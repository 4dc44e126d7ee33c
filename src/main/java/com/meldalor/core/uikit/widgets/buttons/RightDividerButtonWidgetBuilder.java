/*
 * Declares a chainable setup interface for the right divider button list model, covering id,
 * content, lifecycle listeners and span size. Each method returns the builder, so calls chain into
 * one expression. Unlike the chevron builder, it has no click-callback setter, and its viewObject
 * carries no required note.
 */
package com.meldalor.core.uikit.widgets.buttons;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface RightDividerButtonWidgetBuilder {
    /**
     * Each id overload assigns the model's list identity; the overloads differ only in how the
     * identity is given, as a number, keys or mixed parts.
     */
    RightDividerButtonWidgetBuilder id(long id);

    RightDividerButtonWidgetBuilder id(long id1, long id2);

    RightDividerButtonWidgetBuilder id(CharSequence key);

    RightDividerButtonWidgetBuilder id(CharSequence key, long id);

    RightDividerButtonWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    RightDividerButtonWidgetBuilder id(Number... ids);

    /**
     * Takes a RightDividerButtonVO; this interface states no null rule for it.
     */
    RightDividerButtonWidgetBuilder viewObject(RightDividerButtonVO viewObject);

    /**
     * The listener setters are typed to RightDividerButtonWidget_ and RightDividerButtonWidget, so
     * callbacks receive that model and view directly.
     */
    RightDividerButtonWidgetBuilder onBind(
            OnModelBoundListener<RightDividerButtonWidget_, RightDividerButtonWidget> listener
    );

    RightDividerButtonWidgetBuilder onUnbind(
            OnModelUnboundListener<RightDividerButtonWidget_, RightDividerButtonWidget> listener
    );

    RightDividerButtonWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RightDividerButtonWidget_, RightDividerButtonWidget> listener
    );

    RightDividerButtonWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RightDividerButtonWidget_, RightDividerButtonWidget> listener
    );

    /**
     * @param spanSizeCallback SpanSizeOverrideCallback to set a size override for this model.
     *
     */
    RightDividerButtonWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
