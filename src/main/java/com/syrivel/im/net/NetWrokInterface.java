/*
 * Declares the Retrofit service that the net layer turns into live calls with Retrofit.create, as
 * TianQiHttpMethod does. Almost every method is a form-encoded POST, and each entry of the
 * caller's map becomes one form field, so a map {"a":"1","b":"2"} is sent as the body a=1&b=2; a
 * null map or a null value makes Retrofit throw before anything is sent. Replies come back as
 * Observable<String>, and no request is made until that Observable is subscribed. How the body
 * becomes a String depends on the converter of the Retrofit instance that built the service. Paths
 * without a leading slash resolve under the base URL's path, while a leading slash resolves from
 * the host root.
 */
package com.syrivel.im.net;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 网络请求接口
 */

public interface NetWrokInterface {
    /**
     * The only call with no parameters at all: the relative path oss.txt is read from the base URL
     * of whichever Retrofit instance created this service, so a different base URL or switched
     * domain changes where it is fetched from.
     */
    @GET("oss.txt")
    Observable<String> getHostIP();

    //获取天气
    @FormUrlEncoded
    @POST("/api/weather")
    Observable<String> gettianqi(@FieldMap Map<String, String> map);

    //获取验证码
    @FormUrlEncoded
    @POST("api/send")
    Observable<String> getCode(@FieldMap Map<String, String> map);

    //修改密码
    @FormUrlEncoded
    @POST("api/user/update_pwd")
    Observable<String> update_pwd(@FieldMap Map<String, String> map);

    //重置密码
    @FormUrlEncoded
    @POST("api/user/reset_pwd")
    Observable<String> reset_pwd(@FieldMap Map<String, String> map);

    //验证密码
    @FormUrlEncoded
    @POST("api/user/verify_pwd")
    Observable<String> verify_pwd(@FieldMap Map<String, String> map);

    //验证码登陆
    @FormUrlEncoded
    @POST("connect/token")
    Observable<String> phonelogin(@FieldMap Map<String, String> map);

    //用户账号密码登陆
    @FormUrlEncoded
    @POST("api/login")
    Observable<String> passworflogin(@FieldMap Map<String, String> map);

    //获取地区列表
    @FormUrlEncoded
    @POST("api/areas")
    Observable<String> getAreas(@FieldMap Map<String, String> map);

    //反馈
    @FormUrlEncoded
    @POST("api/help")
    Observable<String> xiaoxianxianzhusho(@FieldMap Map<String, String> map);

    //个人资料
    @FormUrlEncoded
    @POST("api/user/head")
    Observable<String> personalData(@FieldMap Map<String, String> map);

    //获取黑名单
    @FormUrlEncoded
    @POST("api/user/blacklist")
    Observable<String> blacklist(@FieldMap Map<String, String> map);

    //上传
    @FormUrlEncoded
    @POST("api/chat/upload")
    Observable<String> upload(@FieldMap Map<String, String> map);

    //封禁接口
    @FormUrlEncoded
    @POST("api/forbid")
    Observable<String> forbid(@FieldMap Map<String, String> map);

    //好友列表
    @FormUrlEncoded
    @POST("api/chat/friend")
    Observable<String> mailList(@FieldMap Map<String, String> map);

    //名片列表
    @FormUrlEncoded
    @POST("api/user/card_list")
    Observable<String> card_list(@FieldMap Map<String, String> map);

    //检查好友字段
    @FormUrlEncoded
    @POST("api/user/is_code")
    Observable<String> is_code(@FieldMap Map<String, String> map);

    //检查或者发起添加好友
    @FormUrlEncoded
    @POST("api/chat/verif_friend")
    Observable<String> verif_friend(@FieldMap Map<String, String> map);

    //同意或拒绝添加好友
    @FormUrlEncoded
    @POST("api/chat/addfriend")
    Observable<String> ty_or_jj_friend(@FieldMap Map<String, String> map);

    //验证密码或者修改密码
    @FormUrlEncoded
    @POST("api/user/pay_pwd")
    Observable<String> pay_pwd(@FieldMap Map<String, String> map);

    //钱包操作
    @FormUrlEncoded
    @POST("api/user/pay_wallet")
    Observable<String> pay_wallet(@FieldMap Map<String, String> map);

    //检查群验证配置
    @FormUrlEncoded
    @POST("api/chat/verify_chat")
    Observable<String> verify_chat(@FieldMap Map<String, String> map);

    //检查好友验证配置
    @FormUrlEncoded
    @POST("api/user/user_verify")
    Observable<String> user_verify(@FieldMap Map<String, String> map);

    //实名认证
    @FormUrlEncoded
    @POST("api/user/verified")
    Observable<String> verified(@FieldMap Map<String, String> map);

    //搜索好友
    @FormUrlEncoded
    @POST("api/user/search")
    Observable<String> searchFriend(@FieldMap Map<String, String> map);

    //更新收货地址
    @FormUrlEncoded
    @POST("api/user/updateaddress")
    Observable<String> updateaddress(@FieldMap Map<String, String> map);

    //获取收货地址
    @FormUrlEncoded
    @POST("api/user/useraddress")
    Observable<String> useraddress(@FieldMap Map<String, String> map);

    //获取版本信息
    @FormUrlEncoded
    @POST("api/version")
    Observable<String> version(@FieldMap Map<String, String> map);

    //添加地址
    @FormUrlEncoded
    @POST("api/user/addaddress")
    Observable<String> addaddress(@FieldMap Map<String, String> map);

    // 下载文件
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);


    //查询绑定手机号
    @FormUrlEncoded
    @POST("api/user/contact_mobile")
    Observable<String> contact_mobile(@FieldMap Map<String, String> map);

    //更改绑定手机号
    @FormUrlEncoded
    @POST("api/user/update_mobile")
    Observable<String> update_mobile(@FieldMap Map<String, String> map);

    //设置好友字段
    @FormUrlEncoded
    @POST("api/user/setcode")
    Observable<String> setcode(@FieldMap Map<String, String> map);

    //聊天获取红包
    @FormUrlEncoded
    @POST("api/chat/getreward")
    Observable<String> getreward(@FieldMap Map<String, String> map);

    //我的群聊
    @FormUrlEncoded
    @POST("api/chat/my_group")
    Observable<String> my_group(@FieldMap Map<String, String> map);

    //发起群聊
    @FormUrlEncoded
    @POST("api/user/group_chat")
    Observable<String> group_chat(@FieldMap Map<String, String> map);

    //获取群组信息
    @FormUrlEncoded
    @POST("api/chat/group")
    Observable<String> GroupInformation(@FieldMap Map<String, String> map);

    //群聊成员
    @FormUrlEncoded
    @POST("api/chat/group_member")
    Observable<String> group_member(@FieldMap Map<String, String> map);

    //添加群聊成员
    @FormUrlEncoded
    @POST("api/chat/add_group")
    Observable<String> add_group(@FieldMap Map<String, String> map);

    //退群或踢人
    @FormUrlEncoded
    @POST("api/chat/group_out")
    Observable<String> group_out(@FieldMap Map<String, String> map);

    //检查群申请
    @FormUrlEncoded
    @POST("api/chat/apply")
    Observable<String> apply(@FieldMap Map<String, String> map);

    //同意加入群组
    @FormUrlEncoded
    @POST("api/chat/group_apply")
    Observable<String> group_apply(@FieldMap Map<String, String> map);

    //群申请列表
    @FormUrlEncoded
    @POST("api/chat/group_apply_list")
    Observable<String> group_apply_list(@FieldMap Map<String, String> map);

    //检查群申请列表
    @FormUrlEncoded
    @POST("api/chat/apply_list")
    Observable<String> apply_list(@FieldMap Map<String, String> map);

    //加入黑名单
    @FormUrlEncoded
    @POST("api/chat/is_black")
    Observable<String> is_black(@FieldMap Map<String, String> map);

    //查询群助手
    @FormUrlEncoded
    @POST("api/chat/group_aide")
    Observable<String> group_aide(@FieldMap Map<String, String> map);

    //获取红包
    @FormUrlEncoded
    @POST("api/chat/take")
    Observable<String> take(@FieldMap Map<String, String> map);

    //撤回红包
    @FormUrlEncoded
    @POST("api/chat/undonered")
    Observable<String> undonered(@FieldMap Map<String, String> map);

    //检查是否领取
    @FormUrlEncoded
    @POST("api/chat/is_take")
    Observable<String> is_take(@FieldMap Map<String, String> map);

    /**
     * Posts the map as form fields to api/chat/out_list. With the RxJava adapter, a non-2xx reply
     * reaches the subscriber's onError as an HttpException rather than arriving as a String.
     */
    @FormUrlEncoded
    @POST("api/chat/out_list")
    Observable<String> out_list(@FieldMap Map<String, String> map);

    //检查是否被禁言
    @FormUrlEncoded
    @POST("api/chat/is_mute")
    Observable<String> is_mute(@FieldMap Map<String, String> map);

    //忽略管理员申请
    @FormUrlEncoded
    @POST("api/chat/group_apply_verify")
    Observable<String> group_apply_verify(@FieldMap Map<String, String> map);

    //修改群聊名称
    @FormUrlEncoded
    @POST("api/chat/group_name")
    Observable<String> group_name(@FieldMap Map<String, String> map);

    //修改群内昵称
    @FormUrlEncoded
    @POST("api/chat/group_nick")
    Observable<String> group_nick(@FieldMap Map<String, String> map);

    //修改群内禁言
    @FormUrlEncoded
    @POST("api/chat/mute")
    Observable<String> mute(@FieldMap Map<String, String> map);

    /**
     * Posts the map to api/chat/setnraq. Nothing in this interface checks which keys the map
     * holds, so a missing or extra field is only noticed in the reply.
     */
    @FormUrlEncoded
    @POST("api/chat/setnraq")
    Observable<String> setnraq(@FieldMap Map<String, String> map);

    /**
     * Posts to api/chat/setreward. The reward calls above (getreward, take, undonered, is_take)
     * each have their own path, so changing one path here leaves the others untouched.
     */
    @FormUrlEncoded
    @POST("api/chat/setreward")
    Observable<String> setreward(@FieldMap Map<String, String> map);

    /**
     * Posts to api/chat/aide_use. Like aideinfo, aidereset and aidedel further down, it sits under
     * api/chat and not under api/user.
     */
    @FormUrlEncoded
    @POST("api/chat/aide_use")
    Observable<String> aide_use(@FieldMap Map<String, String> map);

    /**
     * Chat-side call to api/chat/transfer. The api/finance/transfer path further down is bound to
     * financetransfer, because Java cannot declare two methods named transfer with the same Map
     * parameter.
     */
    @FormUrlEncoded
    @POST("api/chat/transfer")
    Observable<String> transfer(@FieldMap Map<String, String> map);

    //设置群公告
    @FormUrlEncoded
    @POST("api/chat/group_placard")
    Observable<String> group_placard(@FieldMap Map<String, String> map);

    //设置群头像
    @FormUrlEncoded
    @POST("api/chat/group_head")
    Observable<String> group_head(@FieldMap Map<String, String> map);

    //删除好友
    @FormUrlEncoded
    @POST("api/chat/del_friend")
    Observable<String> del_friend(@FieldMap Map<String, String> map);

    //修改群聊类型
    @FormUrlEncoded
    @POST("api/chat/group_privacy")
    Observable<String> group_privacy(@FieldMap Map<String, String> map);

    //设置群聊状态
    @FormUrlEncoded
    @POST("api/chat/group_verify")
    Observable<String> group_verify(@FieldMap Map<String, String> map);

    //修改好友备注
    @FormUrlEncoded
    @POST("api/chat/buddy_nick")
    Observable<String> buddy_nick(@FieldMap Map<String, String> map);

    //修改群管理
    @FormUrlEncoded
    @POST("api/chat/group_manage")
    Observable<String> group_manage(@FieldMap Map<String, String> map);

    //解散讨论组或清除聊天记录
    @FormUrlEncoded
    @POST("api/chat/disband")
    Observable<String> disband(@FieldMap Map<String, String> map);

    //修改昵称
    @FormUrlEncoded
    @POST("api/user/nickname")
    Observable<String> nickname(@FieldMap Map<String, String> map);

    //修改性别
    @FormUrlEncoded
    @POST("api/user/sex")
    Observable<String> changesex(@FieldMap Map<String, String> map);

    //检查非持卡人验证
    @FormUrlEncoded
    @POST("api/user/is_card")
    Observable<String> is_card(@FieldMap Map<String, String> map);

    //添加或更新名片
    @FormUrlEncoded
    @POST("api/user/tiedcard")
    Observable<String> tiedcard(@FieldMap Map<String, String> map);

    //解除绑定或更新名片
    @FormUrlEncoded
    @POST("api/user/relievecard")
    Observable<String> relievecard(@FieldMap Map<String, String> map);

    //非持卡人验证
    @FormUrlEncoded
    @POST("api/user/tiedcardok")
    Observable<String> tiedcardok(@FieldMap Map<String, String> map);

    //禁言
    @FormUrlEncoded
    @POST("api/chat/abort")
    Observable<String> abort(@FieldMap Map<String, String> map);

    //账号激活
    @FormUrlEncoded
    @POST("api/chat/active")
    Observable<String> active(@FieldMap Map<String, String> map);

    //举报
    @FormUrlEncoded
    @POST("api/user/complaints")
    Observable<String> complaints(@FieldMap Map<String, String> map);

    //举报类型
    @FormUrlEncoded
    @POST("api/user/complaints_type")
    Observable<String> complaints_type(@FieldMap Map<String, String> map);

    //查询举报列表
    @FormUrlEncoded
    @POST("api/user/complaintslist")
    Observable<String> complaintslist(@FieldMap Map<String, String> map);

    //查询举报详情
    @FormUrlEncoded
    @POST("api/user/complaintsinfo")
    Observable<String> complaintsinfo(@FieldMap Map<String, String> map);

    //撤销举报
    @FormUrlEncoded
    @POST("api/user/complaintsrevoke")
    Observable<String> complaintsrevoke(@FieldMap Map<String, String> map);

    //查询常用联系人
    @FormUrlEncoded
    @POST("api/user/contact_account")
    Observable<String> contact_account(@FieldMap Map<String, String> map);

    //查询助手信息
    @FormUrlEncoded
    @POST("api/chat/aideinfo")
    Observable<String> aideinfo(@FieldMap Map<String, String> map);

    //助手重置
    @FormUrlEncoded
    @POST("api/chat/aidereset")
    Observable<String> aidereset(@FieldMap Map<String, String> map);

    //添加或修改手势密码
    @FormUrlEncoded
    @POST("api/user/gesture")
    Observable<String> gesture(@FieldMap Map<String, String> map);

    //删除助手
    @FormUrlEncoded
    @POST("api/chat/aidedel")
    Observable<String> aidedel(@FieldMap Map<String, String> map);

    //商品列表
    @FormUrlEncoded
    @POST("api/merchant")
    Observable<String> merchant(@FieldMap Map<String, String> map);

    //商品详情
    @FormUrlEncoded
    @POST("api/goods")
    Observable<String> goods(@FieldMap Map<String, String> map);

    //商品专区里面的分类
    @FormUrlEncoded
    @POST("api/goods/category")
    Observable<String> category(@FieldMap Map<String, String> map);

    //购物车的购买
    @FormUrlEncoded
    @POST("api/order/buyorder")
    Observable<String> buyorder(@FieldMap Map<String, String> map);

    //删除订单
    @FormUrlEncoded
    @POST("api/order/delorder")
    Observable<String> delorder(@FieldMap Map<String, String> map);

    //确认收货
    @FormUrlEncoded
    @POST("api/order/confirmorder")
    Observable<String> confirmorder(@FieldMap Map<String, String> map);

    /**
     * Start of the api/finance group. As everywhere in this interface, the reply is handed over as
     * a String and no amount or field is parsed here.
     */
    @FormUrlEncoded
    @POST("api/finance/getamount")
    Observable<String> getamount(@FieldMap Map<String, String> map);

    //充值
    @FormUrlEncoded
    @POST("api/finance/recharge")
    Observable<String> recharge(@FieldMap Map<String, String> map);

    //注销app
    @FormUrlEncoded
    @POST("api/user/logout")
    Observable<String> logout(@FieldMap Map<String, String> map);

    //查询银行
    @FormUrlEncoded
    @POST("api/bank")
    Observable<String> getbank(@FieldMap Map<String, String> map);

    /**
     * The finance prefix on this name, and on financeverifyred and financeredreceive, keeps these
     * api/finance calls apart from the similarly named api/chat calls declared earlier.
     */
    @FormUrlEncoded
    @POST("api/finance/red")
    Observable<String> financered(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/finance/verifyred")
    Observable<String> financeverifyred(@FieldMap Map<String, String> map);

    /**
     * Posts to api/finance/usersendred. Its counterpart userreceivered below goes to
     * api/finance/userreceivered.
     */
    @FormUrlEncoded
    @POST("api/finance/usersendred")
    Observable<String> usersendred(@FieldMap Map<String, String> map);

    /**
     * Posts to api/finance/redreceive. This is a different path from allredreceive further down,
     * even though the names are close.
     */
    @FormUrlEncoded
    @POST("api/finance/redreceive")
    Observable<String> financeredreceive(@FieldMap Map<String, String> map);

    /**
     * Record queries such as this one, withdrawrecord and financereceiverecord differ only by
     * path. Any filtering has to travel in the same map.
     */
    @FormUrlEncoded
    @POST("api/finance/walletrecord")
    Observable<String> walletrecord(@FieldMap Map<String, String> map);

    /**
     * Posts to api/finance/withdraw. The record of withdrawals is read from
     * api/finance/withdrawrecord through the next method.
     */
    @FormUrlEncoded
    @POST("api/finance/withdraw")
    Observable<String> withdraw(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/finance/withdrawrecord")
    Observable<String> withdrawrecord(@FieldMap Map<String, String> map);

    /**
     * Bound to api/finance/transfer; see transfer above for why this method carries the finance
     * prefix.
     */
    @FormUrlEncoded
    @POST("api/finance/transfer")
    Observable<String> financetransfer(@FieldMap Map<String, String> map);

    /**
     * receivetransfer, gettransfer and refundtransfer each post to their own path under
     * api/finance. They share no state here, so any ordering between them is up to the caller.
     */
    @FormUrlEncoded
    @POST("api/finance/receivetransfer")
    Observable<String> receivetransfer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/finance/gettransfer")
    Observable<String> gettransfer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/finance/refundtransfer")
    Observable<String> refundtransfer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/finance/receiverecord")
    Observable<String> financereceiverecord(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/finance/allredreceive")
    Observable<String> allredreceive(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/finance/userreceivered")
    Observable<String> userreceivered(@FieldMap Map<String, String> map);

    /**
     * From here on, api/order and api/goods calls are mixed. sellorder and myrelease post to
     * api/order.
     */
    @FormUrlEncoded
    @POST("api/order/sellorder")
    Observable<String> sellorder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/order/myrelease")
    Observable<String> myrelease(@FieldMap Map<String, String> map);

    /**
     * goodsinfo goes to api/goods/info, which is separate from the goods method above that posts
     * to api/goods.
     */
    @FormUrlEncoded
    @POST("api/goods/info")
    Observable<String> goodsinfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/order/reminders")
    Observable<String> reminders(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/order/verifyorder")
    Observable<String> verifyorder(@FieldMap Map<String, String> map);

    /**
     * assentrefund and refusalrefund form a pair under api/order. refundorder at the end of the
     * interface uses a third path, api/order/refundorder.
     */
    @FormUrlEncoded
    @POST("api/order/assentrefund")
    Observable<String> assentrefund(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/order/refusalrefund")
    Observable<String> refusalrefund(@FieldMap Map<String, String> map);

    /**
     * The sns paths here and below are relative too, so they reach whatever host the building
     * Retrofit instance points at. To send them elsewhere, build the service on a Retrofit with
     * that base URL or switch the domain through RetrofitUrlManager.
     */
    @FormUrlEncoded
    @POST("sns/oauth")
    Observable<String> getoauth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sns/oauth2/access_token")
    Observable<String> getaccess_token(@FieldMap Map<String, String> map);

    //微信登录(第二次服务器请求)
    @FormUrlEncoded
    @POST("api/weixin_login")
    Observable<String> weixin_login(@FieldMap Map<String, String> map);

    //第一次绑定手机号登录(第一次服务器请求)
    @FormUrlEncoded
    @POST("api/mobile_login")
    Observable<String> mobile_login(@FieldMap Map<String, String> map);

    /**
     * getcode posts to api/user/getcode, while getCode posts to api/send. Java names are
     * case-sensitive, so both can exist, and picking the wrong one calls the other endpoint
     * without any error.
     */
    @FormUrlEncoded
    @POST("api/user/getcode")
    Observable<String> getcode(@FieldMap Map<String, String> map);

    //微信免登录
    @FormUrlEncoded
    @POST("sns/userinfo")
    Observable<String> getweuxinuserinfo(@FieldMap Map<String, String> map);

    /**
     * Posts to api/user/getinfo. This is a different path from personalData, which posts to
     * api/user/head.
     */
    @FormUrlEncoded
    @POST("api/user/getinfo")
    Observable<String> getinfo(@FieldMap Map<String, String> map);

    //绑定微信(第一次服务器请求)
    @FormUrlEncoded
    @POST("/api/user/bindingwx")
    Observable<String> bindingwx(@FieldMap Map<String, String> map);

    //微信登录(第二次服务器请求)
    @FormUrlEncoded
    @POST("connect/token")
    Observable<String> gettoken(@FieldMap Map<String, String> map);

    /**
     * The method name and the path (api/goods/index) differ, so trace server calls by path rather
     * than by name.
     */
    @FormUrlEncoded
    @POST("api/goods/index")
    Observable<String> goodsad(@FieldMap Map<String, String> map);

    @POST("api/chat/upload")
    Observable<String> personalDatas(@Body RequestBody body);

    @POST("api/goods/uploadimg")
    Observable<String> uploadimg(@Body RequestBody body);

    /**
     * Unlike uploadimg, this call sends only form fields.
     */
    @FormUrlEncoded
    @POST("api/goods/addgoods")
    Observable<String> addgoods(@FieldMap Map<String, String> map);

    /**
     * Paths are sent exactly as written, so the capital C in api/user/getCollection is kept, while
     * addcollection and delcollection use lower case.
     */
    @FormUrlEncoded
    @POST("api/user/getCollection")
    Observable<String> getCollection(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/addcollection")
    Observable<String> addcollection(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/delcollection")
    Observable<String> delcollection(@FieldMap Map<String, String> map);

    /**
     * goodsdel, goodstatus and updategoods each post the map to their own api/goods path.
     */
    @FormUrlEncoded
    @POST("api/goods/goodsdel")
    Observable<String> goodsdel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/goods/goodstatus")
    Observable<String> goodstatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/goods/updategoods")
    Observable<String> updategoods(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/api/order/orderinfo")
    Observable<String> orderinfo(@FieldMap Map<String, String> map);

    /**
     * The method is named pay_order, but the path uses api/order/payOrder, and the case is sent as
     * written.
     */
    @FormUrlEncoded
    @POST("api/order/payOrder")
    Observable<String> pay_order(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/order/orderdelivery")
    Observable<String> orderdelivery(@FieldMap Map<String, String> map);

    /**
     * Posts to api/order/refundorder, separate from the assentrefund and refusalrefund paths
     * above.
     */
    @FormUrlEncoded
    @POST("api/order/refundorder")
    Observable<String> refundorder(@FieldMap Map<String, String> map);
}
