/*
 * Anko DSL builders that add MoneyInput, LineupQuoteView and TimerIndicator views to a
 * ViewManager. Each view also has a variant that takes an init block, which is applied to the new
 * view.
 */
package com.meldalor.utils

import android.view.ViewManager

import com.meldalor.ui.view.custom.view.LineupQuoteView
import com.meldalor.ui.view.custom.view.MoneyInput
import com.meldalor.ui.view.custom.view.TimerIndicator

import org.jetbrains.anko.custom.ankoView

/**
 * The only non-inline builder here; it passes an empty init block.
 */
fun ViewManager.moneyInput(theme: Int = 0): MoneyInput {
    return ankoView({ MoneyInput(it) }, theme, {})
}

inline fun ViewManager.moneyInput(theme: Int = 0, init: MoneyInput.() -> Unit): MoneyInput {
    return ankoView({ MoneyInput(it) }, theme, init)
}

/**
 * The variants without init pass an empty lambda as init.
 */
inline fun ViewManager.lineupQuoteView(theme: Int = 0): LineupQuoteView {
    return ankoView({ LineupQuoteView(it) }, theme, {})
}

inline fun ViewManager.lineupQuoteView(theme: Int = 0, init: LineupQuoteView.() -> Unit): LineupQuoteView {
    return ankoView({ LineupQuoteView(it) }, theme, init)
}

inline fun ViewManager.timerIndicator(theme: Int = 0): TimerIndicator {
    return ankoView({ TimerIndicator(it) }, theme, {})
}

inline fun ViewManager.timerIndicator(theme: Int = 0, init: TimerIndicator.() -> Unit): TimerIndicator {
    return ankoView({ TimerIndicator(it) }, theme, init)
}
