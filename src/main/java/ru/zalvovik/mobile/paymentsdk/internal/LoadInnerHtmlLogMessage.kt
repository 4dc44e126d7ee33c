/*
 * Lambda that returns the log text for inserting inner HTML and turning on form autosubmit.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal val LoadInnerHtmlLogMessage = {
    "loadInnerHtml: inserting innerHtml. Setting autosubmitFormsOnPageLoaded to true"
}
