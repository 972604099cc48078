// Stand-in for Firebase's instance id (a messaging service, not rebuilt here).
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    static final FirebaseInstanceId instance = new FirebaseInstanceId();
    String token;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** This installation's token, made on first use. */
    public synchronized String getToken() {
        if (token == null) {
            // A local random id, whereas Firebase's token comes from its servers and can be null
            // at first.
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
