/*
 * Single-header form of the same pattern. The constructor installs a
 * CustomStickyHeaderLinearLayoutManager, and only that type is accepted.
 * withModelsSupportingSticky lazily creates one StickyHeaderEpoxyController and reuses it.
 */
package com.meldalor.core.commons.ui.widget.epoxy.stickyheader

import android.content.Context
import android.util.AttributeSet

import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView

open class StickyHeaderEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {

    private var controller: StickyHeaderEpoxyController? = null

    init {
        this.layoutManager = CustomStickyHeaderLinearLayoutManager(context)
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        // Rejects every other manager, null included, with IllegalArgumentException; the init
        // block passes because it supplies the required type.
        require(layout is CustomStickyHeaderLinearLayoutManager) {
            "Only ${CustomStickyHeaderLinearLayoutManager::class.java.canonicalName} is applicable " +
                    "to this RecyclerView"
        }
        super.setLayoutManager(layout)
    }

    /**
     * Returns null rather than throwing when the superclass holds no manager of this type.
     */
    override fun getLayoutManager(): CustomStickyHeaderLinearLayoutManager? =
        super.getLayoutManager() as? CustomStickyHeaderLinearLayoutManager

    fun withModelsSupportingSticky(buildModels: StickyHeaderEpoxyController.() -> Unit) {
        // Created and attached only on the first call; later calls swap the lambda on the same
        // controller.
        var currentController = this.controller
        if (currentController == null) {
            currentController = StickyHeaderEpoxyController()
            this.controller = currentController

            // Tell the recyclerview to use this controller
            this.setController(currentController)
        }

        currentController.callback = buildModels
        // Triggers a rebuild that clears the old sticky marks and runs the new lambda.
        currentController.requestModelBuild()
    }
}
