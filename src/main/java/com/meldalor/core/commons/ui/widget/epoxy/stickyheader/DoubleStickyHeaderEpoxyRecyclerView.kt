/*
 * Binds a DoubleStickyHeaderEpoxyController and a DoubleStickyHeaderLinearLayoutManager to one
 * RecyclerView. The constructor installs the manager, and the setter rejects any other type. The
 * first call to withModelsSupportingDoubleSticky creates and attaches the controller, and later
 * calls reuse it.
 */
package com.meldalor.core.commons.ui.widget.epoxy.stickyheader

import android.content.Context
import android.util.AttributeSet

import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView

open class DoubleStickyHeaderEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {

    private var controller: DoubleStickyHeaderEpoxyController? = null

    init {
        layoutManager = DoubleStickyHeaderLinearLayoutManager(context)
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        // Any other manager, null included, throws IllegalArgumentException; the init block passes
        // because it supplies the required type.
        require(layout is DoubleStickyHeaderLinearLayoutManager) {
            "Only ${DoubleStickyHeaderLinearLayoutManager::class.java.canonicalName} is applicable " +
                    "to this RecyclerView"
        }
        super.setLayoutManager(layout)
    }

    override fun getLayoutManager(): DoubleStickyHeaderLinearLayoutManager? =
        super.getLayoutManager() as? DoubleStickyHeaderLinearLayoutManager

    fun withModelsSupportingDoubleSticky(buildModels: DoubleStickyHeaderEpoxyController.() -> Unit) {
        // One controller per view: created and attached on the first call, then reused with only
        // its lambda replaced.
        var currentController = this.controller
        if (currentController == null) {
            currentController = DoubleStickyHeaderEpoxyController()
            this.controller = currentController

            // Tell the recyclerview to use this controller
            this.setController(currentController)
        }

        currentController.callback = buildModels
        // Asks Epoxy to rebuild; buildModels then clears the marks and runs the new lambda.
        currentController.requestModelBuild()
    }

    /**
     * Reads and writes go to the layout manager; with no manager the getter yields null and the
     * setter does nothing.
     */
    var onHeaderChangedListener: OnHeaderChangedListener?
        get() = layoutManager?.onHeaderChangedListener
        set(listener) { layoutManager?.onHeaderChangedListener = listener }

    /**
     * Null until withModelsSupportingDoubleSticky has run once.
     */
    fun getDoubleStickyHeaderCallbacks(): DoubleStickyHeaderCallbacks? {
        return controller
    }
}
