/*
 * Supplies empty defaults for the ViewPropertyAnimatorListener start, end and cancel events, so
 * implementers override only the ones they need.
 */
package com.meldalor.core.uikit.widgets.inapp.commons

import android.view.View

import androidx.core.view.ViewPropertyAnimatorListener

interface InAppNotificationVPAnimationListener : ViewPropertyAnimatorListener {

    override fun onAnimationStart(view: View?) = Unit

    override fun onAnimationEnd(view: View?) = Unit

    override fun onAnimationCancel(view: View?) = Unit

}
