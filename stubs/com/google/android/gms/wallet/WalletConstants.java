// Stand-in for Google Pay's WalletConstants (com.google.android.gms:play-services-wallet, served only by
// Google's repository): the environments the app chooses from.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
