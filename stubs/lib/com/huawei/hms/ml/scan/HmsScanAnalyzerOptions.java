// Plain stand-in for Huawei HMS Scan Kit: which code types a decode looks for.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    /** Bit set of HmsScan.*_SCAN_TYPE values. */
    public final int scanTypes;

    private HmsScanAnalyzerOptions(int scanTypes) {
        this.scanTypes = scanTypes;
    }

    public static class Creator {
        private int scanTypes;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            scanTypes = type;
            for (int t : moreTypes) {
                scanTypes |= t;
            }
            return this;
        }

        /** Bitmaps are always decoded as still photos here, so this changes nothing. */
        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes);
        }
    }
}
