/*
 * Turns a tap on a system-message list item into navigation from SystemMessageActivity. Card
 * messages open the friend request, and group messages open one of two join-review screens. System
 * notices are routed by noticeType to wallet, order and after-sale screens or feedback pages. For
 * type 0 the id is either a web address or an in-app link of the form page?key=value. Message
 * types other than these three do nothing, as do unlisted notice types and unknown pages.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.text.TextUtils;

import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.ui.activity.MainActivity;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.activity.center.OrderDetailsActivity;
import com.syrivel.im.ui.activity.center.SaleDetailsActivity;
import com.syrivel.im.ui.activity.center.WalletActivity;
import com.syrivel.im.ui.activity.market.ClassifyActivity;
import com.syrivel.im.ui.activity.market.GoodsDetailsActivity;
import com.syrivel.im.ui.activity.market.GoodsReleaseActivity;
import com.syrivel.im.ui.activity.market.GoodsSearchActivity;
import com.syrivel.im.ui.activity.market.ShopDetailsActivity;
import com.syrivel.im.ui.adapter.SystemMessageAdapter;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.user.ConfigManager;

import java.util.Map;
import java.util.Objects;

public final class SystemMessageClickHandler implements SystemMessageAdapter.ItemClickListener {
    public final SystemMessageActivity activity;

    public SystemMessageClickHandler(SystemMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Each branch starts one activity, shows one dialog, or does nothing.
     */
    public final void onItemClick(MessageInfo messageInfo) {
        SystemMessageActivity activity = this.activity;
        int messageType = messageInfo.messageType;
        if (messageType == MessageInfo.MessageType.CARD) {
            // friend request
            Intent intent = new Intent(activity, FriendApplicationActivity.class);
            // The card's userId is turned into a string and sent as the applyId that the
            // friend-request screen loads.
            intent.putExtra("applyId", messageInfo.card.userId + "");
            activity.startActivity(intent);
        } else if (messageType == MessageInfo.MessageType.GROUP) {
            // group join request
            if (messageInfo.group.type == 2) {
                // Only group type 2 comes here. Any other type goes to ExamineCodeAddActivity
                // below, with the same applyId.
                Intent intent = new Intent(activity, ExamineAddGroupActivity.class);
                intent.putExtra("applyId", messageInfo.group.applyId);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, ExamineCodeAddActivity.class);
                intent.putExtra("applyId", messageInfo.group.applyId);
                activity.startActivity(intent);
            }
        } else if (messageType == MessageInfo.MessageType.SYSTEM) {
            // system notice
            MessageInfo.SystemBean system = messageInfo.system;
            switch (system.noticeType) {
                case 0: {
                    // An empty or null id leaves type 0 with nowhere to go.
                    if (TextUtils.isEmpty(system.id)) {
                        break;
                    }
                    // Any id that contains "http" anywhere, not only as a prefix, opens in the web
                    // view under the notice title.
                    if (system.id.contains("http")) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra(WebViewActivity.H5URL, system.id);
                        intent.putExtra(WebViewActivity.TITLE, system.title);
                        activity.startActivity(intent);
                        break;
                    }
                    // in-app link: "page?key=value&..."
                    Map<String, Object> params = AppUtils.parseQuery(system.id);
                    // The text before the first "?" names the page. For example,
                    // "goodsDetail?id=42" gives page "goodsDetail" and, if parseQuery maps id to
                    // "42", goodsId 42. An id without "?" is used whole as the page name.
                    String page = system.id.split("\\?")[0];
                    switch (page) {
                        case "myBalance":
                            activity.startActivity(new Intent(activity, WalletActivity.class));
                            break;
                        case "goodsCategoryList":
                            activity.startActivity(new Intent(activity, ClassifyActivity.class));
                            break;
                        case "myInfo": {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("position", 3);
                            activity.startActivity(intent);
                            break;
                        }
                        case "helperDetail": {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            // Objects.requireNonNull throws NullPointerException when the link
                            // lacks the key, so helperDetail, goodsDetail and storeDetail need
                            // their key present. The last two also throw NumberFormatException if
                            // the value is not an integer.
                            intent.putExtra(WebViewActivity.H5URL,
                                    ConfigManager.currentInstance().getAppConfig().h5Domain
                                            + "/#/app/helperDetail?id="
                                            + Objects.requireNonNull(params.get("id")).toString());
                            intent.putExtra(WebViewActivity.TITLE, "帮助中心");
                            activity.startActivity(intent);
                            break;
                        }
                        case "goodsDetail": {
                            Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                            intent.putExtra("goodsId",
                                    Integer.parseInt(Objects.requireNonNull(params.get("id")).toString()));
                            activity.startActivity(intent);
                            break;
                        }
                        case "saveGoods":
                            // Publishing goods needs an open wallet first and then real-name
                            // verification. Each missing step shows its own dialog and stops here,
                            // so at most one dialog appears per tap.
                            if (!ConfigManager.currentInstance().getUserInfo().isPayWallet) {
                                TipDialog dialog = new TipDialog(activity);
                                dialog.setOnDialogClickListener(new OpenWalletDialogListener(activity, dialog));
                                dialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
                                break;
                            }
                            if (!ConfigManager.currentInstance().getUserInfo().isRealNameAuth) {
                                TipDialog dialog = new TipDialog(activity);
                                dialog.setOnDialogClickListener(new AuthenticationOpener(activity));
                                dialog.showTip("提示", "未实名认证，请先进行实名认证", "暂不", "去实名");
                                break;
                            }
                            activity.startActivity(new Intent(activity, GoodsReleaseActivity.class));
                            break;
                        case "helpCenter": {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra(WebViewActivity.H5URL,
                                    ConfigManager.currentInstance().getAppConfig().h5Domain + "/#/app/helper");
                            intent.putExtra(WebViewActivity.TITLE, "帮助中心");
                            activity.startActivity(intent);
                            break;
                        }
                        case "goodsList": {
                            Intent intent = new Intent(activity, GoodsSearchActivity.class);
                            // firstCategoryId is optional; without it the search opens with no
                            // firstId extra.
                            if (params.containsKey("firstCategoryId")) {
                                intent.putExtra("firstId",
                                        Objects.requireNonNull(params.get("firstCategoryId")).toString());
                            }
                            activity.startActivity(intent);
                            break;
                        }
                        case "storeDetail": {
                            Intent intent = new Intent(activity, ShopDetailsActivity.class);
                            intent.putExtra("userId",
                                    Integer.parseInt(Objects.requireNonNull(params.get("userId")).toString()));
                            activity.startActivity(intent);
                            break;
                        }
                        // Unknown page names end here and nothing opens.
                        default:
                            break;
                    }
                    break;
                }
                // Notice types 1 to 3, 13 and 14 all lead to the wallet and do not use the notice
                // id.
                case 1:
                case 2:
                case 3:
                case 13:
                case 14:
                    activity.startActivity(new Intent(activity, WalletActivity.class));
                    break;
                // Types 4 to 6 pass the notice id as an order number to the order details screen;
                // types 7 to 12 pass it to the after-sale details screen.
                case 4:
                case 5:
                case 6: {
                    Intent intent = new Intent(activity, OrderDetailsActivity.class);
                    intent.putExtra("orderNo", system.id);
                    activity.startActivity(intent);
                    break;
                }
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12: {
                    Intent intent = new Intent(activity, SaleDetailsActivity.class);
                    intent.putExtra("orderNo", system.id);
                    activity.startActivity(intent);
                    break;
                }
                case 15:
                case 17: {
                    // Types 15 and 17 build the feedback detail page from the configured h5Domain
                    // and the notice id, with SHOWMENU set to false.
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.H5URL,
                            ConfigManager.currentInstance().getAppConfig().h5Domain + "/#/app/feedbackDetail?id="
                                    + system.id);
                    intent.putExtra(WebViewActivity.TITLE, "反馈详情");
                    intent.putExtra(WebViewActivity.SHOWMENU, false);
                    activity.startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
