// Stand-in for Anko's layout DSL (org.jetbrains.anko, anko-sdk15 layouts), which no reachable
// registry serves: the layout builders that the old screens call (linearLayout, verticalLayout,
// frameLayout, textView, space), their typed lparams and AnkoContext.
@file:Suppress("unused", "ClassName")

package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

/**
 * A holder of the view that a builder makes outside of a parent: it takes one view and adds it to
 * no parent, so that the caller can add it where it wants.
 */
interface AnkoContext<out T> : ViewManager {
    val ctx: Context

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        throw UnsupportedOperationException()
    }

    override fun removeView(view: View) {
        throw UnsupportedOperationException()
    }

    companion object {
        fun create(ctx: Context): AnkoContext<Context> = AnkoContextImpl(ctx)

        fun <T> create(ctx: Context, owner: T): AnkoContext<T> = AnkoContextImpl(ctx)
    }
}

open class AnkoContextImpl<T>(override val ctx: Context) : AnkoContext<T> {
    private var myView: View? = null

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (myView != null) throw IllegalStateException("View is already set: $myView")
        myView = view
        if (params != null && view.layoutParams == null) view.layoutParams = params
    }
}

/**
 * Makes the view, runs its init and adds it to the receiver: a parent view, or an [AnkoContext]
 * that keeps it.
 */
inline fun <T : View> ViewManager.ankoAdd(view: T, init: T.() -> Unit): T {
    view.init()
    when (this) {
        is ViewGroup -> addView(view)
        else -> addView(view, null)
    }
    return view
}

private val ViewManager.builderContext: Context
    get() = when (this) {
        is ViewGroup -> context
        is AnkoContext<*> -> ctx
        else -> throw IllegalStateException("$this is not a ViewGroup nor an AnkoContext")
    }

@PublishedApi
internal fun ViewManager.contextOfBuilder(): Context = builderContext

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {

    fun <T : View> T.lparams(
            width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ): T {
        this@lparams.layoutParams = LinearLayout.LayoutParams(width, height)
        return this
    }

    inline fun <T : View> T.lparams(
            width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            weight: Float,
            init: LinearLayout.LayoutParams.() -> Unit
    ): T {
        val layoutParams = LinearLayout.LayoutParams(width, height, weight)
        layoutParams.init()
        this@lparams.layoutParams = layoutParams
        return this
    }

    fun <T : View> T.lparams(
            width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            weight: Float
    ): T {
        this@lparams.layoutParams = LinearLayout.LayoutParams(width, height, weight)
        return this
    }
}

open class _FrameLayout(ctx: Context) : FrameLayout(ctx) {

    inline fun <T : View> T.lparams(
            width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            init: FrameLayout.LayoutParams.() -> Unit
    ): T {
        val layoutParams = FrameLayout.LayoutParams(width, height)
        layoutParams.init()
        this@lparams.layoutParams = layoutParams
        return this
    }
}

// Builders on a parent view or an AnkoContext

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
        ankoAdd(_LinearLayout(contextOfBuilder()), init)

inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
        ankoAdd(_LinearLayout(contextOfBuilder()).apply { orientation = LinearLayout.VERTICAL }, init)

inline fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout =
        ankoAdd(_FrameLayout(contextOfBuilder()), init)

inline fun ViewManager.textView(init: TextView.() -> Unit): TextView =
        ankoAdd(TextView(contextOfBuilder()), init)

inline fun ViewManager.space(init: Space.() -> Unit): Space =
        ankoAdd(Space(contextOfBuilder()), init)

// Builders on a Context: the view is made without a parent

inline fun Context.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
        AnkoContext.create(this).linearLayout(init)

inline fun Context.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout =
        AnkoContext.create(this).frameLayout(init)
