/*
 * A bottom sheet that shows a fixed CVV explanation layout.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zalvovik.mobile.paymentsdk.R

internal class CvvInfoBottomSheet : BottomSheetDialogFragment() {
    /**
     * Inflation uses the fragment's own layoutInflater property, not the inflater parameter;
     * container only supplies layout params.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.cp_fragment_cvv_info, container, false)

    internal companion object {
        fun create(): CvvInfoBottomSheet = CvvInfoBottomSheet()
    }
}
