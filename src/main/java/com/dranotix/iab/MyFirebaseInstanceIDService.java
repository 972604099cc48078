package com.dranotix.iab;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Firebase calls this when the instance ID token changes; the value from getToken() is logged, then
     * handed on.
     */
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        Log.d("MyFirebaseIIDService", "Refreshed token: " + refreshedToken);
        handleNewToken(refreshedToken);
    }

    private void handleNewToken(String token){
    }

}
