/*
 * Resolves a DialogType to one of two dialog creators, alert or bottom sheet. Unspecified is
 * resolved by device type and Specified by its enum value. Each creator is built once on first
 * request and reused afterwards.
 */
package com.meldalor.core.ui.dialog

import android.content.Context
import com.meldalor.core.ui.dialog.DialogType.Specified
import com.meldalor.core.ui.dialog.DialogType.Specified.Type.ALERT
import com.meldalor.core.ui.dialog.DialogType.Specified.Type.BOTTOM_SHEET
import com.meldalor.core.ui.dialog.DialogType.Unspecified
import com.meldalor.core.ui.dialog.creator.AlertDialogCreator
import com.meldalor.core.ui.dialog.creator.BottomSheetDialogCreator

/**
 * An implementation of the [IDialogCreatorFactory] contract
 * @param context the current context
 * @param isTablet determines the current device type
 * @param dialogFactory a base dialog factory
 */
class DialogCreatorFactory(
        private val context: Context,
        private val isTablet: Boolean,
        private val dialogFactory: IDialogFactory
) : IDialogCreatorFactory {
    /**
     * Only the alert creator receives dialogFactory.
     */
    private val alertDialogCreator by lazy {
        AlertDialogCreator(context, dialogFactory, isTablet)
    }
    private val bottomSheetDialogCreator by lazy {
        BottomSheetDialogCreator(context, isTablet)
    }

    override fun getDialogCreator(type: DialogType): IDialogCreator {
        return when (type) {
            is Unspecified -> getUnspecifiedDialogCreator(type)
            is Specified -> getSpecifiedDialogCreator(type)
        }
    }

    private fun getUnspecifiedDialogCreator(type: Unspecified): IDialogCreator {
        // With isTablet true this returns the alert creator, otherwise the bottom sheet creator;
        // the type argument is not read.
        return if (isTablet) alertDialogCreator else bottomSheetDialogCreator
    }

    private fun getSpecifiedDialogCreator(type: Specified): IDialogCreator {
        // The when covers every Type value, so adding a new value requires a branch here to
        // compile.
        return when (type.type) {
            ALERT -> alertDialogCreator
            BOTTOM_SHEET -> bottomSheetDialogCreator
        }
    }
}
