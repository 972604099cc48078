// Stand-in for the Play services client (a sign-in service, not rebuilt here): it connects with the
// device's first Google account.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class GoogleApiClient {
    public static final int SUCCESS = 0;
    public static final int SIGN_IN_REQUIRED = 4;

    final Context context;
    Account account;

    public GoogleApiClient(Context context) {
        this.context = context;
    }

    /** Returns SUCCESS, or SIGN_IN_REQUIRED when the device has no Google account. */
    public int connect() {
        // Connects at once and returns a code, whereas Play services' connect returns nothing and
        // reports through callbacks.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            return SIGN_IN_REQUIRED;
        }
        account = accounts[0];
        return SUCCESS;
    }

    public boolean isConnected() {
        return account != null;
    }

    public void disconnect() {
        account = null;
    }

    /** The signed-in player's account name. */
    public String getAccountName() {
        return account.name;
    }
}
