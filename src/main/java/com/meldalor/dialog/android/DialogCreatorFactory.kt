/*
 * Returns a dialog creator for a DialogType. Every type, whether unspecified or specified, gets
 * the same BottomSheetDialogCreator, built from this factory's context and isTablet.
 */
package com.meldalor.dialog.android

import android.content.Context

import com.meldalor.dialog.android.api.DialogType
import com.meldalor.dialog.android.api.IDialogCreator
import com.meldalor.dialog.android.api.IDialogCreatorFactory
import com.meldalor.dialog.android.creator.BottomSheetDialogCreator

class DialogCreatorFactory(
    private val context: Context,
    private val isTablet: Boolean
) : IDialogCreatorFactory {

    /**
     * Created on the first request and then shared by all later calls.
     */
    private val bottomSheetDialogCreator by lazy { BottomSheetDialogCreator(context, isTablet) }

    override fun getDialogCreator(
        type: DialogType
    ): IDialogCreator = when (type) {

        is DialogType.Unspecified -> getUnspecifiedDialogCreator(type)

        is DialogType.Specified -> getSpecifiedDialogCreator(type)
    }

    private fun getUnspecifiedDialogCreator(
        type: DialogType.Unspecified
    ): IDialogCreator = bottomSheetDialogCreator

    /**
     * The details of the specified type do not affect the choice here.
     */
    private fun getSpecifiedDialogCreator(
        type: DialogType.Specified
    ): IDialogCreator = bottomSheetDialogCreator
}
