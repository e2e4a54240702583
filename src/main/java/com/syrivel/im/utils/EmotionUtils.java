/*
 * Looks up the drawable resource for an emoji name in the same map object the emoji panel uses,
 * returning null for unknown names.
 */
package com.syrivel.im.utils;

import com.syrivel.im.util.EmojiMap;

import java.util.Map;

/**
 * 聊天表情：表情名(消息里的文字) -> 表情图片，和表情面板(EmojiMap)同一套，按面板顺序排列
 */
public class EmotionUtils {

    public static final Map<String, Integer> EMOTION_STATIC_MAP = EmojiMap.emojiResources;

    /**
     * 表情名对应的图片资源，不是表情时为 null
     */
    public static Integer getImgByName(String name) {
        return EMOTION_STATIC_MAP.get(name);
    }
}
