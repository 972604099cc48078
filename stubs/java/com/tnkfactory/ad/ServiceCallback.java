// Stand-in for the Tnk ad SDK's result callback (an ad service, not rebuilt here).
package com.tnkfactory.ad;

import android.content.Context;

public abstract class ServiceCallback {
    public abstract void onReturn(Context context, Object result);
}
