/*
 * Contract shared by bet bottom sheets: observable peek height, vertical scrolling and update
 * registration.
 */
package com.meldalor.betting.ui.widget.bottomsheet

import androidx.lifecycle.LiveData

interface IBetBottomSheetWidget {
    val peekHeight: LiveData<Int?>

    fun scrollTo(y: Int)

    fun registerUpdates()

    fun unregisterUpdates()
}
