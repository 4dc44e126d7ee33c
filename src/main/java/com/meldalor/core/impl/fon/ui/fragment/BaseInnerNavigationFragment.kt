/*
 * Exposes, as LiveData, whether back navigation within the child fragment stack is available. The
 * value is refreshed from isInnerBackNavigationAvailable() on every child back stack change. It
 * starts false, and since the method returns false by default, subclasses override it to report
 * their real state; BaseFragment observes the LiveData to adjust toolbar navigation.
 */
package com.meldalor.core.impl.fon.ui.fragment

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

abstract class BaseInnerNavigationFragment<VM : IViewModel> : BaseParentFragment<VM>() {

    private val _isInnerBackNavigationAvailable = MutableLiveData(false)
    val isInnerBackNavigationAvailable: LiveData<Boolean>
        get() = _isInnerBackNavigationAvailable

    open fun isInnerBackNavigationAvailable(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener {
            _isInnerBackNavigationAvailable.value = isInnerBackNavigationAvailable()
        }
    }

}
