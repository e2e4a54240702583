package com.syrivel.im.util;

import java.util.LinkedHashMap;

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
		emojiResources.put("[微笑]", 2131165408);
		emojiResources.put("[撇嘴]", 2131165366);
		emojiResources.put("[色]", 2131165399);
		emojiResources.put("[发呆]", 2131165377);
		emojiResources.put("[得意]", 2131165375);
		emojiResources.put("[流泪]", 2131165391);
		emojiResources.put("[害羞]", 2131165381);
		emojiResources.put("[闭嘴]", 2131165369);
		emojiResources.put("[睡]", 2131165404);
		emojiResources.put("[大哭]", 2131165373);
		emojiResources.put("[发怒]", 2131165378);
		emojiResources.put("[惊恐]", 2131165384);
		emojiResources.put("[调皮]", 2131165405);
		emojiResources.put("[呲牙]", 2131165372);
		emojiResources.put("[惊讶]", 2131165385);
		emojiResources.put("[难过]", 2131165394);
		emojiResources.put("[擦汗]", 2131165370);
		emojiResources.put("[奋斗]", 2131165379);
		emojiResources.put( "[晕]",2131165417);
		emojiResources.put( "[冷汗]",2131165390);
		emojiResources.put( "[疑问]",2131165415);
		emojiResources.put( "[再见]",2131165418);
		emojiResources.put( "[吐血]",2131165407);
		emojiResources.put( "[尴尬]",2131165380);
		emojiResources.put( "[拜金]",2131165363);
		emojiResources.put( "[吃西瓜]",2131165371);
		emojiResources.put( "[咒骂]",2131165421);
		emojiResources.put( "[衰]",2131165403);
		emojiResources.put( "[吐]",2131165406);
		emojiResources.put( "[可爱]",2131165386);
		emojiResources.put( "[嘘]",2131165414);
		emojiResources.put( "[抠鼻]",2131165387);
		emojiResources.put( "[坏笑]",2131165383);
		emojiResources.put( "[吓]",2131165410);
		emojiResources.put( "[鼻血]",2131165368);
		emojiResources.put( "[赞]",2131165419);
		emojiResources.put( "[鄙视]",2131165367);
		emojiResources.put( "[打脸]",2131165374);
		emojiResources.put( "[口罩]",2131165388);
		emojiResources.put( "[小丑]",2131165411);
		emojiResources.put( "[强]",2131165396);
		emojiResources.put( "[弱]",2131165398);
		emojiResources.put( "[祈祷]",2131165397);
		emojiResources.put( "[握手]",2131165409);
		emojiResources.put( "[OK]",2131165395);
		emojiResources.put( "[胜利]",2131165401);
		emojiResources.put( "[红包]",2131165382);
		emojiResources.put( "[玫瑰]",2131165393);
		emojiResources.put( "[凋谢]",2131165376);
		emojiResources.put( "[闪电]",2131165400);
		emojiResources.put( "[爱心]",2131165362);
		emojiResources.put( "[心碎]",2131165413);
		emojiResources.put( "[便便]",2131165365);
		emojiResources.put( "[棒棒糖]",2131165364);
		emojiResources.put( "[示爱]",2131165402);
		emojiResources.put( "[西瓜]",2131165412);
		emojiResources.put( "[元宝]",2131165416);
		emojiResources.put( "[礼物]",2131165392);
		emojiResources.put( "[骷髅]",2131165389);
		emojiResources.put( "[炸弹]",2131165420);

	}
}
