/*
 * Base for ident pages that ties ProcessPageFragment to IIdentPageViewModel view models and adds
 * no members.
 */
package com.meldalor.process.ident.identprocess.common.ui.view

import com.meldalor.process.core.ui.view.ProcessPageFragment
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IIdentPageViewModel

abstract class IdentPageFragment<VM: IIdentPageViewModel> : ProcessPageFragment<VM>()
