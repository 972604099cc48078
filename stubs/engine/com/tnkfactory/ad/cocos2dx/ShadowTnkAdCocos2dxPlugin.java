// Stand-in for the game's C++ engine side (not in this repository): a Robolectric shadow that
// implements the Tnk plugin's native sendMessage by recording it in ShadowMafActivity.calls.
package com.tnkfactory.ad.cocos2dx;

import com.dranotix.iab.ShadowMafActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TnkAdCocos2dxPlugin.class)
public class ShadowTnkAdCocos2dxPlugin {
    @Implementation
    protected static void sendMessage(int messageType, int callbackId, String jsonParam) {
        ShadowMafActivity.record("sendMessage", messageType, callbackId, jsonParam);
    }
}
