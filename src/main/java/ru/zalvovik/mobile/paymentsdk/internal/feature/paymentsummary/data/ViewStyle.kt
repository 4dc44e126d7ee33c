/*
 * Lists the payment method styles, each decoded from the snake_case string in its SerialName. Each
 * type argument repeats that same string. With kotlinx serialization, a string that matches no
 * entry makes decoding throw rather than fall back to a default entry.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ViewStyle(type: String) {
    @SerialName("alfa_click")
    ALFA_CLICK("alfa_click"),

    @SerialName("bank_account")
    BANK_ACCOUNT("bank_account"),

    @SerialName("card")
    CARD("card"),

    @SerialName("google_pay")
    GOOGLE_PAY("google_pay"),

    @SerialName("mir_pay")
    MIR_PAY("mir_pay"),

    @SerialName("mobile_input")
    MOBILE_INPUT("mobile_input"),

    /**
     * The serial string here differs from the entry name, so this entry is encoded and decoded as
     * "white_label_withdrawal_purchase" and never as "mobile_purchase".
     */
    @SerialName("white_label_withdrawal_purchase")
    MOBILE_PURCHASE("white_label_withdrawal_purchase"),

    @SerialName("other_savable")
    OTHER_SAVABLE("other_savable"),

    @SerialName("sber_pay")
    SBERPAY("sber_pay"),

    @SerialName("sbp")
    SBP("sbp"),

    @SerialName("sbp_wallet_refill")
    SBP_WALLET_REFILL("sbp_wallet_refill"),

    @SerialName("sbp_wallet_withdrawal_c2c")
    SBP_WALLET_WITHDRAWAL_C2C("sbp_wallet_withdrawal_c2c"),

    @SerialName("sbp_white_label_refill")
    SBP_WHITE_LABEL_REFILL("sbp_white_label_refill"),

    @SerialName("sbp_white_label_withdrawal")
    SBP_WHITE_LABEL_WITHDRAWAL("sbp_white_label_withdrawal"),

    @SerialName("tinkoff_pay")
    TINKOFF_PAY("tinkoff_pay"),

    @SerialName("qiwi")
    QIWI("qiwi"),

    @SerialName("wallet")
    WALLET("wallet"),

    @SerialName("ym")
    YM("ym")
}
