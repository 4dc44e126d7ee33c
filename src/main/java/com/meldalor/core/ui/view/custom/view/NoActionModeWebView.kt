/*
 * A WebView whose four action-mode entry points, for itself or for a child view, with or without a
 * type, all return the same do-nothing ActionMode instead of starting a real one. The passed
 * callback is never invoked, so no selection menu is built or shown. Whoever started the mode gets
 * back an object that ignores its setters and returns null from its getters.
 */
package com.meldalor.core.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.View
import android.webkit.WebView

/**
 * Custom WebView that overrides methods responsible for action mode creation.
 *
 * Using this class main text selection behavior is changed and copy-paste functionality no longer available.
 */
open class NoActionModeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * One instance, created with the view, is returned to every caller; finish and invalidate are
     * no-ops, so ending the mode changes nothing.
     */
    private val dummyActionMode = object : ActionMode() {

        override fun invalidate() {}

        override fun finish() {}

        override fun getTitle(): Nothing? {
            return null
        }

        override fun setTitle(fcTitle: CharSequence?) {}

        override fun setTitle(fcResId: Int) {}

        override fun getSubtitle(): Nothing? {
            return null
        }

        override fun setSubtitle(fcSubtitle: CharSequence?) {}

        override fun setSubtitle(fcResId: Int) {}

        override fun setCustomView(fcView: View?) {}

        override fun getCustomView(): Nothing? {
            return null
        }

        override fun getMenu(): Nothing? {
            return null
        }

        override fun getMenuInflater(): Nothing? {
            return null
        }
    }

    override fun startActionModeForChild(fcOriginalView: View?, fcCallback: ActionMode.Callback?): ActionMode {
        return dummyActionMode
    }

    override fun startActionModeForChild(fcOriginalView: View?, fcCallback: ActionMode.Callback?, fcType: Int): ActionMode {
        return dummyActionMode
    }

    override fun startActionMode(fcCallback: ActionMode.Callback?): ActionMode {
        return dummyActionMode
    }

    override fun startActionMode(fcCallback: ActionMode.Callback?, fcType: Int): ActionMode {
        return dummyActionMode
    }
}
