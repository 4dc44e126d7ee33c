/*
 * Takes the first visible adapter position and drives the fragment's sticky header from the item
 * there. It marks the header as showing, then gives probe one block that fills the header from an
 * event header item and shows it, and one that hides it.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.LineupItemVO
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.android.extension.ui.gone
import com.meldalor.utils.probe
import com.meldalor.android.extension.ui.visible

internal class EventFragmentInitRecyclerViewInlinedApplyLambda3(private val container: RecyclerViewStatefulContainer<*>,
                                       private val fragment: EventFragment,
                                       private val layoutManager: EventFragmentInitRecyclerViewLayoutManagerClosure)
    : ((Int) -> Unit) {
    override fun invoke(firstVisibleItemPosition: Int) {
        // Set even when stickyHeader is null or the item is not an event header.
        fragment.isShowingStickyHeader = true
        fragment.stickyHeader?.let { header ->
            (fragment.adapter.items[firstVisibleItemPosition] as? LineupItemVO.EventHeaderVO)?.probe({ vo ->
                header.update(vo)
                header.visible()
            }, {
                header.gone()
            })

        }
    }
}
