/*
 * Drives the contacts screen: on creation it tags the screen, re-reads the support alert on each
 * locale emission, loads the footer content entry and builds the account-number alert from the
 * session and profile watchers. Loading turns the first entry's "socials" and "support" lists into
 * sorted button view objects separated by dividers, picking dark or regular icons by the current
 * theme, and posts Loading, Error or Loaded into state. Both Rx subscriptions are added to the
 * scope's on-clear disposables. Footer behaviour is delegated to the injected footer delegate.
 */
package com.meldalor.feature.contacts.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.impl.fon.ui.theme.AppTheme
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.contacts.impl.R
import com.meldalor.feature.contacts.impl.ui.widget.SocialsButtonVO
import com.meldalor.feature.contacts.impl.ui.widget.SupportButtonVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * ViewModel экрана «Контакты»
 */
class ContactsViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val profileController: IProfileController,
    private val sessionController: ISessionController,
    private val contentRepository: IContentRepositoryRx,
    private val localeManager: ILocaleManager,
    private val themeManager: IThemeManager,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val imageUrlFormatter: IImageUrlFormatter,
    private val footerVMDelegate: IFooterVMDelegate
) : BaseViewModel(scopesProvider, schedulersProvider), IContactsViewModel, IFooterVMDelegate by footerVMDelegate {

    /**
     * Starts as Loading, so an observer attached before the first result sees the loading state
     * instead of no value.
     */
    override val state: MutableLiveData<ContactsState> = MutableLiveData(ContactsState.Loading)

    /**
     * Has no initial value; it is filled synchronously by createAccountNumberAlertVO at the end of
     * init.
     */
    override val accountNumberAlertWidgetState: MutableLiveData<AlertWidgetState> = MutableLiveData()

    /**
     * Carries None when there is no valid, non-empty alert text, so the view can hide the alert.
     */
    override val supportAlert: MutableLiveData<Optional<AlertVO>> = MutableLiveData()

    /**
     * Order matters: the screen kind is set before any data work, and the content request starts
     * before the account alert is built.
     */
    init {
        setScreen(ScreenKind.CONTACT_CENTER_CONTACTS)

        // Each locale emission re-reads the support alert, so its text follows the active
        // language.
        localeManager
            .rxLocale
            .subscribe { retrieveSupportAlert() }
            .addTo(scopesProvider.onClearDisposables)
        // The same entry point is used for the first load and for retry from the view.
        onLoadDataClick()

        createAccountNumberAlertVO()
    }

    override fun onLoadDataClick() {
        // Null when no theme of this app variant has the current id; then the dark branch below
        // never matches and the regular icon is used whenever it exists.
        val theme = AppTheme.getAllThemes(appMetaInfo.appVariant).firstOrNull { it.id == themeManager.themeId }
        // doOnSubscribe posts Loading on every call, so a retry resets an Error state before the
        // new request runs.
        contentRepository
            .getEntries("Content.Footer")
            .observeOn(schedulersProvider.uiScheduler)
            .subscribeOn(schedulersProvider.ioScheduler)
            .doOnSubscribe { state.postValue(ContactsState.Loading) }
            .subscribe { dataInstance, throwable ->
                when {
                    // Stream failure: the description is wrapped in a callback, so it is computed
                    // when the view reads it.
                    throwable != null -> {
                        val errorData = ErrorData.fromException(throwable)
                        state.postValue(ContactsState.Error(IStringVO.Callback(errorData::getUiDescription)))
                    }
                    // The repository answered but reported its own error, which already carries a
                    // UI description.
                    dataInstance is FallibleInstance.Error -> {
                        val errorData = dataInstance.errorData
                        state.postValue(ContactsState.Error(errorData.getUiDescription()))
                    }
                    dataInstance is FallibleInstance.Success -> {
                        val data = dataInstance.instance
                        // Only the first entry is read; "socials" must be present, while a missing
                        // "support" key yields an empty list.
                        val socials = data[0].content.getValue("socials") as List<Map<String, Any?>>
                        val support = if (data[0].content.containsKey("support")) data[0].content.getValue("support") as List<Map<String, Any?>> else listOf<Map<String, Any?>>()
                        // sortOrder is parsed through toString().toInt(), missing values count as
                        // 0; orders "2", none, "1" give none, "1", "2". The sort is stable for
                        // equal keys.
                        val contactsSocial = socials
                            .sortedBy { it["sortOrder"]?.toString()?.toInt() ?: 0 }
                            .map { item ->
                                val entry = ContentEntry("Content.Service.FooterIcon", (item["object"] as Map<String, Any>))
                                // Both icon URLs are resolved against the static host; each is
                                // null when the formatter gives no result.
                                val iconUrlDarkTheme = imageUrlFormatter.format(appFeatures.staticUrl, entry.getString("iconUrlDarkTheme"))?.fullUrl
                                val iconUrl = imageUrlFormatter.format(appFeatures.staticUrl, entry.getString("iconUrl"))?.fullUrl

                                // Example: under FonDark an item with only a regular icon yields
                                // no button; under Fon2DROTS without a dark icon it falls through
                                // to the regular icon because that theme is not FonDark.
                                val button = when {
                                    iconUrlDarkTheme != null && (theme == AppTheme.FonDark || theme == AppTheme.Fon2DROTS) -> {
                                        SocialsButtonVO(
                                            id = item.toString(),
                                            image = IImageVO.Url(iconUrlDarkTheme),
                                            url = entry.getString("url")
                                        )
                                    }
                                    iconUrl != null && theme != AppTheme.FonDark -> {
                                        SocialsButtonVO(
                                            id = item.toString(),
                                            image = IImageVO.Url(iconUrl),
                                            url = entry.getString("url")
                                        )
                                    }
                                    else -> null
                                }
                                // Divider after every button except the last entry of the list
                                listOf<IViewObject?>(
                                    button,
                                    if (button != null && socials.last() != item) {
                                        // The id is "div_" plus the button's string form, so it
                                        // cannot collide with the button's own id.
                                        DividerVO.Vertical(
                                            id = "div_$button",
                                            width = ISizeVO.Dip(8)
                                        )
                                    } else {
                                        // Null slots are dropped by filterNotNull, so items
                                        // without a button add neither a button nor a divider.
                                        null
                                    }
                                )
                            }.flatten().filterNotNull()

                        // Support items follow the same sorting and icon rules as socials but also
                        // carry the "caption" text and are separated by horizontal dividers.
                        val contactsSupport = support
                            .sortedBy { it["sortOrder"]?.toString()?.toInt() ?: 0 }
                            .map { item ->
                                val entry = ContentEntry("Content.Service.FooterIcon", (item["object"] as Map<String, Any>))
                                val iconUrlDarkTheme = imageUrlFormatter.format(appFeatures.staticUrl, entry.getString("iconUrlDarkTheme"))?.fullUrl
                                val iconUrl = imageUrlFormatter.format(appFeatures.staticUrl, entry.getString("iconUrl"))?.fullUrl

                                val button = when {
                                    iconUrlDarkTheme != null && (theme == AppTheme.FonDark || theme == AppTheme.Fon2DROTS) -> {
                                        SupportButtonVO(
                                            id = item.toString(),
                                            image = IImageVO.Url(iconUrlDarkTheme),
                                            text = entry.getString("caption").asVO(),
                                            url = entry.getString("url")
                                        )
                                    }
                                    iconUrl != null && theme != AppTheme.FonDark -> {
                                        SupportButtonVO(
                                            id = item.toString(),
                                            image = IImageVO.Url(iconUrl),
                                            text = entry.getString("caption").asVO(),
                                            url = entry.getString("url")
                                        )
                                    }
                                    else -> null
                                }
                                listOf<IViewObject?>(
                                    button,
                                    if (button != null && support.last() != item) {
                                        // Horizontal 8 dp spacer between stacked support buttons.
                                        DividerVO.Horizontal(
                                            id = "div_$button",
                                            height = ISizeVO.Dip(8)
                                        )
                                    } else {
                                        null
                                    }
                                )
                            }.flatten().filterNotNull()

                        // Loaded is posted only after both lists have been built, so the view gets
                        // socials and support together.
                        state.postValue(
                            ContactsState.Loaded(
                                data = ContactsData(
                                    socials = contactsSocial,
                                    support = contactsSupport
                                )
                            )
                        )
                    }
                }
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Reads the prepared "supportAlert" setting synchronously; an absent, invalid or empty entry
     * leads to None.
     */
    private fun retrieveSupportAlert() {
        val alertText = contentRepository
            .getPreparedEntryByAlias("supportAlert", "Content.Setting")
            ?.takeIf { it.isValid }
            ?.getOptionalString()
            ?.takeIf { it.isNotEmpty() }

        // The text is captured in a callback so the alert view reads the already resolved string.
        val alertVO = alertText?.let { text ->
            AlertVO.Default(
                id = "supportAlert",
                headerText = null,
                mainText = ICharSequenceVO.Callback { text },
                buttonText = null,
                icon = null
            )
        }
        // toOptional wraps a null alert as None.
        supportAlert.postValue(alertVO.toOptional())
    }

    /**
     * Session and profile state are read once here; nothing shown in this class rebuilds this
     * alert later.
     */
    private fun createAccountNumberAlertVO() {
        val signedIn = sessionController.watcher.isSignedIn

        val clientId = profileController.watcher.clientId

        val clientIdText = clientId?.toString()

        // An absent client id becomes an empty string in the widget state.
        val clientIdString = clientIdText ?: ""

        // The copy action is offered only when there is a client id to copy.
        val actionText = if (clientIdText.isNullOrEmpty()) {
            null
        } else {
            IStringVO.Resource(R.string.action_copy)
        }
        val alertMessage =
            if (clientIdText.isNullOrEmpty()) {
                null
            } else {
                // Combines the request message with the client id as a separate plain string.
                ClientIdAlertCharSequenceVO(
                    mainMessage = IStringVO.Resource(R.string.contacts_section_contacts_info_banner_client_id_request),
                    clientId = IStringVO.Plain(clientIdText)
                )
            }
        // The alert is built even without a client id; then mainText and buttonText are both null
        // and clientIdString is "".
        val alertVO = AlertVO.Default(
            id = "account_number_alert",
            headerText = null,
            mainText = alertMessage,
            buttonText = actionText,
            icon = null
        )
        // setValue is synchronous and, by the LiveData rule, must run on the main thread, unlike
        // the postValue calls above.
        accountNumberAlertWidgetState.value = AlertWidgetState(
            signedIn,
            clientIdString,
            alertVO
        )
    }
}
