/*
 * Two enum constants, 单聊 and 群聊, with no fields or methods.
 */
package com.syrivel.im.utils.Md5;

public enum Ctype {

    单聊,
    群聊;

}
