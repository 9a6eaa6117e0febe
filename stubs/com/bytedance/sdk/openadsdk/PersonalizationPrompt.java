// Stand-in for the ad SDK's PersonalizationPrompt: no network, blank ads.
package com.bytedance.sdk.openadsdk;

/** Prompt about personalised ads; the stand-in never offers one. */
public class PersonalizationPrompt {
}
