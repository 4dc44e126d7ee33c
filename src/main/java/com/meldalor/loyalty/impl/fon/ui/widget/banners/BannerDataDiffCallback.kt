/*
 * Decides, for DiffUtil, whether two banner list entries are the same entry and whether that
 * entry's shown content changed. It handles three kinds of entry: loyalty banners, simple info
 * entities and info entities with a template. Identity is compared by id, and a templated entry
 * also needs the same template subtype. Content is compared with equals. DiffUtil asks about
 * content only for pairs it has already judged the same entry, and any entry kind or template not
 * handled here throws IllegalArgumentException during the diff.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners

import androidx.recyclerview.widget.DiffUtil

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO
import com.meldalor.loyalty.commons.ui.vo.InfoEntityVO

internal class BannerDataDiffCallback : DiffUtil.ItemCallback<IViewObject>() {

    /**
     * Branches on the old item's runtime type. When the new item is of another kind, the result is
     * false, so the pair is treated as a removal plus an insertion rather than an update.
     */
    override fun areItemsTheSame(oldItem: IViewObject, newItem: IViewObject): Boolean {
        return when (oldItem) {
            is LoyaltyEntityVO.Banner -> {
                if (newItem is LoyaltyEntityVO.Banner) oldItem.id == newItem.id else false
            }

            is InfoEntityVO.Simple -> {
                // Simple entries are matched on entityId, not on an id field.
                if (newItem is InfoEntityVO.Simple) oldItem.entityId == newItem.entityId else false
            }

            is InfoEntityVO.WithTemplate -> {
                // The early return makes a pair such as a Simple entry replaced by a WithTemplate
                // entry at the same position count as different entries, instead of reaching the
                // template checks below.
                if (newItem !is InfoEntityVO.WithTemplate) return false
                // The template subtype is part of identity. For example, id 5 with Type1 before
                // and id 5 with Type2 after gives false, so DiffUtil replaces the row rather than
                // rebinding it in place.
                when (oldItem.template) {
                    is InfoBannerTemplateVO.Type1 -> {
                        (newItem as? InfoEntityVO.WithTemplate)?.template is InfoBannerTemplateVO.Type1
                                && oldItem.id == (newItem as? InfoEntityVO.WithTemplate)?.id
                    }

                    is InfoBannerTemplateVO.Type2 -> {
                        (newItem as? InfoEntityVO.WithTemplate)?.template is InfoBannerTemplateVO.Type2
                                && oldItem.id == (newItem as? InfoEntityVO.WithTemplate)?.id
                    }

                    is InfoBannerTemplateVO.Type3 -> {
                        (newItem as? InfoEntityVO.WithTemplate)?.template is InfoBannerTemplateVO.Type3
                                && oldItem.id == (newItem as? InfoEntityVO.WithTemplate)?.id
                    }

                    is InfoBannerTemplateVO.Type4 -> {
                        (newItem as? InfoEntityVO.WithTemplate)?.template is InfoBannerTemplateVO.Type4
                                && oldItem.id == (newItem as? InfoEntityVO.WithTemplate)?.id
                    }

                    is InfoBannerTemplateVO.Type5 -> {
                        (newItem as? InfoEntityVO.WithTemplate)?.template is InfoBannerTemplateVO.Type5
                                && oldItem.id == (newItem as? InfoEntityVO.WithTemplate)?.id
                    }

                    is InfoBannerTemplateVO.Type6 -> {
                        (newItem as? InfoEntityVO.WithTemplate)?.template is InfoBannerTemplateVO.Type6
                                && oldItem.id == (newItem as? InfoEntityVO.WithTemplate)?.id
                    }

                    is InfoBannerTemplateVO.Type7 -> {
                        (newItem as? InfoEntityVO.WithTemplate)?.template is InfoBannerTemplateVO.Type7
                                && oldItem.id == (newItem as? InfoEntityVO.WithTemplate)?.id
                    }

                    is InfoBannerTemplateVO.Type9 -> {
                        (newItem as? InfoEntityVO.WithTemplate)?.template is InfoBannerTemplateVO.Type9
                                && oldItem.id == (newItem as? InfoEntityVO.WithTemplate)?.id
                    }

                    else -> {
                        // Only templates Type1 to Type7 and Type9 are handled; any other template
                        // subtype aborts the whole diff with this exception.
                        throw IllegalArgumentException("Type ${oldItem.template::class.java} is not specified for diff computation")
                    }
                }
            }

            else -> {
                // Only the old item's type is checked here; the new item's kind is checked inside
                // each branch above.
                throw IllegalArgumentException("Type ${oldItem::class.java} is not specified for diff computation")
            }
        }
    }

    /**
     * Banner and Simple entries are compared whole with equals. For WithTemplate entries, only the
     * template objects are compared, so a change elsewhere in WithTemplate does not by itself
     * trigger a rebind.
     */
    override fun areContentsTheSame(oldItem: IViewObject, newItem: IViewObject): Boolean {
        return when (oldItem) {
            is LoyaltyEntityVO.Banner -> {
                (newItem as? LoyaltyEntityVO.Banner) == oldItem
            }

            is InfoEntityVO.Simple -> {
                (newItem as? InfoEntityVO.Simple) == oldItem
            }

            is InfoEntityVO.WithTemplate -> {
                // Here a kind mismatch throws instead of returning false. Pairs that reach this
                // point have already passed areItemsTheSame, and that check already required both
                // items to be WithTemplate.
                if (newItem !is InfoEntityVO.WithTemplate) {
                    throw IllegalArgumentException("Type ${newItem::class.java} is not specified for diff computation")
                }
                // Each branch checks that the new template has the same subtype and then compares
                // the two templates with ==. For example, two Type3 templates that differ in a
                // field covered by their equals give false, and the row is rebound.
                when (oldItem.template) {
                    is InfoBannerTemplateVO.Type1 -> {
                        (newItem as InfoEntityVO.WithTemplate).template is InfoBannerTemplateVO.Type1
                                && (oldItem.template == newItem.template)
                    }

                    is InfoBannerTemplateVO.Type2 -> {
                        (newItem as InfoEntityVO.WithTemplate).template is InfoBannerTemplateVO.Type2
                                && (oldItem.template == newItem.template)
                    }

                    is InfoBannerTemplateVO.Type3 -> {
                        (newItem as InfoEntityVO.WithTemplate).template is InfoBannerTemplateVO.Type3
                                && (oldItem.template == newItem.template)
                    }

                    is InfoBannerTemplateVO.Type4 -> {
                        (newItem as InfoEntityVO.WithTemplate).template is InfoBannerTemplateVO.Type4
                                && (oldItem.template == newItem.template)
                    }

                    is InfoBannerTemplateVO.Type5 -> {
                        (newItem as InfoEntityVO.WithTemplate).template is InfoBannerTemplateVO.Type5
                                && (oldItem.template == newItem.template)
                    }

                    is InfoBannerTemplateVO.Type6 -> {
                        (newItem as InfoEntityVO.WithTemplate).template is InfoBannerTemplateVO.Type6
                                && (oldItem.template == newItem.template)
                    }

                    is InfoBannerTemplateVO.Type7 -> {
                        (newItem as InfoEntityVO.WithTemplate).template is InfoBannerTemplateVO.Type7
                                && (oldItem.template == newItem.template)
                    }

                    is InfoBannerTemplateVO.Type9 -> {
                        (newItem as InfoEntityVO.WithTemplate).template is InfoBannerTemplateVO.Type9
                                && (oldItem.template == newItem.template)
                    }

                    else -> {
                        // Unhandled template subtypes fail here in the same way as in
                        // areItemsTheSame.
                        throw IllegalArgumentException("Type ${oldItem.template::class.java} is not specified for diff computation")
                    }
                }
            }

            else -> {
                throw IllegalArgumentException("Type ${oldItem::class.java} is not specified for diff computation")
            }
        }
    }
}
