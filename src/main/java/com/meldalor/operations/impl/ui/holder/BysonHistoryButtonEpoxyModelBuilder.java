/*
 * Fluent setter contract for the list model that shows a history button: every method returns the
 * builder so calls chain, covering the id, layout, lifecycle and visibility listeners, span size,
 * the BysonHistoryButtonVO to display and a click action. Listener types name
 * BysonHistoryButtonEpoxyModel_ with its nested Holder, so callbacks receive that model and holder
 * directly.
 */
package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.operations.commons.ui.vo.BysonHistoryButtonVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BysonHistoryButtonEpoxyModelBuilder {
    BysonHistoryButtonEpoxyModelBuilder id(long id);

    BysonHistoryButtonEpoxyModelBuilder id(long id, long id2);

    BysonHistoryButtonEpoxyModelBuilder id(CharSequence key);

    BysonHistoryButtonEpoxyModelBuilder id(CharSequence key, long id);

    BysonHistoryButtonEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * The varargs overloads let an id be built from several numbers or keys at once.
     */
    BysonHistoryButtonEpoxyModelBuilder id(Number... ids);

    BysonHistoryButtonEpoxyModelBuilder layout(int layoutRes);

    BysonHistoryButtonEpoxyModelBuilder onBind(
            OnModelBoundListener<BysonHistoryButtonEpoxyModel_, BysonHistoryButtonEpoxyModel.Holder> listener);

    BysonHistoryButtonEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<BysonHistoryButtonEpoxyModel_, BysonHistoryButtonEpoxyModel.Holder> listener);

    BysonHistoryButtonEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<BysonHistoryButtonEpoxyModel_, BysonHistoryButtonEpoxyModel.Holder> listener);

    BysonHistoryButtonEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BysonHistoryButtonEpoxyModel_, BysonHistoryButtonEpoxyModel.Holder> listener);

    BysonHistoryButtonEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    BysonHistoryButtonEpoxyModelBuilder viewObject(BysonHistoryButtonVO viewObject);

    /**
     * Takes a Kotlin no-argument function returning Unit, so callers can pass a plain lambda to
     * run on click.
     */
    BysonHistoryButtonEpoxyModelBuilder onClickListener(Function0<Unit> onClickListener);
}
