/*
 * Declares the setters that VisualPreviewWidget_ implements. Each one returns the builder type
 * here, while the model narrows the return type to itself, so a chain typed by this interface
 * still reaches the same model object.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable setters for VisualPreviewWidget_: the preview it shows, ids, span override and
 * lifecycle listeners.
 */
public interface VisualPreviewWidgetBuilder {
    /**
     * The id overloads mirror those of EpoxyModel and differ only in the numbers and keys they
     * accept.
     */
    VisualPreviewWidgetBuilder id(long id);

    VisualPreviewWidgetBuilder id(long id1, long id2);

    VisualPreviewWidgetBuilder id(CharSequence key);

    VisualPreviewWidgetBuilder id(CharSequence key, long id);

    VisualPreviewWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    VisualPreviewWidgetBuilder id(Number... ids);

    VisualPreviewWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    VisualPreviewWidgetBuilder onBind(
            OnModelBoundListener<VisualPreviewWidget_, VisualPreviewWidget> listener);

    VisualPreviewWidgetBuilder onUnbind(
            OnModelUnboundListener<VisualPreviewWidget_, VisualPreviewWidget> listener);

    VisualPreviewWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<VisualPreviewWidget_, VisualPreviewWidget> listener);

    VisualPreviewWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<VisualPreviewWidget_, VisualPreviewWidget> listener);

    /**
     * This is the one required value. The model rejects null here, and its addTo throws
     * IllegalStateException if this was never called.
     */
    VisualPreviewWidgetBuilder acceptState(VisualPreviewVO acceptState);
}
