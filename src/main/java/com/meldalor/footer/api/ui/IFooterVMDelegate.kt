package com.meldalor.footer.api.ui

import androidx.lifecycle.LiveData
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.FooterType
import com.meldalor.core.api.ui.ScreenKind
import io.reactivex.Observable

/**
 * View-model side of the footer shown under a screen's content: the state to draw, the screen it
 * belongs to, and the user's expand or collapse choice.
 */
interface IFooterVMDelegate {
    val rxFooterState: Observable<FooterState>
    val footerState: LiveData<FooterState>

    /**
     * The screen decides which footer content and type apply.
     */
    fun setScreen(screen: ScreenKind)

    fun changeFooterType(type: FooterType)
}
