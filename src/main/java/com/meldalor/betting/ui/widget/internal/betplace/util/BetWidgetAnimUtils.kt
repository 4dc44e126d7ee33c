package com.meldalor.betting.ui.widget.internal.betplace.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionSet

/**
 * Animations of the bet widgets: the change to the bet success state and the bounce of the manual
 * input's action icon.
 */
internal object BetWidgetAnimUtils {

    /**
     * The coupon widget's views other than the manual input and the success widget fade out, the
     * manual input takes its new bounds and the success widget fades in.
     */
    fun createBetSuccessTransition(
        betInputManualWidget: View,
        betSuccessWidget: View,
        authContainer: View,
        betTypePicker: View,
        couponItemsCountTooLowTv: View,
        betInputCarouselWidget: View
    ): Transition = createBetSuccessTransition(
        betInputManualWidget,
        betSuccessWidget,
        arrayOf(authContainer, betTypePicker, couponItemsCountTooLowTv, betInputCarouselWidget)
    )

    fun createBetSuccessTransition(
        betInputManualWidget: View,
        betSuccessWidget: View,
        hiddenViews: Array<View>
    ): Transition = TransitionSet()
        .setOrdering(TransitionSet.ORDERING_TOGETHER)
        .addTransition(
            Fade(Fade.OUT).apply { hiddenViews.forEach { addTarget(it) } }
                .setDuration(BetWidgetConst.BET_WIDGET_TRANSITION_DURATION_MILLIS)
        )
        .addTransition(
            ChangeBounds()
                .addTarget(betInputManualWidget)
                .setDuration(BetWidgetConst.BET_SUCCESS_MANUAL_WIDGET_TRANSITION_DURATION_MILLIS)
        )
        .addTransition(
            Fade(Fade.IN).addTarget(betSuccessWidget)
                .setDuration(BetWidgetConst.BET_WIDGET_TRANSITION_DURATION_MILLIS)
        )

    /**
     * Shows the icon and scales it from nothing to its size with an overshoot.
     */
    fun createActionIconBounceAnimation(icon: View): Animator = ObjectAnimator.ofPropertyValuesHolder(
        icon,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
    ).apply {
        duration = BetWidgetConst.BET_SUCCESS_MANUAL_WIDGET_TRANSITION_DURATION_MILLIS
        interpolator = OvershootInterpolator()
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (icon.visibility != View.VISIBLE) icon.visibility = View.VISIBLE
            }
        })
    }
}
