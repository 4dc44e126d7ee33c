/*
 * Filter that accepts every history item, so filtering with it keeps the whole list.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.HistoryItemVO

internal object EventViewModelItemsFilterClosure : Function1<HistoryItemVO, Boolean> {

        override fun invoke(it: HistoryItemVO): Boolean {
            return true
        }

    }
