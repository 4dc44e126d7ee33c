package ru.zalvovik.mobile.paymentsdk.internal

/**
 * The status that a BaseResponse carries; ERROR means the body holds an error instead of data.
 */
internal enum class ResultStatus(val value: String) {
    ERROR("ERROR"),
}
