// Stand-in for the ad SDK's TTAdConstant: no network, blank ads.
package com.bytedance.sdk.openadsdk;

/** Ad constants the app reads. */
public interface TTAdConstant {

    /** Interaction type of ads that download an app when clicked. */
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
