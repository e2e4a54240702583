/*
 * Maps bracketed text tokens, used as emoji codes in messages, to drawable resource ids. The
 * static initializer fills the map once, when the class is first loaded. Because it is a
 * LinkedHashMap, iteration follows insertion order, so anything that walks the map sees the tokens
 * in the order they are put below.
 */
package com.syrivel.im.util;

import java.util.LinkedHashMap;
import com.syrivel.im.R;

/**
 * 表情文字与图片资源的映射
 */
public class EmojiMap
{
	/**
	 * Maps bracketed text tokens such as "[微笑]" to drawable resource ids.
	 */
	public static LinkedHashMap<String, Integer> emojiResources;

	/**
	 * Runs once at class load, so the map is complete before any code can read the field.
	 */
	static
	{

		// LinkedHashMap keeps put order, unlike HashMap. Re-putting an existing key would replace
		// its id but keep its original position.
		emojiResources = new LinkedHashMap<>();
		// Keys include the square brackets and are matched exactly, so a lookup of the word
		// without brackets returns null.
		emojiResources.put("[微笑]", R.drawable.emoji_weixiao);
		emojiResources.put("[撇嘴]", R.drawable.emoji_piezui);
		emojiResources.put("[色]", R.drawable.emoji_se);
		emojiResources.put("[发呆]", R.drawable.emoji_fadai);
		emojiResources.put("[得意]", R.drawable.emoji_deyi);
		emojiResources.put("[流泪]", R.drawable.emoji_liulei);
		emojiResources.put("[害羞]", R.drawable.emoji_haixiu);
		emojiResources.put("[闭嘴]", R.drawable.emoji_bizui);
		emojiResources.put("[睡]", R.drawable.emoji_shui);
		emojiResources.put("[大哭]", R.drawable.emoji_daku);
		emojiResources.put("[发怒]", R.drawable.emoji_fanu);
		emojiResources.put("[惊恐]", R.drawable.emoji_jingkong);
		emojiResources.put("[调皮]", R.drawable.emoji_diaopi);
		emojiResources.put("[呲牙]", R.drawable.emoji_ciya);
		emojiResources.put("[惊讶]", R.drawable.emoji_jingya);
		emojiResources.put("[难过]", R.drawable.emoji_nanguo);
		emojiResources.put("[擦汗]", R.drawable.emoji_cahan);
		emojiResources.put("[奋斗]", R.drawable.emoji_fendou);
		emojiResources.put( "[晕]",R.drawable.emoji_yun);
		emojiResources.put( "[冷汗]",R.drawable.emoji_lenghan);
		emojiResources.put( "[疑问]",R.drawable.emoji_yiwen);
		emojiResources.put( "[再见]",R.drawable.emoji_zaijian);
		emojiResources.put( "[吐血]",R.drawable.emoji_tuxue);
		emojiResources.put( "[尴尬]",R.drawable.emoji_ganga);
		emojiResources.put( "[拜金]",R.drawable.emoji_baijin);
		emojiResources.put( "[吃西瓜]",R.drawable.emoji_chixigua);
		emojiResources.put( "[咒骂]",R.drawable.emoji_zhouma);
		emojiResources.put( "[衰]",R.drawable.emoji_shuai);
		emojiResources.put( "[吐]",R.drawable.emoji_tu);
		emojiResources.put( "[可爱]",R.drawable.emoji_keai);
		emojiResources.put( "[嘘]",R.drawable.emoji_xu);
		emojiResources.put( "[抠鼻]",R.drawable.emoji_koubi);
		emojiResources.put( "[坏笑]",R.drawable.emoji_huaixiao);
		emojiResources.put( "[吓]",R.drawable.emoji_xia);
		emojiResources.put( "[鼻血]",R.drawable.emoji_bixue);
		emojiResources.put( "[赞]",R.drawable.emoji_zan);
		emojiResources.put( "[鄙视]",R.drawable.emoji_bishi);
		emojiResources.put( "[打脸]",R.drawable.emoji_dalian);
		emojiResources.put( "[口罩]",R.drawable.emoji_kouzhao);
		emojiResources.put( "[小丑]",R.drawable.emoji_xiaochou);
		emojiResources.put( "[强]",R.drawable.emoji_qiang);
		emojiResources.put( "[弱]",R.drawable.emoji_ruo);
		emojiResources.put( "[祈祷]",R.drawable.emoji_qidao);
		emojiResources.put( "[握手]",R.drawable.emoji_woshou);
		// "[OK]" is the only key written with ASCII letters, and like the others it is
		// case-sensitive.
		emojiResources.put( "[OK]",R.drawable.emoji_ok);
		emojiResources.put( "[胜利]",R.drawable.emoji_shengli);
		emojiResources.put( "[红包]",R.drawable.emoji_hongbao);
		emojiResources.put( "[玫瑰]",R.drawable.emoji_meigui);
		emojiResources.put( "[凋谢]",R.drawable.emoji_diaoxie);
		emojiResources.put( "[闪电]",R.drawable.emoji_shandian);
		emojiResources.put( "[爱心]",R.drawable.emoji_aixin);
		emojiResources.put( "[心碎]",R.drawable.emoji_xinsui);
		emojiResources.put( "[便便]",R.drawable.emoji_bianbian);
		emojiResources.put( "[棒棒糖]",R.drawable.emoji_bangbangtang);
		emojiResources.put( "[示爱]",R.drawable.emoji_shiai);
		emojiResources.put( "[西瓜]",R.drawable.emoji_xigua);
		emojiResources.put( "[元宝]",R.drawable.emoji_yuanbao);
		emojiResources.put( "[礼物]",R.drawable.emoji_liwu);
		emojiResources.put( "[骷髅]",R.drawable.emoji_kulou);
		// This is the last entry, so it is the final one in iteration order. A new token added
		// after it will follow it.
		emojiResources.put( "[炸弹]",R.drawable.emoji_zhadan);

	}
}
