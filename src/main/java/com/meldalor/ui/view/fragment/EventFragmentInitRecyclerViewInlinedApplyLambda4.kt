/*
 * Writes the given value into the sticky header's top margin; nothing happens when the fragment
 * has no sticky header.
 */
package com.meldalor.ui.view.fragment

import android.view.ViewGroup
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer

        internal class EventFragmentInitRecyclerViewInlinedApplyLambda4(private val container: RecyclerViewStatefulContainer<*>,
                                                  private val fragment: EventFragment,
                                                  private val layoutManager: EventFragmentInitRecyclerViewLayoutManagerClosure)
            : ((Int) -> Unit) {
            override fun invoke(topMargin: Int) {
                fragment.stickyHeader?.let { header ->
                    (header.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        this.topMargin = topMargin
                        // Assigning layoutParams back makes the view request a new layout, which
                        // changing the object alone does not.
                        header.layoutParams = this
                    }
                }
            }
        }
