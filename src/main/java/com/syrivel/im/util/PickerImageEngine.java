package com.syrivel.im.util;

/**
 * 同 ImageEngine（getInstance、createEngine 由它提供）
 */
public class PickerImageEngine extends ImageEngine {
}
