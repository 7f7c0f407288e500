/*
 * Stand-in for the 4399 SDK's configuration: keeps the values the adapter sets.
 */
package cn.m4399.operate;

import android.content.Context;

/**
 * Builder setters fill one config object, and each build call returns that same object, so later
 * setter calls change configs already built; toString prints every field.
 */
public class OperateCenterConfig {
    public enum PopLogoStyle { POPLOGOSTYLE_ONE, POPLOGOSTYLE_TWO, POPLOGOSTYLE_THREE, POPLOGOSTYLE_FOUR }

    public enum PopWinPosition { POS_LEFT, POS_RIGHT, POS_TOP, POS_BOTTOM }

    boolean debugEnabled;
    int orientation;
    PopLogoStyle popLogoStyle;
    PopWinPosition popWinPosition;
    boolean supportExcess;
    String gameKey;

    public static class Builder {
        private final OperateCenterConfig config = new OperateCenterConfig();

        public Builder(Context context) {
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            config.debugEnabled = debugEnabled;
            return this;
        }

        public Builder setOrientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder setPopLogoStyle(PopLogoStyle style) {
            config.popLogoStyle = style;
            return this;
        }

        public Builder setPopWinPosition(PopWinPosition position) {
            config.popWinPosition = position;
            return this;
        }

        public Builder setSupportExcess(boolean supportExcess) {
            config.supportExcess = supportExcess;
            return this;
        }

        public Builder setGameKey(String gameKey) {
            config.gameKey = gameKey;
            return this;
        }

        public OperateCenterConfig build() {
            return config;
        }
    }

    @Override
    public String toString() {
        return "debug=" + debugEnabled + " orientation=" + orientation + " popLogoStyle=" + popLogoStyle
                + " popWinPosition=" + popWinPosition + " supportExcess=" + supportExcess + " gameKey=" + gameKey;
    }
}
