package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zalvovik.mobile.paymentsdk.R

/**
 * The Masterpass info sheet that FragmentHolder shows for the cards screen's OpenMasterpass label.
 */
internal class MasterpassInfoFragment : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.cp_fragment_masterpass_info, container, false)

    internal object Factory {
        fun create(): MasterpassInfoFragment = MasterpassInfoFragment()
    }

    internal companion object {
        @JvmField
        val factory = Factory
    }
}
