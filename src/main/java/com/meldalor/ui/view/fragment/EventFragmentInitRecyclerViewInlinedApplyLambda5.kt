/*
 * Resets the sticky header's top margin to zero; nothing happens when the fragment has no sticky
 * header.
 */
package com.meldalor.ui.view.fragment

import android.view.ViewGroup
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer

        internal class EventFragmentInitRecyclerViewInlinedApplyLambda5(private val container: RecyclerViewStatefulContainer<*>,
                                                    private val fragment: EventFragment,
                                                    private val layoutManager: EventFragmentInitRecyclerViewLayoutManagerClosure)
            : ((Int) -> Unit) {
            /**
             * The Int argument is ignored; the margin always returns to 0.
             */
            override fun invoke(value: Int) {
                fragment.stickyHeader?.let { header ->
                    (header.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = 0
                        // Reassigning the params triggers the relayout.
                        header.layoutParams = this
                    }
                }
            }
        }
