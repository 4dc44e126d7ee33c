/*
 * Scans CMS content from every filter for the first item marked published with a non-empty url. It
 * turns that item into a Promo only if it also has a non-empty caption. If that first match has no
 * caption, the result is None even when later items would qualify, and map iteration order decides
 * which item comes first.
 */
package com.meldalor.data.wrapper

import com.meldalor.data.dto.Promo
import com.meldalor.sdk.content.model.Content
import com.meldalor.sdk.content.model.ContentFilter
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.functions.Function

/**
 * Достает URL из CMS.
 */
internal object AppFeaturesCompanionGetPromoUrlClosure : Function<Map<ContentFilter, Content>, Optional<Promo>> {
    override fun apply(content: Map<ContentFilter, Content>): Optional<Promo> {
        val items = content.values.flatMap { it.items }
        val item = items.find { item ->
            val published = item.values["published"] as? Boolean ?: false
            val url = item.values["url"] as? String
            return@find published && !url.isNullOrEmpty()
        }
        val url = item?.values?.get("url") as? String
        val caption = item?.values?.get("caption") as? String
        if (item == null || url.isNullOrEmpty() || caption.isNullOrEmpty()) {
            return None
        }

        return Promo(item.id, caption, url).toOptional()
    }
}
