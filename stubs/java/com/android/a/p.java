// Stand-in for the billing client's result type (the billing service is not rebuilt here).
package com.android.a;

/**
 * A billing call's result: response 0 is success, anything else a failure.
 */
public class p {
    final int response;
    final String message;

    p(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean b() {
        return response == 0;
    }

    public boolean c() {
        return !b();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
