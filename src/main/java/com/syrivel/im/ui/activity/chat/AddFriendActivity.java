/*
 * Screen for finding a user to add as a friend. The search field hands its keyboard action to
 * AddFriendEditorActionListener. The camera button asks PermissionHelper for camera access, and
 * ScanNavigationListener takes over from there. The share button sends the app download page to a
 * WeChat chat. Search results come back through showFriend: a result that already carries a
 * friendId opens DetailedInfoActivity, any other result opens SearchDetailsActivity, and a null
 * result only shows a toast.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.AddFriendEntity;
import com.syrivel.im.presenter.FriendSearchPresenter2;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.PermissionHelper;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.AddFriendView2;
import com.syrivel.im.util.TextHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 添加好友
 */
public class AddFriendActivity extends BaseActivity<FriendSearchPresenter2> implements AddFriendView2 {

    /**
     * Query input, assigned by AddFriendActivity_ViewBinding; initWidget attaches the listener
     * that reacts to its keyboard action.
     */
    @BindView(R.id.search)
    EditText search;


    @Override
    public int getResId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public Attachable initPresenter() {
        return new FriendSearchPresenter2(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();


        // The listener is handed this activity as its only way back to the screen.
        search.setOnEditorActionListener(new AddFriendEditorActionListener(this));
    }

    @OnClick({R.id.camera, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.camera:
                // The permission is named "CAMERA" and labelled "相机"; ScanNavigationListener
                // receives the outcome of the request, so nothing scan-related happens here
                // directly.
                PermissionHelper.getInstance().request("CAMERA", null, "相机", new ScanNavigationListener(this));
                break;
            case R.id.share:
                // Built from the configured h5Domain with "/#/app/download" appended, concatenated
                // into a fresh StringBuilder.
                String downloadUrl = TextHelper.appendToString(new StringBuilder(), ConfigManager.currentInstance().getAppConfig().h5Domain, "/#/app/download");
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                boolean installed = api.isWXAppInstalled();
                // Without WeChat installed the share stops at a toast and no request is built.
                if (!installed) {
                    Toast.makeText(MApplication.appContext, "您还没有安装微信", Toast.LENGTH_SHORT).show();

                } else {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = downloadUrl;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "示例应用-闲置物品交易平台";
                    msg.description = "示例应用业务主要覆盖二手商品销售，二手商品回收及个人限制交易业务";


                    //使用应用图标作为分享缩略图
                    Bitmap icon;
                    // The AppUtils.class monitor is held across the whole icon extraction and the
                    // flattenAlpha call.
                    synchronized (AppUtils.class) {
                        PackageManager packageManager = null;
                        ApplicationInfo applicationInfo = null;
                        try {
                            packageManager = getApplicationContext().getPackageManager();
                            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        Drawable appIcon = packageManager.getApplicationIcon(applicationInfo);
                        Bitmap rawIcon;
                        // A BitmapDrawable already holds pixels; any other drawable, such as an
                        // adaptive or vector icon, has to be rendered into a new bitmap.
                        if (appIcon instanceof BitmapDrawable) {
                            rawIcon = ((BitmapDrawable) appIcon).getBitmap();
                        } else {
                            // Math.max(1, …) keeps each side at least 1, because drawables without
                            // an intrinsic size report -1 and Bitmap.createBitmap rejects sizes
                            // below 1; an icon reporting -1 by -1 becomes a 1 by 1 bitmap.
                            rawIcon = Bitmap.createBitmap(Math.max(1, appIcon.getIntrinsicWidth()), Math.max(1, appIcon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(rawIcon);
                            // Bounds must be set before draw, or the drawable paints into empty
                            // bounds; here the drawable fills the whole canvas.
                            appIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            appIcon.draw(canvas);
                        }
                        icon = AppUtils.flattenAlpha(rawIcon);
                    }
                    msg.setThumbImage(icon);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // transaction is the string the WeChat SDK echoes back in its response to
                    // identify this request.
                    req.transaction = "webpage";
                    req.message = msg;
                    // WXSceneSession sends the page to a WeChat chat rather than to Moments or
                    // favorites.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                }
                break;
        }
    }

    @Override
    public void showFriend(AddFriendEntity data) {
        // A null result means no match, and only the toast follows.
        if (data == null) {
            toast("没有找到相关结果");
        } else {
            if (!TextUtils.isEmpty(data.friendId)){//说明已经是好友关系了，跳转到联系人详情
                Intent intent = new Intent(this, DetailedInfoActivity.class);
                // data.id must parse as a long. It is passed under the key "firendId" exactly as
                // spelled, so DetailedInfoActivity has to read it with that same key.
                intent.putExtra("firendId", Long.parseLong(data.id));
                startActivity(intent);
            }else {
                //进入到搜索详情
                Intent intent=new Intent(this,SearchDetailsActivity.class);
                intent.putExtra("addType",data.friendAddType);
                // The whole entity goes in as an extra, so AddFriendEntity must be Serializable or
                // Parcelable for this putExtra overload to accept it.
                intent.putExtra("userInfo",data);
                startActivity(intent);
            }


        }
    }


}
