package com.syrivel.im.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 聊天表情：表情名(消息里的文字) -> Unicode 表情码点，按面板顺序排列
 */
public class EmotionUtils {

    public static final Map<String, Integer> EMOTION_STATIC_MAP = new LinkedHashMap<>();

    static {
        String[] names = {"[微笑]", "[大笑]", "[笑哭]", "[眨眼]", "[害羞]", "[色]", "[亲亲]", "[得意]",
                "[调皮]", "[吐舌]", "[思考]", "[无语]", "[尴尬]", "[撇嘴]", "[难过]", "[大哭]",
                "[惊讶]", "[发怒]", "[睡]", "[生病]", "[酷]", "[疑问]", "[再见]", "[鼓掌]",
                "[强]", "[弱]", "[OK]", "[握手]", "[抱拳]", "[爱心]", "[心碎]", "[玫瑰]",
                "[蛋糕]", "[礼物]", "[红包]", "[咖啡]", "[啤酒]", "[太阳]", "[月亮]", "[炸弹]"};
        int[] codes = {0x1F642, 0x1F604, 0x1F602, 0x1F609, 0x1F60A, 0x1F60D, 0x1F618, 0x1F60F,
                0x1F61C, 0x1F61B, 0x1F914, 0x1F611, 0x1F605, 0x1F612, 0x1F61E, 0x1F62D,
                0x1F632, 0x1F620, 0x1F634, 0x1F637, 0x1F60E, 0x2753, 0x1F44B, 0x1F44F,
                0x1F44D, 0x1F44E, 0x1F44C, 0x1F91D, 0x1F64F, 0x2764, 0x1F494, 0x1F339,
                0x1F382, 0x1F381, 0x1F9E7, 0x2615, 0x1F37A, 0x2600, 0x1F319, 0x1F4A3};
        for (int i = 0; i < names.length; i++) {
            EMOTION_STATIC_MAP.put(names[i], codes[i]);
        }
    }

    /**
     * 表情名对应的显示文字，不是表情时为 null
     */
    public static String getEmojiText(String name) {
        Integer code = EMOTION_STATIC_MAP.get(name);
        return code == null ? null : new String(Character.toChars(code));
    }
}
