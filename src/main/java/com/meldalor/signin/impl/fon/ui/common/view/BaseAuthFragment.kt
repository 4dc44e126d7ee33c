/*
 * Gives auth fragments two router-backed helpers: one toggles a blocking progress dialog, and one
 * shows an error dialog with contacts and a retry-labelled dismiss button.
 */
package com.meldalor.signin.impl.fon.ui.common.view

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment
import com.meldalor.signin.impl.fon.R
import com.meldalor.signin.impl.fon.ui.common.viewmodel.IBaseAuthViewModel

/**
 * Base class for auth related fragments.
 */
abstract class BaseAuthFragment<VM : IBaseAuthViewModel> : BaseFragment<VM>() {

    protected fun showBlockingProgress(show: Boolean) {
        if (show) {
            router.showBlockingProgressDialog()
        } else {
            router.hideBlockingProgressDialog()
        }
    }

    protected fun showErrorDialog(errorData: IErrorData) {
        router.obtainDialog(
            dialogCreator = SimpleErrorWithContactsContentCreator(
                context = requireContext(),
                message = IStringVO.Callback { context -> errorData.getUiDescription(context) },
                config = DialogContentConfig.Builder()
                    .apply {
                        title = IStringVO.Resource(R.string.err)
                        addSimpleDismissButton(text = IStringVO.Resource(R.string.action_retry))
                    }
                    .build(),
            ),
        ).show()
    }
}
