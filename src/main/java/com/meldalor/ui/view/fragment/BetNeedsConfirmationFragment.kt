/*
 * A dialog fragment tied to an IBetNeedsConfirmationViewModel whose only real work is inflating
 * the f_bet_needs_confirmation layout, while its observer and UI setup hooks do nothing.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.ui.viewmodel.contract.IBetNeedsConfirmationViewModel

class BetNeedsConfirmationFragment: BaseDialogFragment<IBetNeedsConfirmationViewModel>() {

    override fun setupObservers() {

    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent, the layout params on the layout's root element are not applied
        // against any container.
        return inflater.inflate(R.layout.f_bet_needs_confirmation, null)
    }
}
