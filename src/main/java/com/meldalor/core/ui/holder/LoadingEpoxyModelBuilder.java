/*
 * Declares the chainable setters for configuring a LoadingEpoxyModel_: layout, id, span size, view
 * object and four lifecycle listeners. Each method returns the builder, so a caller can set
 * several values in one expression.
 */
package com.meldalor.core.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LoadingEpoxyModelBuilder {

    LoadingEpoxyModelBuilder layout(int layoutRes);

    LoadingEpoxyModelBuilder id(long id);

    LoadingEpoxyModelBuilder id(long id1, long id2);

    LoadingEpoxyModelBuilder id(CharSequence key);

    LoadingEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * Takes one or more text keys that together identify the item, which lets a caller build an id
     * from several parts without joining them itself.
     */
    LoadingEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    LoadingEpoxyModelBuilder id(Number... ids);

    LoadingEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    LoadingEpoxyModelBuilder viewObject(LoadingVO viewObject);

    /**
     * The listener types name LoadingEpoxyModel_ and its Holder, so each callback gets the
     * concrete model and holder without a cast.
     */
    LoadingEpoxyModelBuilder onBind(OnModelBoundListener<LoadingEpoxyModel_, LoadingEpoxyModel.Holder> listener);

    LoadingEpoxyModelBuilder onUnbind(OnModelUnboundListener<LoadingEpoxyModel_, LoadingEpoxyModel.Holder> listener);

    LoadingEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingEpoxyModel_, LoadingEpoxyModel.Holder> listener);

    LoadingEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoadingEpoxyModel_, LoadingEpoxyModel.Holder> listener);

}
