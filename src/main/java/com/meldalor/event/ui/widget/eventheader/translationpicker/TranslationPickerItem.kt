/*
 * Describes the entries of a translation picker. An entry is either a single selectable item with
 * an icon or a group that holds named sub-items.
 */
package com.meldalor.event.ui.widget.eventheader.translationpicker

import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.event.domain.model.translationagent.TranslationType

/**
 * The sealed base fixes the two kinds, so a when over TranslationPickerItem needs only Simple and
 * Expandable.
 */
sealed class TranslationPickerItem(open val id: String) {

    /**
     * translationType is Unknown when no type is given.
     */
    data class Simple(
        override val id: String,
        val icon: ImageVO,
        val isSelected: Boolean,
        val translationType: TranslationType = TranslationType.Unknown,
    ) : TranslationPickerItem(id)

    data class Expandable(
        override val id: String,
        val items: List<ExpandedPickerItem>
    ) : TranslationPickerItem(id) {
        /**
         * Each sub-item has its own id and selection flag, apart from the parent's id.
         */
        data class ExpandedPickerItem(
            val id: String,
            val name: StringVO,
            val isSelected: Boolean,
        )
    }
}
