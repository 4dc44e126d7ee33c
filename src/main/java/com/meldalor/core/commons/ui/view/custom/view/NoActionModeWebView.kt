/*
 * A WebView that answers every request to start an action mode, whether made by itself or by a
 * child view, with one inert ActionMode. The callback passed in is ignored, so no contextual menu
 * or selection toolbar is shown.
 */
package com.meldalor.core.commons.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.webkit.WebView

open class NoActionModeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {

    /**
     * One instance is shared by all four overrides. Every setter discards its argument and every
     * getter returns null, so callers must tolerate a null menu and a null menu inflater.
     */
    private val dummyActionMode = object : android.view.ActionMode() {
        override fun finish() {}
        override fun getMenu(): Menu? = null
        override fun getCustomView(): View? = null
        override fun getTitle(): CharSequence? = null
        override fun invalidate() {}
        override fun getSubtitle(): CharSequence? = null
        override fun setSubtitle(subtitle: CharSequence?) {}
        override fun getMenuInflater(): MenuInflater? = null
        override fun setCustomView(view: View?) {}
        override fun setSubtitle(resId: Int) {}
        override fun setTitle(resId: Int) {}
        override fun setTitle(title: CharSequence?) {}
    }

    override fun startActionModeForChild(originalView: View?, callback: ActionMode.Callback?): ActionMode {
        return dummyActionMode
    }

    /**
     * The typed variants make primary and floating action mode requests get the same inert answer.
     */
    override fun startActionModeForChild(originalView: View?, callback: ActionMode.Callback?, type: Int): ActionMode {
        return dummyActionMode
    }

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode {
        return dummyActionMode
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode {
        return dummyActionMode
    }
}
