/*
 * Tells observers whether this fragment's own child back stack can be navigated back. The answer
 * is LiveData that starts false and is recomputed on every child back-stack change. Subclasses
 * supply the real rule by overriding the compute hook; the base version always reports false.
 */
package com.meldalor.core.impl.fon.ui.fragment.deprecated

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

@Deprecated(
    message = "Must use another BaseInnerNavigationFragment with hilt view model injection",
    replaceWith = ReplaceWith(
        "BaseFragment",
        "com.meldalor.core.impl.fon.ui.fragment.BaseInnerNavigationFragment"
    )
)
abstract class BaseInnerNavigationFragment<VM : IViewModel> : BaseParentFragment<VM>() {

    private val _isInnerBackNavigationAvailable = MutableLiveData(false)

    val isInnerBackNavigationAvailable: LiveData<Boolean>
        get() = _isInnerBackNavigationAvailable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate, so pushes and pops of child fragments keep the LiveData
        // current. It sets value rather than posting, so the update happens at the same time as
        // the back-stack change.
        childFragmentManager.addOnBackStackChangedListener {
            _isInnerBackNavigationAvailable.value = computeInnerBackNavigationAvailable()
        }
    }

    /**
     * Fragments that are hosts for child fragments that support inner navigation may override and compute this.
     */
    open fun computeInnerBackNavigationAvailable(): Boolean = false

}
