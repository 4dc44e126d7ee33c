/*
 * Supplies document-type options to a generic option picker and shows each one as a localized
 * string, both in the dropdown rows and in the text field that displays the chosen value.
 */
package com.meldalor.process.ident.identprocess.common.ui.dropdown

import android.content.Context
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.widget.IOptionPickerTextViewUpdater
import com.meldalor.core.widget.SimpleOptionPickerAdapter
import com.meldalor.process.ident.identprocess.common.data.DocType

internal class DocTypePickerAdapter(
    foreignPassportPickAllowed: Boolean = true
) : SimpleOptionPickerAdapter<DocType>(
    options = when {
        /**
         * values() keeps declaration order, so the Russian passport is always the first option.
         */
        foreignPassportPickAllowed -> DocType.values().toList()
        else -> listOf(DocType.RUSSIAN_PASSPORT)
    }
), IOptionPickerTextViewUpdater<DocType> {

    // Ordinals are unique per constant, so they work as IDs; reordering the enum constants changes
    // these IDs.
    override fun getOptionId(option: DocType): Long = option.ordinal.toLong()

    override fun bind(view: SimpleOptionPickerAdapter.SimpleOptionView, option: DocType) {
        view.contentTv.text = option.getTextValue(view.context)
    }

    override fun updateTextViewWithOption(textView: TextView, option: DocType) {
        when (option) {
            null -> textView.text = ""
            else -> textView.text = option.getTextValue(textView.context)
        }
    }

    // The when covers every enum constant, so any new DocType needs a string resource here before
    // the code compiles.
    private fun DocType.getTextValue(context: Context): String = when (this) {
        DocType.RUSSIAN_PASSPORT -> R.string.sign_up_field_document_type_russian
        DocType.FOREIGN_PASSPORT -> R.string.sign_up_field_document_type_foreign
    }.let(context::getString)
}
