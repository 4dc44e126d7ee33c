/*
 * Answers whether a lineup update holds no items: it returns true exactly when the wrapped data
 * list is empty, whatever the headers info says.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.LineupItemVO
import com.meldalor.ui.viewmodel.impl.EventViewModel

            internal object EventFragmentInitRecyclerViewClosure1x3 : ((EventViewModel.DiffWraperWithHeadersInfo<LineupItemVO>) -> Boolean) {
                override fun invoke(elements: EventViewModel.DiffWraperWithHeadersInfo<LineupItemVO>): Boolean {
                    return elements.data.isEmpty()
                }
            }
