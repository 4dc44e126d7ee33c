/*
 * Builds the footer state for one screen. Each time the locale's language changes, it fetches the
 * footer again. It then combines that footer with the user's expand or collapse choice, the screen
 * kind from the saved payload and the app config into a FooterState, which is mapped to a FooterVO
 * for the UI. Roll clicks feed selectedFooterType, and its latest value overrides the footer type
 * taken from config.
 */
package com.solrerix.ui.footer.impl

import androidx.lifecycle.SavedStateHandle
import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.ext.resultOrNull
import com.solrerix.core.common.ext.toOptional
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.domain.footer.api.IGetFooterUC
import com.solrerix.domain.footer.model.Footer
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.mvvm.BaseVMDelegateV2
import com.solrerix.ui.core.mvvm.ViewModelScopes
import com.solrerix.ui.core.routing.IRouterV2
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.FooterType
import com.solrerix.ui.footer.api.IFooterStateToFooterVOMapper
import com.solrerix.ui.footer.api.IFooterVMDelegate
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.navigation.api.screen.BaseScreenPayload
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

class FooterVMDelegate @Inject constructor(
    router: IRouterV2,
    scopes: ViewModelScopes,
    savedStateHandle: SavedStateHandle,
    private val localeRepository: ILocaleRepository,
    internal val getFooterUC: IGetFooterUC,
    internal val getAppConfigUC: IGetAppConfigUC,
    private val footerVOMapper: IFooterStateToFooterVOMapper,
    private val imageUrlFormatter: IImageUrlFormatter,
) : BaseVMDelegateV2(router, scopes), IFooterVMDelegate {
    /**
     * The payload must already be stored under the "payload" key when the delegate is constructed;
     * if it is absent, construction fails with an exception.
     */
    internal val footerBasePayload: BaseScreenPayload = savedStateHandle.get<BaseScreenPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${BaseScreenPayload::class.java.canonicalName} missing")

    /**
     * Stays None until the first roll click; while it is None, the footer type comes from the app
     * config.
     */
    internal val selectedFooterType = MutableStateFlow<Optional<FooterType>>(None)

    override val footerState = MutableStateFlow<FooterState>(FooterState.Disabled)
    /**
     * Recomputed on every footerState change; the mapper's result may be null.
     */
    override val footerVO: Flow<FooterVO?> = footerState.map { footerVOMapper.map(it) }

    override fun onFooterRollClick(isExpand: Boolean) {
        launch {
            // Emitting here re-runs the inner collect in init, so a new state is built with the
            // chosen type while the last footer result is kept.
            selectedFooterType.emit((if (isExpand) FooterType.EXPANDED else FooterType.COLLAPSED).toOptional())
        }
    }

    init {
        // distinctUntilChanged means only a change of language triggers a refetch. transformLatest
        // cancels the previous collector of selectedFooterType whenever a new footer result
        // arrives. Because a StateFlow hands its current value to each new collector, every footer
        // result yields a state at once. The app config is read again on every emission.
        launch {
            localeRepository.locale
                .map { it.language }
                .distinctUntilChanged()
                .map { getFooterUC() }
                .transformLatest { footerResult ->
                    selectedFooterType.collect {
                        emit(
                            mapFooterState(
                                footer = footerResult.resultOrNull?.toNullable(),
                                selectedFooterType = it.toNullable(),
                                screenKind = footerBasePayload.screenName,
                                appConfig = getAppConfigUC()
                            )
                        )
                    }
                }
                .collect(footerState)
        }
    }

    private fun mapFooterState(
        footer: Footer?,
        selectedFooterType: FooterType?,
        screenKind: ScreenKind,
        appConfig: AppConfig
    ): FooterState {
        // A failed or empty footer result arrives here as null and hides the footer.
        if (footer == null) return FooterState.Disabled
        // A per-screen override is matched by name, ignoring case, so an entry "main" matches
        // screen kind MAIN. With no customFooters or no match, the global footer type is used.
        val customFooterType =
            appConfig.footer.customFooters?.firstOrNull {
                it.screen.lowercase() == screenKind.name.lowercase()
            }?.type ?: appConfig.footer.type

        // Logos whose formatted URL comes back null are dropped from the list.
        val logoUrlList = footer.logoUrlList.mapNotNull {
            imageUrlFormatter.format(appConfig.staticUrl, it)?.fullUrl
        }

        /**
         * Как аналыг AppConfig.FooterType возьмем простое строковое значение из [FooterType.value].
         * То есть хардкодить название не нужно, настроится по значениям enum'а
         */
        if (customFooterType !in FooterType.values().map { it.value }) {
            // An unknown type hides the footer even when the user has already selected a type.
            Timber.e(IllegalStateException("Unsupported footer type: $customFooterType"))
            return FooterState.Disabled
        }

        /** Проверяем корректность данных от бэка */
        if (footer.phone.isBlank() &&
            footer.email.isBlank() &&
            footer.column1Links.isNullOrEmpty() &&
            footer.column2Links.isNullOrEmpty() &&
            footer.age.isBlank() &&
            footer.infoAge.isBlank() &&
            footer.licenseInfo.isBlank() &&
            logoUrlList.isEmpty()
        ) {
            // When every checked field is blank or empty, there is nothing to show; contactsInfo
            // is not part of this check.
            return FooterState.Disabled
        }
        // The user's selection wins; otherwise the type is converted from the config string, which
        // is known here to match a FooterType value.
        return FooterState.Enabled(
            footerType = selectedFooterType ?: FooterType.fromValue(customFooterType),
            phone = footer.phone,
            email = footer.email,
            contactsInfo = footer.contactsInfo,
            column1Links = footer.column1Links,
            column2Links = footer.column2Links,
            age = footer.age,
            infoAge = footer.infoAge,
            licenseInfo = footer.licenseInfo,
            domainBaseUrl = appConfig.siteBaseUrl,
            originBaseUrl = appConfig.staticUrl,
            logoUrlList = logoUrlList,
        )
    }
}
