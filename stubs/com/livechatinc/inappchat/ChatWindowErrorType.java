// Stand-in for the LiveChat in-app chat window (com.livechatinc.inappchat), which Maven Central does
// not serve; only the members that the app calls. No chat service is reached.
package com.livechatinc.inappchat;

public enum ChatWindowErrorType {
    WebViewClient, NoNetworkConnection, InitialConfiguration, Console, WebViewClientError
}
