/*
 * Declares the chainable setters used to configure a BetKeyboardEpoxyModel_ when it is added to an
 * Epoxy controller: identity, layout, lifecycle and visibility listeners, span size, the
 * keyboard's view object and its UI event callback. Each setter returns the builder, so calls can
 * be chained.
 */
package com.meldalor.tablet.linecontext.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * @see BetKeyboardEpoxyModel_
 */
public interface BetKeyboardEpoxyModelBuilder {

    BetKeyboardEpoxyModelBuilder id(long id);

    BetKeyboardEpoxyModelBuilder id(long id1, long id2);

    BetKeyboardEpoxyModelBuilder id(CharSequence key);

    BetKeyboardEpoxyModelBuilder id(CharSequence key, long id2);

    /**
     * The first key is separate from the varargs, so at least one CharSequence is always given.
     */
    BetKeyboardEpoxyModelBuilder id(CharSequence key1, CharSequence... keys2);

    BetKeyboardEpoxyModelBuilder id(Number... ids);

    BetKeyboardEpoxyModelBuilder layout(int layoutRes);

    /**
     * The listener receives the concrete model type and its Holder, not the builder interface.
     */
    BetKeyboardEpoxyModelBuilder onBind(OnModelBoundListener<BetKeyboardEpoxyModel_, BetKeyboardEpoxyModel.Holder> listener);

    BetKeyboardEpoxyModelBuilder onUnbind(OnModelUnboundListener<BetKeyboardEpoxyModel_, BetKeyboardEpoxyModel.Holder> listener);

    BetKeyboardEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BetKeyboardEpoxyModel_, BetKeyboardEpoxyModel.Holder> listener);

    BetKeyboardEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BetKeyboardEpoxyModel_, BetKeyboardEpoxyModel.Holder> listener);

    BetKeyboardEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The view object is the only keyboard data that the implementing model compares in equals.
     */
    BetKeyboardEpoxyModelBuilder viewObject(BetKeyboardVO viewObject);

    /**
     * Receives each MoneyInputKeyboardUiEvent from the keyboard; the returned Unit carries no
     * information.
     */
    BetKeyboardEpoxyModelBuilder uiEventCallback(Function1<? super MoneyInputKeyboardUiEvent, Unit> uiEventCallback);
}
