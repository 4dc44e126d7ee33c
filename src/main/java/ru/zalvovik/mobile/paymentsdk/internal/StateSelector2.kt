/*
 * Function object reading the current state of an announcements store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object StateSelector2 : (AnnouncementsStore) -> AnnouncementsStore.AnnouncementsState {

    override fun invoke(storeLocal: AnnouncementsStore) = storeLocal.state

}
