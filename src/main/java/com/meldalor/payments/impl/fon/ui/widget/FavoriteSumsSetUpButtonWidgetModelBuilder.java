package com.meldalor.payments.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to create a model for {@link FavoriteSumsSetUpButtonWidget}.
 */
public interface FavoriteSumsSetUpButtonWidgetModelBuilder {
    /**
     * Required
     * <br/>
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder viewObject(FavoriteSumsSetUpButtonVO viewObject);

    /**
     * Optional
     * <br/>
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder onItemClickListener(
            Function0<Unit> onItemClickListener);

    /**
     * @param id model ID
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder id(long id);

    /**
     * @param key Key used to generate Id
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder id(CharSequence key);

    /**
     * @param id1 First part of the Id
     * @param id2 Second part of the Id
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder id(long id1, long id2);

    /**
     * @param key Key used to generate Id
     * @param id Number combined with the key
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder id(CharSequence key, long id);

    /**
     * @param key Key used to generate Id
     * @param otherKeys Further keys combined with the first one
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * @param ids model IDs
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder id(Number... ids);

    /**
     * Set a listener that will be called when this model is bound to a view.
     *
     * @param listener The listener to set.
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder onBind(
            OnModelBoundListener<FavoriteSumsSetUpButtonWidgetModel_, FavoriteSumsSetUpButtonWidget> listener);

    /**
     * Set a listener that will be called when this model is unbound from its view.
     *
     * @param listener The listener to set.
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder onUnbind(
            OnModelUnboundListener<FavoriteSumsSetUpButtonWidgetModel_, FavoriteSumsSetUpButtonWidget> listener);

    /**
     * Set a listener that will be called when the visibility state of this model's view changes.
     *
     * @param listener The listener to set.
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FavoriteSumsSetUpButtonWidgetModel_, FavoriteSumsSetUpButtonWidget> listener);

    /**
     * Set a listener that will be called when the visible part of this model's view changes.
     *
     * @param listener The listener to set.
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<FavoriteSumsSetUpButtonWidgetModel_, FavoriteSumsSetUpButtonWidget> listener);

    /**
     * Set how many spans this model should take up in a grid.
     */
    FavoriteSumsSetUpButtonWidgetModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
