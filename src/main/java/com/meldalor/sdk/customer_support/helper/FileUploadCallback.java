package com.meldalor.sdk.customer_support.helper;

/**
 * Callback for file uploads of a customer-support form; the ticket form screen passes one to its view model.
 */
public interface FileUploadCallback {
}
