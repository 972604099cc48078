// Stand-in for Firebase's message type (a messaging service, not rebuilt here).
package com.google.firebase.messaging;

/**
 * Holds nothing here, whereas Firebase's message carries its sender and data.
 */
public class RemoteMessage {
}
