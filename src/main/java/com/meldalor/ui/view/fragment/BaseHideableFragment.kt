/*
 * Gives IHideableView's onShow and onHide empty bodies, so subclasses override only the hooks they
 * need.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.contract.IHideableView
import com.meldalor.core.ui.viewmodel.contract.IViewModel

abstract class BaseHideableFragment<VM : IViewModel> : BaseFragment<VM>(), IHideableView {

    override fun onShow() {}

    override fun onHide() {}
}
