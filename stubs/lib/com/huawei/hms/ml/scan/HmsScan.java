// Plain stand-in for Huawei HMS Scan Kit: one decoded code.
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 2;

    /** The decoded text. */
    public final String showResult;

    public HmsScan(String showResult) {
        this.showResult = showResult;
    }
}
