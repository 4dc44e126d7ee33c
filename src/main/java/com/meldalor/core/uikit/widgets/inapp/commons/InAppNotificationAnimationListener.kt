/*
 * Gives every Animation.AnimationListener callback an empty default, so implementers override only
 * the events they need.
 */
package com.meldalor.core.uikit.widgets.inapp.commons

import android.view.animation.Animation

interface InAppNotificationAnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit

}
