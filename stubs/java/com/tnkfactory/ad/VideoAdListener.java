// Stand-in for the Tnk ad SDK's video listener (an ad service, not rebuilt here).
package com.tnkfactory.ad;

public interface VideoAdListener {
    /** The video played to its end. */
    void onVideoCompleted(boolean completed);
}
