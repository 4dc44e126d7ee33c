/*
 * Deprecated fragment base that exposes, as LiveData, whether back navigation inside its child
 * fragments is possible. The flag starts false and is recomputed after every change to the child
 * back stack by calling checkInnerBackNavigationAvailable.
 */
package com.meldalor.core.fragment.base

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

@Deprecated(
    "Must use another BaseInnerNavigationFragment with hilt view model injection",
    ReplaceWith("BaseFragment", "com.meldalor.core.impl.fon.ui.fragment.BaseInnerNavigationFragment")
)
abstract class BaseInnerNavigationFragment<VM : IViewModel> : BaseParentFragment<VM>() {

    private val _isInnerBackNavigationAvailable = MutableLiveData(false)
    val isInnerBackNavigationAvailable: LiveData<Boolean> = _isInnerBackNavigationAvailable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener {
            _isInnerBackNavigationAvailable.value = checkInnerBackNavigationAvailable()
        }
    }

    /**
     * With this default the flag stays false unless a subclass overrides the check.
     */
    open fun checkInnerBackNavigationAvailable(): Boolean = false
}
