/*
 * Callback contract through which a failure is reported as plain text.
 */
package sdk.handler;

public interface IErrorHandler {
    void onError(String errorText);
}
