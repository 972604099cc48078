// Stand-in for the Tnk ad SDK's ad listener (an ad service, not rebuilt here).
package com.tnkfactory.ad;

public interface TnkAdListener {
    void onClose(int result);

    void onFailure(int result);

    void onLoad();

    void onShow();
}
