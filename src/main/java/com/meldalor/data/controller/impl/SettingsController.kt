/*
 * Wraps app settings as lazily built ObservableAccessor objects whose getters read a backing store
 * and fall back to a default when nothing is stored, and whose setters write values back.
 * Bet-change settings go through Local, the rest through Storage instances. Bet-sell approval is a
 * read-modify-write through the bet-sell accessor, and subcategory filter accessors are built per
 * discipline id and cached.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.DefaultObservableAccessor
import com.meldalor.data.ObservableAccessor
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.dto.AbstractSettingDTO
import com.meldalor.data.dto.AbstractSettingDTO.DowngradeAcknowledgeSettings
import com.meldalor.data.dto.AbstractSettingDTO.TopEventsVisibility
import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.data.settings.FavoriteBetsSettings
import com.meldalor.data.settings.SubcategoryFilterSettings
import com.meldalor.data.storage.impl.Storage
import com.meldalor.sdk.Local
import com.meldalor.sdk.bet.BetChangeSettings

import java.util.HashMap
import java.util.HashSet

class SettingsController(
    internal val local: Local,
    private val subcategoryFilterStorage: Storage<SubcategoryFilterSettings>,
    internal val favoriteBetsStorage: Storage<FavoriteBetsSettings>,
    internal val betSellStorage: Storage<BetSellSettingDTO>,
    internal val settingsStorage: Storage<AbstractSettingDTO>
) : ISettingsController {

    /**
     * Filled by subcategoryVisibilitySettings, so repeated calls with one discipline id share one
     * accessor.
     */
    private val subcategoryFilterAccessors = HashMap<Int, ObservableAccessor<SubcategoryFilterSettings>>()

    override val favoriteBetsSettings: ObservableAccessor<FavoriteBetsSettings> by lazy {
        // The setter erases the store before adding, so the new value is left as its only item.
        DefaultObservableAccessor(
            getter = { favoriteBetsStorage.readItem("favouriteBets") ?: FavoriteBetsSettings.DEFAULT },
            setter = {
                favoriteBetsStorage.erase()
                favoriteBetsStorage.addItem(it)
            })
    }

    override val betChangeSettings: ObservableAccessor<BetChangeSettings> by lazy {
        DefaultObservableAccessor(
            getter = (local::betChangeSettings),
            setter = (local::saveBetChangeSettings)

        )
    }

    override val betSellSettings: ObservableAccessor<BetSellSettingDTO> by lazy {
        // Written as a one-element list; the getter takes the first item, or DEFAULT when the
        // store is empty.
        DefaultObservableAccessor(
            getter = { betSellStorage.readAll().firstOrNull() ?: BetSellSettingDTO.DEFAULT },
            setter = { it: BetSellSettingDTO ->
                betSellStorage.setCollection(listOf(it))
            }
        )
    }

    /**
     * The accessor comes from the initializer object passed to lazy; the GDPR getter and setter
     * classes reach settingsStorage through this controller.
     */
    override val showGDPR: ObservableAccessor<AbstractSettingDTO.GDPRSetting> by lazy(SettingsControllerShowGDPRClosure2(this))

    override val showTopEvents: ObservableAccessor<TopEventsVisibility> by lazy(SettingsControllerShowTopEventsClosure2(this))

    override val downgradeAcknowledge: ObservableAccessor<DowngradeAcknowledgeSettings> by lazy {
        // settingsStorage holds mixed AbstractSettingDTO subtypes, so the getter keeps only
        // DowngradeAcknowledgeSettings, takes the first, else default().
        DefaultObservableAccessor(
            getter = {
                settingsStorage.readAll().filterIsInstance<DowngradeAcknowledgeSettings>().firstOrNull() ?: DowngradeAcknowledgeSettings.default()
            },
            setter = { it: DowngradeAcknowledgeSettings ->
                settingsStorage.updateItem(it)
            }
        )
    }

    override val isBetSellApproved: Boolean
        get() = betSellSettings.get().approved

    override fun approveSell() {
        // The DTO from get is changed in place and then passed to set; without set the flag never
        // reaches betSellStorage.
        val dto = betSellSettings.get()
        dto.approved = true
        betSellSettings.set(dto)
    }

    override fun subcategoryVisibilitySettings(disciplineId: Int): ObservableAccessor<SubcategoryFilterSettings> {
        // A missing entry yields fresh settings with an empty set; for example, id 7 reads key
        // "7".
        return subcategoryFilterAccessors.getOrPut(disciplineId) {
            DefaultObservableAccessor(
                getter = { subcategoryFilterStorage.readItem(disciplineId.toString()) ?: SubcategoryFilterSettings(disciplineId, HashSet()) },
                setter = {
                    subcategoryFilterStorage.updateItem(it)
                }
            )
        }
    }

}
