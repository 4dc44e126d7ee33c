/*
 * Picks the dialog creator for a requested dialog type. An explicit type maps directly to the
 * alert or bottom-sheet creator, while an unspecified type is resolved by device form factor. Both
 * creators are built lazily on first use and then reused, so repeated requests return the same
 * instance.
 */
package com.meldalor.core.ui.dialog.creator

import android.content.Context

import com.meldalor.core.ui.dialog.data.DialogType
import com.meldalor.ui.view.dialog.contract.IDialogFactory

class DialogCreatorFactory(
    private val context: Context,
    private val isTablet: Boolean,
    private val dialogFactory: IDialogFactory
) : IDialogCreatorFactory {

    private val alertDialogCreator: AlertDialogCreator by lazy {
        AlertDialogCreator(
            context,
            dialogFactory,
            isTablet
        )
    }
    private val bottomSheetDialogCreator: BottomSheetDialogCreator by lazy {
        BottomSheetDialogCreator(
            context,
            isTablet
        )
    }

    override fun getDialogCreator(type: DialogType): IDialogCreator {
        return when (type) {
            is DialogType.Unspecified -> getUnspecifiedDialogCreator(type)
            is DialogType.Specified -> getSpecifiedDialogCreator(type)
        }
    }

    private fun getUnspecifiedDialogCreator(type: DialogType.Unspecified): IDialogCreator {
        return when {
            // Unspecified type: tablets get the alert creator, and every other device gets the
            // bottom sheet.
            isTablet -> alertDialogCreator
            else -> bottomSheetDialogCreator
        }
    }

    private fun getSpecifiedDialogCreator(type: DialogType.Specified): IDialogCreator {
        return when (type.type) {
            DialogType.Specified.Type.ALERT -> alertDialogCreator
            DialogType.Specified.Type.BOTTOM_SHEET -> bottomSheetDialogCreator
        }
    }
}
