/*
 * Declares the chained configuration for a rewards title model: a RewardsTitleVO view object, a
 * callback that receives a FilterType, several id forms, a span override, and bind, unbind and
 * visibility listeners typed to RewardsTitleWidget_ and RewardsTitleWidget. Each method returns
 * the builder, so calls chain in one expression.
 */
package com.solrerix.ui.bonuses.widget.main;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.impl.fon.ui.widget.FilterType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RewardsTitleWidgetBuilder {

    /**
     * The callback receives the selected FilterType, whatever its type argument.
     */
    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder onFilterClickListener(
            Function1<? super FilterType<?>, Unit> onFilterClickListener);

    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder viewObject(
            RewardsTitleVO viewObject);

    /**
     * These overloads set the model's identity from one number, two numbers, a key, a key with a
     * number, several keys or several numbers.
     */
    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder id(long id);

    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder id(long id1, long id2);

    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder id(CharSequence key);

    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder id(CharSequence key, long id);

    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder id(CharSequence key,
            CharSequence... otherKeys);

    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder id(Number... ids);

    /**
     * Listeners receive the concrete model RewardsTitleWidget_ along with its view.
     */
    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder onBind(
            OnModelBoundListener<RewardsTitleWidget_, RewardsTitleWidget> listener);

    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder onUnbind(
            OnModelUnboundListener<RewardsTitleWidget_, RewardsTitleWidget> listener);

    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RewardsTitleWidget_, RewardsTitleWidget> listener);

    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RewardsTitleWidget_, RewardsTitleWidget> listener);

    /**
     * Lets the caller choose how many grid columns the title takes.
     */
    com.solrerix.ui.bonuses.widget.main.RewardsTitleWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
