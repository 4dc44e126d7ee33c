/*
 * Sorts a set of translation provider ids into flags and id subsets, and passes that set between
 * Android components as a Parcelable. The init block classifies each id once, when the object is
 * built. The derived getters then read those flags and behave differently when
 * DebugConfig.mockAudioTranslations is on. Only the providers set is written to a parcel, so
 * CREATOR rebuilds every flag by running the same classification again.
 */
package com.meldalor.core.sportbook.api.event

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.DebugConfig

data class TranslationInfo(
    val providers: Set<Int>
) : Parcelable {

    var webProviderIds: Set<Int>
        private set
    var unknownProviderIds: Set<Int>
        private set

    var hasUnknownProvider: Boolean = false
        private set

    var hasWebProvider: Boolean = false
        private set

    var hasMatchCenterStream: Boolean = false
        private set

    private var hasAudioProvider: Boolean = false

    private var hasRadioProvider: Boolean = false

    /**
     * Each id sets at most one flag, and ids that match no constant go into unknownProviderIds;
     * for example, providers {5, 13, 99} sets the radio and audio flags and gives unknown {99}.
     */
    init {
        webProviderIds = emptySet()
        unknownProviderIds = emptySet()

        val webIds = mutableSetOf<Int>()
        val unknownIds = mutableSetOf<Int>()

        providers.forEach {
            when (it) {
                AUDIO_TRANSLATION_PROVIDER_ID -> {
                    hasAudioProvider = true
                }

                WEB_TRANSLATION_PROVIDER_ID_7 -> {
                    webIds.add(WEB_TRANSLATION_PROVIDER_ID_7)
                    hasWebProvider = true
                }

                WEB_TRANSLATION_PROVIDER_ID_15 -> {
                    webIds.add(WEB_TRANSLATION_PROVIDER_ID_15)
                    hasWebProvider = true
                }

                MATCH_CENTER_PROVIDER_ID -> {
                    hasMatchCenterStream = true
                }

                RADIO_PROVIDER_ID -> {
                    hasRadioProvider = true
                }

                else -> {
                    unknownIds.add(it)
                    hasUnknownProvider = true
                }
            }
        }

        webProviderIds = webIds
        unknownProviderIds = unknownIds
    }

    /**
     * True for web ids 7 or 15 or for any unrecognised id; match-center, audio and radio ids alone
     * leave it false.
     */
    val hasVideoStream: Boolean
        get() = hasUnknownProvider || hasWebProvider

    // With mocked audio translations, any unknown provider counts as an audio stream
    val hasAudioStream: Boolean
        get() = if (DebugConfig.mockAudioTranslations) {
            hasUnknownProvider
        } else {
            hasAudioProvider
        }

    /**
     * In mock mode this is the first unknown id in set iteration order, or null if there is none;
     * otherwise it is always 13, whatever hasAudioStream says.
     */
    val audioTranslationId: Int?
        get() = if (DebugConfig.mockAudioTranslations) {
            unknownProviderIds.firstOrNull()
        } else {
            AUDIO_TRANSLATION_PROVIDER_ID
        }

    override fun describeContents(): Int = 0

    /**
     * Writes the count and then each id; createFromParcel reads them back in the same order, so
     * the two methods must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(providers.size)
        providers.forEach { writeInt(it) }
    }

    companion object {

        const val WEB_TRANSLATION_PROVIDER_ID_15 = 15

        const val WEB_TRANSLATION_PROVIDER_ID_7 = 7

        const val MATCH_CENTER_PROVIDER_ID = 6

        const val AUDIO_TRANSLATION_PROVIDER_ID = 13

        const val RADIO_PROVIDER_ID = 5

        @JvmField
        val CREATOR: Parcelable.Creator<TranslationInfo> = object : Parcelable.Creator<TranslationInfo> {

            override fun createFromParcel(parcel: Parcel): TranslationInfo {
                val providersCount = parcel.readInt()
                val providers = mutableSetOf<Int>()

                repeat(providersCount) {
                    providers.add(parcel.readInt())
                }

                return TranslationInfo(providers)
            }

            override fun newArray(size: Int): Array<TranslationInfo?> = arrayOfNulls(size)
        }
    }
}
