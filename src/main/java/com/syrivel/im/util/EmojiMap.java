package com.syrivel.im.util;

import java.util.LinkedHashMap;
import com.syrivel.im.R;

/**
 * 表情文字与图片资源的映射
 */
public class EmojiMap
{
	/**
	 * Maps bracketed text tokens such as "[微笑]" to drawable resource ids. The numbers are
	 * build-generated resource ids, so they must be updated if the resources are regenerated.
	 */
	public static LinkedHashMap<String, Integer> emojiResources;

	static
	{

		// LinkedHashMap keeps insertion order, so iteration follows the order of the put calls
		// below. Reordering them changes that order. Putting an existing key again replaces its id
		// but keeps its first position.
		emojiResources = new LinkedHashMap<>();
		emojiResources.put("[微笑]", R.drawable.emoji_map_dra_47);
		emojiResources.put("[撇嘴]", R.drawable.emoji_map_dra_5);
		emojiResources.put("[色]", R.drawable.emoji_map_dra_38);
		emojiResources.put("[发呆]", R.drawable.emoji_map_dra_16);
		emojiResources.put("[得意]", R.drawable.emoji_map_dra_14);
		emojiResources.put("[流泪]", R.drawable.emoji_map_dra_30);
		emojiResources.put("[害羞]", R.drawable.emoji_map_dra_20);
		emojiResources.put("[闭嘴]", R.drawable.emoji_map_dra_8);
		emojiResources.put("[睡]", R.drawable.emoji_map_dra_43);
		emojiResources.put("[大哭]", R.drawable.emoji_map_dra_12);
		emojiResources.put("[发怒]", R.drawable.emoji_map_dra_17);
		emojiResources.put("[惊恐]", R.drawable.emoji_map_dra_23);
		emojiResources.put("[调皮]", R.drawable.emoji_map_dra_44);
		emojiResources.put("[呲牙]", R.drawable.emoji_map_dra_11);
		emojiResources.put("[惊讶]", R.drawable.emoji_map_dra_24);
		emojiResources.put("[难过]", R.drawable.emoji_map_dra_33);
		emojiResources.put("[擦汗]", R.drawable.emoji_map_dra_9);
		emojiResources.put("[奋斗]", R.drawable.emoji_map_dra_18);
		emojiResources.put( "[晕]",R.drawable.emoji_map_dra_56);
		emojiResources.put( "[冷汗]",R.drawable.emoji_map_dra_29);
		emojiResources.put( "[疑问]",R.drawable.emoji_map_dra_54);
		emojiResources.put( "[再见]",R.drawable.emoji_map_dra_57);
		emojiResources.put( "[吐血]",R.drawable.emoji_map_dra_46);
		emojiResources.put( "[尴尬]",R.drawable.emoji_map_dra_19);
		emojiResources.put( "[拜金]",R.drawable.emoji_map_dra_2);
		emojiResources.put( "[吃西瓜]",R.drawable.emoji_map_dra_10);
		emojiResources.put( "[咒骂]",R.drawable.emoji_map_dra_60);
		emojiResources.put( "[衰]",R.drawable.emoji_map_dra_42);
		emojiResources.put( "[吐]",R.drawable.emoji_map_dra_45);
		emojiResources.put( "[可爱]",R.drawable.emoji_map_dra_25);
		emojiResources.put( "[嘘]",R.drawable.emoji_map_dra_53);
		emojiResources.put( "[抠鼻]",R.drawable.emoji_map_dra_26);
		emojiResources.put( "[坏笑]",R.drawable.emoji_map_dra_22);
		emojiResources.put( "[吓]",R.drawable.emoji_map_dra_49);
		emojiResources.put( "[鼻血]",R.drawable.emoji_map_dra_7);
		emojiResources.put( "[赞]",R.drawable.emoji_map_dra_58);
		emojiResources.put( "[鄙视]",R.drawable.emoji_map_dra_6);
		emojiResources.put( "[打脸]",R.drawable.emoji_map_dra_13);
		emojiResources.put( "[口罩]",R.drawable.emoji_map_dra_27);
		emojiResources.put( "[小丑]",R.drawable.emoji_map_dra_50);
		emojiResources.put( "[强]",R.drawable.emoji_map_dra_35);
		emojiResources.put( "[弱]",R.drawable.emoji_map_dra_37);
		emojiResources.put( "[祈祷]",R.drawable.emoji_map_dra_36);
		emojiResources.put( "[握手]",R.drawable.emoji_map_dra_48);
		emojiResources.put( "[OK]",R.drawable.emoji_map_dra_34);
		emojiResources.put( "[胜利]",R.drawable.emoji_map_dra_40);
		emojiResources.put( "[红包]",R.drawable.emoji_map_dra_21);
		emojiResources.put( "[玫瑰]",R.drawable.emoji_map_dra_32);
		emojiResources.put( "[凋谢]",R.drawable.emoji_map_dra_15);
		emojiResources.put( "[闪电]",R.drawable.emoji_map_dra_39);
		emojiResources.put( "[爱心]",R.drawable.emoji_map_dra);
		emojiResources.put( "[心碎]",R.drawable.emoji_map_dra_52);
		emojiResources.put( "[便便]",R.drawable.emoji_map_dra_4);
		emojiResources.put( "[棒棒糖]",R.drawable.emoji_map_dra_3);
		emojiResources.put( "[示爱]",R.drawable.emoji_map_dra_41);
		emojiResources.put( "[西瓜]",R.drawable.emoji_map_dra_51);
		emojiResources.put( "[元宝]",R.drawable.emoji_map_dra_55);
		emojiResources.put( "[礼物]",R.drawable.emoji_map_dra_31);
		emojiResources.put( "[骷髅]",R.drawable.emoji_map_dra_28);
		emojiResources.put( "[炸弹]",R.drawable.emoji_map_dra_59);

	}
}
