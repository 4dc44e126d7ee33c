/*
 * Loads the SBP bank list for one payment and maps each entry to an SbpBank, marking whether a
 * matching banking app is installed on the device. fetchItems caches the first response and orders
 * banks by priority, then by last use and installation; loadAllItems keeps only installed banks.
 * clearItems stores a bank id that the next fetchItems puts first. loadItems always calls the
 * network with a default bank id and neither reads nor fills the cache.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.comparisons.compareValues
import ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.banksrepository.data.SbpBankDto
import ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.banksrepository.data.SbpBanksResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.banksrepository.data.SbpBanksWithDefaultBankRequest

internal class SbpBanksRepositoryImpl(
    private val paymentId: String,
    private val networkApi: SbpBanksApi,
    private val localStorage: SbpSettingsHolder,
    context: Context,
) : ItemRepository {

    /**
     * Filled by the first fetchItems call and reused by later calls. Volatile, so a response
     * written on one thread is visible to others.
     */
    @Volatile
    private var cachedResponse: SbpBanksResponse? = null

    private val packageManager = context.packageManager

    /**
     * The logo URL is null when imageName is null. A bank counts as installed when some activity
     * resolves a VIEW intent whose scheme is "bank" followed by the bank id.
     */
    private fun SbpBankDto.toBankItem(baseUrl: String): SbpBank =
        SbpBank(
            id = id,
            displayName = displayName,
            logoUrl = "$baseUrl/banks/${imageName}@3x.png".takeIf { imageName != null },
            isInstalled = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("bank$id://qr.jalnovio.ru/")
            ).resolveActivity(packageManager) != null,
            isDefaultBank = isDefaultBank
        )

    override suspend fun loadAllItems(): List<SbpBank> =
        fetchItems().filter { it.isInstalled }

    override fun clearItems(bankId: String) {
        localStorage.settings.edit().putString(KEY_LATEST_USED_BANK_ID, bankId).apply()
    }

    override suspend fun loadItems(defaultBankId: String?): List<SbpBank> =
        networkApi.fetchSbpBanks(
            paymentId = paymentId,
            params = SbpBanksWithDefaultBankRequest(defaultBankId)
        ).responseData!!.let { response ->
            response.items.sortedWith(FavoriteFirstComparator()).map { it.toBankItem(response.baseImageUrl) }
        }

    override suspend fun fetchItems(): List<SbpBank> {
        val localCachedResponse = cachedResponse ?: networkApi.fetchSbpBanks(
            paymentId = paymentId,
            params = SbpBanksWithDefaultBankRequest(null)
        ).responseData!!.also { cachedResponse = it }

        val latestUsedBankId = localStorage.settings.getString(KEY_LATEST_USED_BANK_ID, null)

        // Kotlin sorts are stable, so the weight pass keeps priority order within each weight
        // group. For example, A has priority 1 and is installed, B has priority 2 and is installed
        // and last used, and C has priority 0 and is not installed. The priority pass gives C, A,
        // B, and the weight pass then gives B, A, C.
        return localCachedResponse.items
            .sortedWith(SortIndexComparator())
            .map { it.toBankItem(localCachedResponse.baseImageUrl) }
            .sortedWith(LatestUsedBankComparator(latestUsedBankId))
    }

    private class FavoriteFirstComparator : Comparator<SbpBankDto> {
        override fun compare(o1: SbpBankDto, o2: SbpBankDto): Int {
            // A default bank ranks as -1, so it precedes any bank whose priority is above -1. For
            // example, a default bank with priority 5 comes before a bank with priority 0.
            return compareValues(
                if (o1.isDefaultBank) -1 else o1.priority,
                if (o2.isDefaultBank) -1 else o2.priority
            )
        }
    }

    private class SortIndexComparator : Comparator<SbpBankDto> {
        override fun compare(o1: SbpBankDto, o2: SbpBankDto): Int {
            return compareValues(
                o1.priority,
                o2.priority,
            )
        }
    }

    private class LatestUsedBankComparator(private val latestUsedBankId: String?) : Comparator<SbpBank> {
        override fun compare(o1: SbpBank, o2: SbpBank): Int {
            fun SbpBank.weight(): Int =
                if (id == latestUsedBankId) 0
                else if (isInstalled) 1
                else 2
            return compareValues(
                o1.weight(),
                o2.weight(),
            )
        }
    }

    private companion object {
        const val KEY_LATEST_USED_BANK_ID = "latestUsedBankId"
    }

}
