// Stand-in for Anko's custom-view builder (org.jetbrains.anko.custom.ankoView), which no
// reachable registry serves: makes the view, runs its init, and adds it to the parent.
package org.jetbrains.anko.custom

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.ContextThemeWrapper

inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val parentContext = when (this) {
        is ViewGroup -> context
        else -> throw IllegalStateException("$this is not a ViewGroup")
    }
    val ctx = if (theme != 0) ContextThemeWrapper(parentContext, theme) else parentContext
    val view = factory(ctx)
    view.init()
    addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    return view
}
