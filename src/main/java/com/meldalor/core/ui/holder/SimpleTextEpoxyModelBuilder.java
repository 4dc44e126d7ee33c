/*
 * Declares chainable setters for a simple text row in an Epoxy list. Every method returns the
 * builder, so id, layout, listeners, the view object, text style and margins can be set in one
 * chained expression before the model is added to a controller.
 */
package com.meldalor.core.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SimpleTextEpoxyModelBuilder {

    /**
     * Overloads of id give the model a stable identity, which Epoxy uses to match rows between
     * updates; each one returns the builder for chaining.
     */
    SimpleTextEpoxyModelBuilder id(long id);

    SimpleTextEpoxyModelBuilder id(long id1, long id2);

    SimpleTextEpoxyModelBuilder id(CharSequence key);

    SimpleTextEpoxyModelBuilder id(CharSequence key1, long id2);

    /**
     * Takes one required key plus any number of further keys and combines them all into the
     * model's single id.
     */
    SimpleTextEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    SimpleTextEpoxyModelBuilder id(Number... ids);

    SimpleTextEpoxyModelBuilder layout(int layoutRes);

    /**
     * The listener type is tied to SimpleTextEpoxyModel_ and its Holder, so the callback receives
     * the concrete model with its text fields rather than a bare EpoxyModel.
     */
    SimpleTextEpoxyModelBuilder onBind(
        OnModelBoundListener<SimpleTextEpoxyModel_, SimpleTextEpoxyModel.Holder> callback);

    SimpleTextEpoxyModelBuilder onUnbind(
        OnModelUnboundListener<SimpleTextEpoxyModel_, SimpleTextEpoxyModel.Holder> callback);

    SimpleTextEpoxyModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<SimpleTextEpoxyModel_, SimpleTextEpoxyModel.Holder> callback);

    SimpleTextEpoxyModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<SimpleTextEpoxyModel_, SimpleTextEpoxyModel.Holder> callback);

    SimpleTextEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    SimpleTextEpoxyModelBuilder viewObject(SimpleTextVO viewObject);

    SimpleTextEpoxyModelBuilder textStyle(int textStyle);

    SimpleTextEpoxyModelBuilder horizontalMargin(int horizontalMargin);

    SimpleTextEpoxyModelBuilder verticalMargin(int verticalMargin);
}
