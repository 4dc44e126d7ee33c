/*
 * Combines general info, the loaded translations and the selected translation into the picker
 * bundle through EventHeaderUCUtil.mapPickerInfoBundle.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.event.impl.domain.internal.EventHeaderGeneralInfo
import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.domain.internal.EventPickerInfoBundle
import com.meldalor.event.domain.model.translationagent.TranslationItem
import com.gojuno.koptional.Optional

import io.reactivex.functions.Function

import kotlin.Pair
import kotlin.Triple

internal object EventHeaderUCRxPickerInfoBundleClosure : Function<Triple<EventHeaderGeneralInfo, Optional<Pair<Int, List<TranslationItem>>>, Optional<EventHeaderUC.SelectedTranslation>>, EventPickerInfoBundle> {

    override fun apply(triple: Triple<EventHeaderGeneralInfo, Optional<Pair<Int, List<TranslationItem>>>, Optional<EventHeaderUC.SelectedTranslation>>): EventPickerInfoBundle {
        val (generalInfo, optTranslations, optSelectedItem) = triple
        // Only the translation list is passed on and the retry count is dropped. A missing pair
        // becomes null: None gives null, while Some((3, items)) gives items.
        return EventHeaderUCUtil.mapPickerInfoBundle(generalInfo, optTranslations.toNullable()?.second, optSelectedItem)
    }
}
