/*
 * Base fragment that exposes, as LiveData, whether back navigation inside it is possible. The
 * value is recomputed through the subclass's check each time the child back stack changes.
 */
package com.meldalor.core.ui.view.fragment.base

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.tablet.navigation.bottomsheet.IBottomSheetNavigationView
import com.meldalor.core.ui.viewmodel.contract.IViewModel

abstract class BaseInnerNavigationFragment<VM : IViewModel> : BaseFragment<VM>(),
    IBottomSheetNavigationView.MaybeChild {

    /**
     * The value stays false until the first change to the child back stack.
     */
    private val _isInnerBackNavigationAvailable = MutableLiveData(false)
    val isInnerBackNavigationAvailable: LiveData<Boolean> = _isInnerBackNavigationAvailable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener {
            // The value is set with setValue, so the listener must run on the main thread.
            _isInnerBackNavigationAvailable.value = isInnerBackNavigationAvailable()
        }
    }

    abstract fun isInnerBackNavigationAvailable(): Boolean
}
