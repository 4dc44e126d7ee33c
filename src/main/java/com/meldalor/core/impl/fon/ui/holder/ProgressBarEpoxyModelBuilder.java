package com.meldalor.core.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate a model for an object of type com.meldalor.core.impl.fon.ui.holder.ProgressBarEpoxyModel
 */
public interface ProgressBarEpoxyModelBuilder {

    /**
     * Callback for showing the progress bar; as with the other generated builders, setters return
     * the builder so calls can be chained.
     */
    ProgressBarEpoxyModelBuilder onBindProgressBar(Function0<Unit> onShowProgressBar);

    /**
     * Set a stable id for this model
     *
     * @param id The id to use
     */
    ProgressBarEpoxyModelBuilder id(long id);

    /**
     * Set a stable id for this model
     *
     * @param id1 The first part of the id
     * @param id2 The second part of the id
     */
    ProgressBarEpoxyModelBuilder id(long id1, long id2);

    /**
     * Id derived from a single text key; reusing a key across models gives them the same id.
     */
    ProgressBarEpoxyModelBuilder id(CharSequence key);

    /**
     * Id built from a text key and a number, such as a list position; keep the pair stable across
     * rebuilds.
     */
    ProgressBarEpoxyModelBuilder id(CharSequence key1, long key2);

    /**
     * Set a stable id for this model
     *
     * @param key The key to use to generate an id
     */
    ProgressBarEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set a stable id for this model
     *
     * @param ids The ids to use
     */
    ProgressBarEpoxyModelBuilder id(Number... ids);

    /**
     * Set the layout for this model.
     */
    ProgressBarEpoxyModelBuilder layout(int layoutRes);

    /**
     * Add a model bind listener. It's recommended not to add listeners but to instead use callbacks in
     * your model that provide more context. But if you do use listeners, use the appropriate builder
     * method for your use case.<br><br>
     * Bind listeners will be called after the model is bound to its view.
     */
    ProgressBarEpoxyModelBuilder onBind(OnModelBoundListener<ProgressBarEpoxyModel_, ProgressBarEpoxyModel.Holder> listener);

    /**
     * Add a model unbind listener. It's recommended not to add listeners but to instead use
     * callbacks in your model that provide more context. But if you do use listeners, use the
     * appropriate builder method for your use case.<br><br>
     * Unbind listeners will be called after the model is unbound from its view.
     */
    ProgressBarEpoxyModelBuilder onUnbind(OnModelUnboundListener<ProgressBarEpoxyModel_, ProgressBarEpoxyModel.Holder> listener);

    /**
     * Add a model visibility listener. It's recommended not to add listeners but to instead use
     * callbacks in your model that provide more context. But if you do use listeners, use the
     * appropriate builder method for your use case.<br><br>
     * Listeners will be called when the visible part of the bound view changes.
     */
    ProgressBarEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProgressBarEpoxyModel_, ProgressBarEpoxyModel.Holder> listener);

    /**
     * Add a model visibility state change listener. It's recommended not to add listeners but to
     * instead use callbacks in your model that provide more context. But if you do use listeners, use
     * the appropriate builder method for your use case.<br><br>
     */
    ProgressBarEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProgressBarEpoxyModel_, ProgressBarEpoxyModel.Holder> listener);

    /**
     * Specify the number of spans this model should take up within its parent recycler view. You can
     * use epoxy's built-in {@link EpoxyModel.SpanSizeOverrideCallback}s, or define your own. By default
     * this is not set, and the model will conform to the default span size for all models.
     */
    ProgressBarEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
