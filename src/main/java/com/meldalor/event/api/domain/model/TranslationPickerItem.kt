/*
 * Models translation picker entries: either a single selectable entry with an icon and translation
 * type, or an expandable group of named, individually selectable sub-entries.
 */
package com.meldalor.event.api.domain.model

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.event.api.domain.model.translationagent.TranslationType

/**
 * The id is open, so each subclass redeclares it in its own constructor and passes it up.
 */
sealed class TranslationPickerItem(open val id: String) {

    data class Simple(
        override val id: String,
        val icon: IImageVO,
        val isSelected: Boolean,
        val translationType: TranslationType = TranslationType.None,
    ) : TranslationPickerItem(id)

    data class Expandable(
        override val id: String,
        val items: List<ExpandedPickerItem>,
    ) : TranslationPickerItem(id) {

        /**
         * These ids are separate from the group's id; nothing here ties the two together.
         */
        data class ExpandedPickerItem(
            val id: String,
            val name: IStringVO,
            val isSelected: Boolean,
        )
    }
}
