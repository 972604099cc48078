// Stand-in for the billing client's result type (the billing service is not rebuilt here).
package com.android.a;

/**
 * A billing call's result: response 0 is success, anything else a failure.
 */
public class IabResult {
    final int response;
    final String message;

    IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        // Shows the raw response code, not the helper's text description of it.
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
