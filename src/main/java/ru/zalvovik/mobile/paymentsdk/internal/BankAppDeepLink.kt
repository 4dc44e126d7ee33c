package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Создание intent для открытия приложения банка по deeplink.
 *
 * @param bankId id банка, к примеру bank<bankId>://
 * @param universalLink универсальная ссылка, из которой берётся часть deeplink после схемы
 *
 */
internal class BankAppDeepLink(
    bankId: String,
    universalLink: String
) : ActivityIntentProvider {

    // deeplink: из универсальной ссылки убирается https:// и подставляется схема bank<bankId>://
    private val deepLinkUri = "bank$bankId://${universalLink.replace("https://", "")}"

    override fun createIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUri))
    }
}
