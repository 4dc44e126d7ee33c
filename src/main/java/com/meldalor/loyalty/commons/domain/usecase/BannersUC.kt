/*
 * Filters the loyalty controllers' streams down to info entities and banners that can be shown,
 * and publishes each filtered list into a BehaviorRelay. The two get...Stream Completables push
 * into the relays only while they are subscribed. A caller must subscribe to them before
 * rxInfoEntities and rxLoyaltyEntities move past their initial empty lists.
 */
package com.meldalor.loyalty.commons.domain.usecase

import com.meldalor.loyalty.api.domain.data.InfoEntity
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.commons.domain.controller.IInfoEntitiesController
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import javax.inject.Inject

class BannersUC @Inject constructor(
    private val infoEntitiesController: IInfoEntitiesController,
    private val loyaltyController: ILoyaltyController
) : IBannersUC {

    override fun acceptLoyaltyBannersTrackingEnabled(isEnabled: Boolean) {
        loyaltyController.acceptTrackingEnabled(isEnabled)
    }

    /**
     * Starts with an empty list, so observers get a value before the stream is subscribed, and
     * afterwards they get the latest filtered list.
     */
    override val rxInfoEntities: BehaviorRelay<List<InfoEntity>> = BehaviorRelay.createDefault(emptyList())

    override fun getInfoEntitiesStream(): Completable {
        return infoEntitiesController
            .infoEntities
            .map {
                // A Simple entity needs both clickUrl and imageUrl non-blank. A WithTemplate
                // entity needs a non-blank template clickUrl plus at least one of imageUrl,
                // buttonText or title, so a template with only a title and a clickUrl passes.
                it.filter { infoEntity ->
                    when (infoEntity) {
                        is InfoEntity.Simple ->
                            !infoEntity.clickUrl.isNullOrBlank() && !infoEntity.imageUrl.isNullOrBlank()
                        is InfoEntity.WithTemplate ->
                            !(infoEntity.template.imageUrl.isNullOrBlank()
                                    && infoEntity.template.buttonText.isNullOrBlank()
                                    && infoEntity.template.title.isNullOrBlank()) &&
                                    !infoEntity.template.clickUrl.isNullOrBlank()
                    }
                }
            }
            .doOnNext { rxInfoEntities.accept(it) }
            .ignoreElements()
    }

    override val rxLoyaltyEntities: BehaviorRelay<List<LoyaltyEntity.Banner>> =
        BehaviorRelay.createDefault(emptyList())

    /**
     * A banner passes with a non-blank caption and either a non-empty url or a non-blank clickUrl;
     * url is checked with isNotEmpty, so a whitespace-only url still counts.
     */
    override fun getLoyaltyEntitiesStream(): Completable =
        loyaltyController
            .loyaltyEntitiesStream
            .map { entities ->
                entities.filterIsInstance<LoyaltyEntity.Banner>().filter {
                    (it.url.isNotEmpty() || !it.clickUrl.isNullOrBlank()) && !it.caption.isNullOrBlank()
                }
            }
            .doOnNext { rxLoyaltyEntities.accept(it) }
            .ignoreElements()
}
