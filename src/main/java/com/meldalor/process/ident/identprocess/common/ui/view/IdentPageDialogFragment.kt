/*
 * Base for ident dialog pages that ties ProcessPageDialogFragment to IIdentPageViewModel view
 * models and adds no members.
 */
package com.meldalor.process.ident.identprocess.common.ui.view

import com.meldalor.process.core.ui.view.ProcessPageDialogFragment
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IIdentPageViewModel

abstract class IdentPageDialogFragment<VM: IIdentPageViewModel> : ProcessPageDialogFragment<VM>()
