/*
 * Single callback that receives a GoodsListEntity; GoodsSearchView extends it unchanged.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.GoodsListEntity;

public interface GoodsView {

    void showGoodsList(GoodsListEntity arg);
}
