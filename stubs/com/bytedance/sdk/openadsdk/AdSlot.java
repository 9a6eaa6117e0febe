// Stand-in for the ad SDK's AdSlot: no network, blank ads.
package com.bytedance.sdk.openadsdk;

/** One ad request: the code id and the wanted express view size (dp). */
public class AdSlot {

    final String codeId;
    final float expressViewWidth;
    final float expressViewHeight;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        expressViewWidth = b.expressViewWidth;
        expressViewHeight = b.expressViewHeight;
    }

    public static class Builder {
        private String codeId;
        private float expressViewWidth;
        private float expressViewHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressViewWidth = width;
            this.expressViewHeight = height;
            return this;
        }

        /** Image size in px; blank ads have no image, so it is not kept. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** Blank ads have no links, so it is not kept. */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        /** Blank ads fit any orientation, so it is not kept. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /** A banner load always gives one blank ad, so it is not kept. */
        public Builder setAdCount(int count) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
