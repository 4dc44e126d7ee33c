package com.meldalor.betting.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.BetInputStateVO;
import com.meldalor.tax.api.domain.ui.vo.BetTaxInfoVO;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A builder interface to generate {@link BetInputWidget_} instances.
 */
public interface BetInputWidgetBuilder {

    /**
     * Set a local stable id for this model.
     *
     * @param id  The value to use as the model id.
     */
    BetInputWidgetBuilder id(long id);

    /**
     * Set an invariantly unique id for this model. While optional, this is
     * recommended so that view state can be properly restored on configuration changes, and also
     * for diffing performance. When using an id, each model in the adapter should have its own
     * unique id.
     * <p>
     * This is an alternate setter that allows you to pass in more than one value. A relatively
     * unique hash will be generated from all the values, and that hash will be used as the final id
     * of the model. This can be useful if you need a combination of values to guarantee the uniqueness
     * of the model.
     *
     * @param ids  An array of numbers that are combined into a single unique id for the model.
     * @see #id(long)
     */
    BetInputWidgetBuilder id(@org.jetbrains.annotations.NotNull Number... ids);

    /**
     * Set a local stable id for this model. While optional, this is
     * recommended so that view state can be properly restored on configuration changes, and also
     * for diffing performance. When using a local id, the local id only needs to be unique among
     * other local ids. Global uniqueness is handled automatically through the ViewHolder id. Local
     * ids can be any long, so using a view integer resource id is often a good choice.
     * <p>
     * This is an alternate setter that allows you to pass in more than one value. A relatively
     * unique hash will be generated from all the values, and that hash will be used as the final id
     * of the model. This can be useful if you need a combination of values to guarantee the uniqueness
     * of the model.
     *
     * @param id1  The first value to use to build the model id.
     * @param id2  The second value to use to build the model id.
     * @see #id(long)
     */
    BetInputWidgetBuilder id(long id1, long id2);

    /**
     * Set a string stable id for this model, combined from several strings.
     *
     * @param key  The first string to use to build the model id.
     * @param otherKeys  Further strings to use to build the model id.
     * @see #id(long)
     */
    BetInputWidgetBuilder id(@org.jetbrains.annotations.NotNull CharSequence key,
            CharSequence... otherKeys);

    /**
     * Set a string stable id for this model. While optional, this is
     * recommended so that view state can be properly restored on configuration changes, and also
     * for diffing performance. Global uniqueness is handled automatically through the ViewHolder id.
     *
     * @param id  The id String to use to build the model id.
     * @see #id(long)
     */
    BetInputWidgetBuilder id(@org.jetbrains.annotations.NotNull CharSequence id);

    /**
     * Set an id for this model built from a string and a number.
     *
     * @param id  The string to use to build the model id.
     * @param familyId  The number to use to build the model id.
     * @see #id(long)
     */
    BetInputWidgetBuilder id(@org.jetbrains.annotations.NotNull CharSequence id,
            long familyId);

    /**
     * Set a function that will be called when the model is added to a controller that is searching for
     * {@link  com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback}. The callback should return a span
     * size to use for this model.
     *
     * @param spanSizeCallback  An override callback to get a span size for this model.
     */
    BetInputWidgetBuilder spanSizeOverride(
            com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Set a listener that will be called when this model is bound to a view.
     */
    BetInputWidgetBuilder onBind(
            OnModelBoundListener<BetInputWidget_, BetInputWidget> listener);

    /**
     * Set a listener that will be called when this model is unbound from a view.
     */
    BetInputWidgetBuilder onUnbind(
            OnModelUnboundListener<BetInputWidget_, BetInputWidget> listener);

    /**
     * Set a listener that will be called when the visibility state of this model changes.
     */
    BetInputWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BetInputWidget_, BetInputWidget> listener);

    /**
     * Set a listener that will be called when visibility of this model changes.
     */
    BetInputWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<BetInputWidget_, BetInputWidget> listener);

    /**
     * onValueChangedListener
     *
     * @param onValueChangedListener Function3: (@NotNull BigDecimal p1, Boolean p2, Boolean p3)
     * -> Unit
     */
    BetInputWidgetBuilder onValueChangedListener(
            Function3<? super BigDecimal,? super Boolean,? super Boolean, Unit> onValueChangedListener);

    /**
     * acceptState
     *
     * @param acceptState @NotNull BetInputStateVO
     */
    BetInputWidgetBuilder acceptState(BetInputStateVO acceptState);

    /**
     * onAcceptAllChangesListener
     *
     * @param onAcceptAllChangesListener Function0: Unit
     */
    BetInputWidgetBuilder onAcceptAllChangesListener(Function0<Unit> onAcceptAllChangesListener);

    /**
     * onPlaceBetListener
     *
     * @param onPlaceBetListener Function0: Unit
     */
    BetInputWidgetBuilder onPlaceBetListener(Function0<Unit> onPlaceBetListener);

    /**
     * onHideBetListener
     *
     * @param onHideBetListener Function0: Unit
     */
    BetInputWidgetBuilder onHideBetListener(Function0<Unit> onHideBetListener);

    /**
     * onClearAllRemovedQuotesListener
     *
     * @param onClearAllRemovedQuotesListener Function0: Unit
     */
    BetInputWidgetBuilder onClearAllRemovedQuotesListener(
            Function0<Unit> onClearAllRemovedQuotesListener);

    /**
     * onRequestRestrictionFreeCouponListener
     *
     * @param onRequestRestrictionFreeCouponListener Function0: Unit
     */
    BetInputWidgetBuilder onRequestRestrictionFreeCouponListener(
            Function0<Unit> onRequestRestrictionFreeCouponListener);

    /**
     * onManuallyUpdateCouponListener
     *
     * @param onManuallyUpdateCouponListener Function0: Unit
     */
    BetInputWidgetBuilder onManuallyUpdateCouponListener(
            Function0<Unit> onManuallyUpdateCouponListener);

    /**
     * onClearAllBlockedQuotesListener
     *
     * @param onClearAllBlockedQuotesListener Function0: Unit
     */
    BetInputWidgetBuilder onClearAllBlockedQuotesListener(
            Function0<Unit> onClearAllBlockedQuotesListener);

    /**
     * onBetResultAcknowledgedListener
     *
     * @param onBetResultAcknowledgedListener Function1: (@NotNull Boolean p1) -> Unit
     */
    BetInputWidgetBuilder onBetResultAcknowledgedListener(
            Function1<? super Boolean, Unit> onBetResultAcknowledgedListener);

    /**
     * onTaxInfoClickListener
     *
     * @param onTaxInfoClickListener Function1: (@NotNull BetTaxInfoVO p1) -> Unit
     */
    BetInputWidgetBuilder onTaxInfoClickListener(
            Function1<? super BetTaxInfoVO, Unit> onTaxInfoClickListener);
}
