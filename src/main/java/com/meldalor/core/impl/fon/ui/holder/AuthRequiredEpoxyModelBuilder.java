package com.meldalor.core.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate a model for an object of type com.meldalor.core.impl.fon.ui.holder.AuthRequiredEpoxyModel
 */
public interface AuthRequiredEpoxyModelBuilder {

    /**
     * Sets the view object that equals and hashCode compare by value, so a changed value counts as
     * a changed model.
     */
    AuthRequiredEpoxyModelBuilder viewObject(AuthRequiredVO viewObject);

    /**
     * Callback run for the auth action; only whether it is null takes part in equality, so
     * swapping one callback for another does not count as a model change.
     */
    AuthRequiredEpoxyModelBuilder onAuthCallback(Function0<Unit> onAuthCallback);

    /**
     * Id built from a text key and a number; the same pair must be used across rebuilds for the
     * model to keep a stable identity.
     */
    AuthRequiredEpoxyModelBuilder id(CharSequence key1, long key2);

    /**
     * Set a stable id for this model
     *
     * @param id The id to use
     */
    AuthRequiredEpoxyModelBuilder id(long id);

    /**
     * Set a stable id for this model
     *
     * @param id1 The first part of the id
     * @param id2 The second part of the id
     */
    AuthRequiredEpoxyModelBuilder id(long id1, long id2);

    /**
     * Id derived from a single text key; two models with the same key get the same id.
     */
    AuthRequiredEpoxyModelBuilder id(CharSequence key);

    /**
     * Set a stable id for this model
     *
     * @param key The key to use to generate an id
     */
    AuthRequiredEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set a stable id for this model
     *
     * @param ids The ids to use
     */
    AuthRequiredEpoxyModelBuilder id(Number... ids);

    /**
     * Set the layout for this model.
     */
    AuthRequiredEpoxyModelBuilder layout(int layoutRes);

    /**
     * Add a model bind listener. It's recommended not to add listeners but to instead use callbacks in
     * your model that provide more context. But if you do use listeners, use the appropriate builder
     * method for your use case.<br><br>
     * Bind listeners will be called after the model is bound to its view.
     */
    AuthRequiredEpoxyModelBuilder onBind(OnModelBoundListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> listener);

    /**
     * Add a model unbind listener. It's recommended not to add listeners but to instead use
     * callbacks in your model that provide more context. But if you do use listeners, use the
     * appropriate builder method for your use case.<br><br>
     * Unbind listeners will be called after the model is unbound from its view.
     */
    AuthRequiredEpoxyModelBuilder onUnbind(OnModelUnboundListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> listener);

    /**
     * Add a model visibility listener. It's recommended not to add listeners but to instead use
     * callbacks in your model that provide more context. But if you do use listeners, use the
     * appropriate builder method for your use case.<br><br>
     * Listeners will be called when the visible part of the bound view changes.
     */
    AuthRequiredEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> listener);

    /**
     * Add a model visibility state change listener. It's recommended not to add listeners but to
     * instead use callbacks in your model that provide more context. But if you do use listeners, use
     * the appropriate builder method for your use case.<br><br>
     */
    AuthRequiredEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> listener);

    /**
     * Specify the number of spans this model should take up within its parent recycler view. You can
     * use epoxy's built-in {@link EpoxyModel.SpanSizeOverrideCallback}s, or define your own. By default
     * this is not set, and the model will conform to the default span size for all models.
     */
    AuthRequiredEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
