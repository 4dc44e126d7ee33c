/*
 * Provides the third remote sign-up step to the base step fragment. It inflates a fixed layout,
 * supplies two buttons found in it, and does no extra setup.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.meldalor.R
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteThreeViewModel

class SignUpRemoteThreeFragment : BaseProcessInnerFragment<ISignUpRemoteThreeViewModel, ISignUpRemoteThreeViewModel.Bundle>() {
    companion object {
        fun instantiate(): SignUpRemoteThreeFragment = SignUpRemoteThreeFragment()
    }

    /**
     * Looked up on every access, so it must only be read while the fragment's view exists, or the
     * !! throws.
     */
    override val nextButton: TextView get() = view!!.findViewById<Button>(R.id.f_sign_up_remote_1_back)

    override val cancelButton: TextView get() = view!!.findViewById<Button>(R.id.f_sign_up_remote_1_cancel)

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.f_remote_3, null)


    override fun setupUi(view: View, savedInstanceState: Bundle?) {
    }
}
