/*
 * A LinearLayoutManager subclass that passes context, orientation and the reverse flag straight to
 * its parent and changes one animation capability.
 */
package com.meldalor.ui.view.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.meldalor.data.vo.CommentVO
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer

// Layout manager of the comments list; predictive item animations are turned off.
class TicketFragmentCreateUiClosure1x4 internal constructor(
        private val container: RecyclerViewStatefulContainer<ArrayList<CommentVO>>,
        context: android.content.Context?,
        orientation: kotlin.Int,
        reverseLayout: kotlin.Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * With false, RecyclerView skips the pre-layout pass used for predictive animations, so item
     * changes animate only from their final positions.
     */
    override fun supportsPredictiveItemAnimations() = false

}
