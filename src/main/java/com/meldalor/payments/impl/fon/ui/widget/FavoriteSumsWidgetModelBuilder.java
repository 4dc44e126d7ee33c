/*
 * Declares the chainable setters for a FavoriteSumsWidgetModel_: lifecycle and visibility
 * listeners, id overloads, span size, the FavoriteSumsVO view object and two click callbacks.
 * Every method returns the builder so calls can chain. The listener, id and span parameters are
 * marked @Nullable, while viewObject and the two callbacks carry no such annotation.
 */
package com.meldalor.payments.impl.fon.ui.widget;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsItemVO;
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating {@link FavoriteSumsWidgetModel_} instances.
 */
public interface FavoriteSumsWidgetModelBuilder {

    /**
     * Each listener is typed to FavoriteSumsWidgetModel_ and FavoriteSumsWidget, so the callback
     * receives the concrete model and view. Null is permitted.
     */
    FavoriteSumsWidgetModelBuilder onBind(
            @Nullable OnModelBoundListener<FavoriteSumsWidgetModel_, FavoriteSumsWidget> listener);

    FavoriteSumsWidgetModelBuilder onUnbind(
            @Nullable OnModelUnboundListener<FavoriteSumsWidgetModel_, FavoriteSumsWidget> listener);

    FavoriteSumsWidgetModelBuilder onVisibilityStateChanged(
            @Nullable OnModelVisibilityStateChangedListener<FavoriteSumsWidgetModel_, FavoriteSumsWidget> listener);

    FavoriteSumsWidgetModelBuilder onVisibilityChanged(
            @Nullable OnModelVisibilityChangedListener<FavoriteSumsWidgetModel_, FavoriteSumsWidget> listener);

    /**
     * The id overloads give several ways to form one model id: a text key alone, a key with a
     * number, a key with more keys, one or two longs, or any count of numbers.
     */
    FavoriteSumsWidgetModelBuilder id(@Nullable CharSequence key);

    FavoriteSumsWidgetModelBuilder id(@Nullable CharSequence key, long id);

    FavoriteSumsWidgetModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    FavoriteSumsWidgetModelBuilder id(long id);

    FavoriteSumsWidgetModelBuilder id(long id1, long id2);

    FavoriteSumsWidgetModelBuilder id(@Nullable Number... ids);

    /**
     * arg0 is a callback that may override the item's span size, and it may be null.
     */
    FavoriteSumsWidgetModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0);
    /**
     * @param viewObject  view model
     */
    FavoriteSumsWidgetModelBuilder viewObject(FavoriteSumsVO viewObject);
    /**
     * Click item listener
     * @param onFavoriteSumsItemClickListener  on item click listener
     */
    FavoriteSumsWidgetModelBuilder onFavoriteSumsItemClickListener(Function1<? super FavoriteSumsItemVO, Unit> onFavoriteSumsItemClickListener);
    /**
     * Click settings item listener
     * @param onFavoriteSumsSettingsClickListener  on settings click listener
     */
    FavoriteSumsWidgetModelBuilder onFavoriteSumsSettingsClickListener(Function0<Unit> onFavoriteSumsSettingsClickListener);
}
