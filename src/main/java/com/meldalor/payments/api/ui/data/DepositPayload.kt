package com.meldalor.payments.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.form.impl.fon.sdklegacy.model.Form

/**
 * Полезная нагрузка для экрана "Пополнение счета".
 */
data class DepositPayload(
    /**
     * Источник транзакции.
     */

    val form: Form?,
    /**
     * Модель для работы с данными веб вью.
     */
    val webViewType: String?,
    /**
     * ID платежного сервиса, выбранного по умолчанию.
     */
    val defaultDepositFacilityID: String?,
    /**
     * ID заранее заданного оффера.
     */
    val defaultOfferID: String?,
    /**
     * Экран, с которого перешли на процесс платежа.
     */
    val fromScreen: PaymentPayload.DepositFromScreen,
    /**
    * Класс экрана, на который переходим
    */
    val screenName: ScreenKind = ScreenKind.DEPOSIT
) : Parcelable {
    /**
     * No file descriptors are written, so there are no special contents flags.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The form is written first and read back with this class's class loader, which must be
        // able to load the Form class.
        out.writeParcelable(form, flags)
        out.writeString(webViewType)
        out.writeString(defaultDepositFacilityID)
        out.writeString(defaultOfferID)
        // Enums go in as their names and come back through valueOf, so renaming a constant breaks
        // parcels written before the rename, and an unknown name throws.
        out.writeString(fromScreen.name)
        out.writeString(screenName.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DepositPayload> {
            // Read order must match writeToParcel: form, three strings, then the two enum names.
            override fun createFromParcel(parcel: Parcel) = DepositPayload(
                parcel.readParcelable(DepositPayload::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                PaymentPayload.DepositFromScreen.valueOf(parcel.readString()!!),
                ScreenKind.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<DepositPayload>(size)
        }
    }
}
