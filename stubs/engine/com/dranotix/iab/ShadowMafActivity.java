// Stand-in for the game's C++ engine side (not in this repository): a Robolectric shadow that
// implements MafActivity's native callbacks by recording each call in `calls` and printing it.
package com.dranotix.iab;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(MafActivity.class)
public class ShadowMafActivity extends ShadowActivity {
    /** Every native call, in order, as name(arg, arg, ...). */
    public static final List<String> calls = new ArrayList<>();

    public static void record(String name, Object... args) {
        List<String> shown = new ArrayList<>();
        for (Object arg : args) {
            shown.add(arg instanceof Object[] ? Arrays.toString((Object[]) arg) : String.valueOf(arg));
        }
        String call = name + "(" + String.join(", ", shown) + ")";
        calls.add(call);
        System.out.println(call);
    }

    @Implementation
    protected static void NativeResultCB(int code, String purchaseData, String signature) {
        record("NativeResultCB", code, purchaseData, signature);
    }

    @Implementation
    protected static void NativeApplovinAdsCB(int result) {
        record("NativeApplovinAdsCB", result);
    }

    @Implementation
    protected static void NativeUnityAdsCB(int result) {
        record("NativeUnityAdsCB", result);
    }

    @Implementation
    protected static void NativeNasAdsCB(int result) {
        record("NativeNasAdsCB", result);
    }

    @Implementation
    protected static void NativeNasSetPoint(int point) {
        record("NativeNasSetPoint", point);
    }

    @Implementation
    protected static void NativeOwnedItemsCB(String[] skus) {
        record("NativeOwnedItemsCB", (Object) skus);
    }
}
