/*
 * Shows the cp_fragment_zalvovik_info layout inside a Material bottom sheet dialog. The view is
 * inflated without being attached to the container. Callers get new instances from createInstance,
 * which takes no arguments.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zalvovik.mobile.paymentsdk.R

internal class ZalvovikInfoBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.cp_fragment_zalvovik_info, container, false)
    }

    companion object {
        fun createInstance(): ZalvovikInfoBottomSheet {
            return ZalvovikInfoBottomSheet()
        }
    }

}
