/*
 * Reports two separate category loads, one delivering ZhuFenLeiBean items and the other
 * ZiFenLeiBean items. Each load has its own fail method that takes a hint.
 */
package com.syrivel.im.callback;

import com.syrivel.im.home.bean.ZhuFenLeiBean;
import com.syrivel.im.home.bean.ZiFenLeiBean;

import java.util.ArrayList;

/**
 *   选择商品分类界面 请求数据回调
 */
public interface XuanZheShangPIngFenLeiCallBack {

    void categorySuccesss(ArrayList<ZhuFenLeiBean> zhuFenLeiBeans);

    void categoryFail(String hint);

    void categorySSuccesss(ArrayList<ZiFenLeiBean> ziFenLeiBeans);

    void categorySFail(String hint);

}
