// Stand-in for the LiveTex mobile SDK's dialog notification callback (its sdk.handler package, of
// which the tree holds IErrorHandler and the sdk.models types; the SDK is served by no reachable
// registry): only the callbacks that the app implements.
package sdk.handler;

import sdk.models.LTDialogState;
import sdk.models.LTFileMessage;
import sdk.models.LTHoldMessage;
import sdk.models.LTTextMessage;
import sdk.models.LTTypingMessage;

public interface INotificationDialogHandler extends IErrorHandler {

    void receiveTextMessage(LTTextMessage message);

    void receiveFileMessage(LTFileMessage message);

    void receiveTypingMessage(LTTypingMessage message);

    void receiveHoldMessage(LTHoldMessage message);

    void updateDialogState(LTDialogState dialogState);
}
