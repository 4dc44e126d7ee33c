package com.meldalor.line.ui.holder

import android.content.Context
import android.widget.FrameLayout

/**
 * Date header view of the older line screen; written from what its generated model
 * (LineDateGroupWidget_) calls: the context constructor and viewObject.
 */
class LineDateGroupWidget(context: Context) : FrameLayout(context) {

    fun viewObject(viewObject: LineDateGroupVO) {
    }
}
