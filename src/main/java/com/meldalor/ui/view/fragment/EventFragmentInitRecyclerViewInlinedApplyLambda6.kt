/*
 * Marks the sticky header as not shown and hides its view.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.android.extension.ui.gone

                internal class EventFragmentInitRecyclerViewInlinedApplyLambda6(private val container: RecyclerViewStatefulContainer<*>,
                                                     private val fragment: EventFragment,
                                                     private val layoutManager: EventFragmentInitRecyclerViewLayoutManagerClosure)
                    : (() -> Unit) {
                    override fun invoke() {
                        // The flag is cleared even when stickyHeader is null, so it can be false
                        // while no header view exists to hide.
                        fragment.isShowingStickyHeader = false
                        fragment.stickyHeader?.gone()
                    }
                }
