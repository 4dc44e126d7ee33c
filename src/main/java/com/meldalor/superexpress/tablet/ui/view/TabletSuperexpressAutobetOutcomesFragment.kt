/*
 * Fragment for the tablet autobet outcomes view: the companion factory packs the payload into the
 * argument bundle, and the payload property reads it back lazily on first access. createUi
 * inflates the layout and runs both subscription hooks before it returns the view. The toolbar
 * shows a title taken from a string resource.
 */
package com.meldalor.superexpress.tablet.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.meldalor.R
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.superexpress.tablet.ui.data.TabletSuperexpressAutobetOutcomesPayload
import com.meldalor.superexpress.tablet.ui.viewmodel.ITabletSuperexpressAutobetOutcomesViewModel
import com.meldalor.superexpress.tablet.ui.widget.TabletSuperexpressOutcomesBetBar

class TabletSuperexpressAutobetOutcomesFragment :
    BaseFragment<ITabletSuperexpressAutobetOutcomesViewModel>() {

    companion object {
        fun instantiate(payload: TabletSuperexpressAutobetOutcomesPayload): TabletSuperexpressAutobetOutcomesFragment =
            TabletSuperexpressAutobetOutcomesFragment().apply {
                // Arguments are used rather than a constructor parameter because the system
                // recreates fragments through the no-argument constructor and restores only this
                // bundle.
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
    }

    val payload: TabletSuperexpressAutobetOutcomesPayload by lazy {
        // The key must match the one instantiate writes. If the fragment was created without the
        // factory, the arguments lack the payload, and the first access throws instead of
        // returning null.
        arguments?.getParcelable("payload") ?: throw UninitializedPropertyAccessException("${TabletSuperexpressAutobetOutcomesPayload::class.java.canonicalName} missing")
    }

    private var coordinator: CoordinatorLayout? = null

    private var outcomeBetSnackBar: TabletSuperexpressOutcomesBetBar? = null

    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(
            getString(R.string.superexpress_autobet_help_title)
        )

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Because attachToRoot is false, the view is only returned here and is not added to the
        // container.
        val view = inflater.inflate(R.layout.f_tablet_superexpress_autobet_outcomes, container, false)
        subscribeToAdapterEvents()
        // Both hooks run before the view is returned, so they are set up on every view creation,
        // not once per fragment instance.
        subscribeToViewModel()
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
    }

    private fun subscribeToAdapterEvents() {
    }

    private fun subscribeToViewModel() {
    }

    override fun onStop() {
        super.onStop()
    }

}
