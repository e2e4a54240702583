package com.syrivel.im.net;

import android.os.Parcelable;

import com.syrivel.im.AppContent;
import com.syrivel.im.base.BaseResult;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpMethod {
    /**
     * Read only once, when the JSON instance is first built. Assigning a new value later does not
     * change that instance. Retrofit rejects a base URL that does not end in "/".
     */
    public static String BASE_URL = "https://www.baidu.com/";

    private static final int DEFAULT_TIMEOUT = 5000;
    private Retrofit retrofit;
    private NetWrokInterface netWrokInterface;

    //构造方法私有,json 为默认编码方式
    private HttpMethod() {

        //手动创建一个OkHttpClient并设置超时时间缓存等设置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The unit is milliseconds, so 5000 gives 5 seconds for each of the connect,
        // write and read timeouts. A timeout reaches the subscriber as onError after that
        // much time.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);//设置连接超时时间
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);//设置写入超时时间
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);//设置读取数据超时时间
        // With retries off, OkHttp does not silently repeat a request after a connection failure.
        // The failure goes straight to the subscriber's onError, so non-idempotent calls such as
        // payments or transfers are not sent twice by the client.
        builder.retryOnConnectionFailure(false);
        // Application interceptors run in the order they are added. Each later interceptor sees
        // the request as changed by the earlier ones, and the response passes back through them in
        // reverse. Moving ChangeUrlIntercept or TokenInterceptor changes what LogInterceptor and
        // CeShi see.
        builder.addInterceptor(new ChangeUrlIntercept(AppContent.context));
        builder.addInterceptor(new TokenInterceptor());
        builder.addInterceptor(new LogInterceptor(AppContent.context));
        builder.addInterceptor(new  CeShi(AppContent.context));

        builder.build();


        // RetrofitUrlManager.with(builder) adds its own URL-rewriting interceptor to the same
        // builder before build(), so the global domain set through qiehuanyuming applies to this
        // client.
        retrofit = new Retrofit.Builder()
                //设置OKHttpClient，由RetrofitUrlManager来管理 url
                .client(RetrofitUrlManager.getInstance().with(builder).build())
                /*设置使用Gson解析(记得加入依赖)*/
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                /*设置baseUrl*/
                .baseUrl(BASE_URL)
                .build();
        // Retrofit builds a proxy for the interface. Each interface method's annotations are
        // checked when that method is first called, not here, so a bad declaration fails at call
        // time.
        netWrokInterface = retrofit.create(NetWrokInterface.class);
    }

    //构造方法私有,string 为string编码方式
    private HttpMethod(boolean is_string) {

        //手动创建一个OkHttpClient并设置超时时间缓存等设置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);//设置连接超时时间
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);//设置写入超时时间
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);//设置读取数据超时时间
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(new ChangeUrlIntercept(AppContent.context));
        builder.addInterceptor(new TokenInterceptor());
        builder.addInterceptor(new LogInterceptor(AppContent.context));
        builder.addInterceptor(new  CeShi(AppContent.context));

        builder.build();


        // The base URL comes from HuoQuDiZhi at the moment this instance is first created and is
        // not re-read afterwards. Later domain changes must go through qiehuanyuming. The value
        // must end in "/" or Retrofit throws while building.
        retrofit = new Retrofit.Builder()
                //设置OKHttpClient，由RetrofitUrlManager来管理 url
                .client(RetrofitUrlManager.getInstance().with(builder).build())
                /*设置使用String解析*/
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                /*设置baseUrl*/
                .baseUrl(HuoQuDiZhi.getInstance().geturl())
                .build();
        netWrokInterface = retrofit.create(NetWrokInterface.class);
    }
    //   重设baseurl
    public void qiehuanyuming(String yuming){
        // The global domain is held by the RetrofitUrlManager singleton. Every client built
        // through with(), which includes both instances here, uses it for requests made after this
        // call. Requests already in flight keep their old host.
        RetrofitUrlManager.getInstance().setGlobalDomain(yuming);
    }

    //获取单例(默认编码方式 json)
    public static HttpMethod getInstance() {
        // Created lazily on the first call through the holder class. The JVM makes that creation
        // happen once and thread-safely. AppContent.context is read at that moment, so it must be
        // assigned before the first call.
        return SingletonHolder.INSTANCE;
    }
    //获取单例(非默认编码方式 string)
    public static HttpMethod getStringInstance() {
        // Separate singleton from getInstance(); the two never share a Retrofit or OkHttpClient.
        // If its constructor throws, the holder class fails to initialise and every later call
        // fails with NoClassDefFoundError.
        return StringSingletonHolder.STRINGINSTANCE;
    }

    /**
     * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
     *
     * @param <T> Subscriber真正需要的数据类型，也就是Data部分的数据类型
     */
    private class HttpResultFunc<T extends Parcelable> implements Func1<BaseResult<T>, T> {

        /**
         * Any non-zero error code counts as failure, negative values included. The ApiException
         * carries only the server message. Thrown inside an Rx operator, it is delivered to the
         * subscriber's onError rather than crashing the caller.
         */
        @Override
        public T call(BaseResult<T> httpResult) {
            if (httpResult.getError() != 0) {
                throw new ApiException(httpResult.getMsg());
            }
            // Reached only when error is exactly 0. The data is passed on as is, including null,
            // which RxJava 1 allows as an emitted value.
            return httpResult.getData();
        }
    }

    /**
     * 用于Observable和subscriber建立连接
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // Subscribing starts the request immediately on the io scheduler, so the network call
        // never runs on the Android main thread. Android would throw NetworkOnMainThreadException
        // there.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }










    /**
     * 获取token
     */
    public void gettoken(Subscriber<String> ok, Map<String, String> token) {
        // Every wrapper below follows this pattern. The map is handed unchanged to the interface
        // method of the same name, and the request is sent as soon as this method runs. Each call
        // issues a new request. Results and errors reach the given Subscriber on the main thread.
        toSubscribe(netWrokInterface.gettoken( token),ok);
    }    /**
     * 获取地区
     */
    public void getAreas(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.getAreas( token),ok);
    }    /**
     * 获取消息免扰模式时间
     */
    public void xiaoxianxianzhusho(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.xiaoxianxianzhusho( token),ok);
    }    /**
     * 获取退款退货类型
     */
    public void complaints_type(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.complaints_type( token),ok);
    }    /**
     * 添加地址
     */
    public void addaddress(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.addaddress( token),ok);
    }    /**
     * 获取未领取的红包
     */
    public void undonered(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.undonered( token),ok);
    }    /**
     * 领取红包
     */
    public void allredreceive(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.allredreceive( token),ok);
    }    /**
     * 获取版本
     */
    public void version(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.version( token),ok);
    }    /**
     * 修改地址
     */
    public void updateaddress(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.updateaddress( token),ok);
    }    /**
     * 删除地址
     */
    public void useraddress(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.useraddress( token),ok);
    }    /**
     * 获取验证码
     */
    public void getCode(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.getCode( token),ok);
    }    /**
     * 我发布的
     */
    public void myrelease(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.myrelease( token),ok);
    }    /**
     * 更新商品状态
     */
    public void goodstatus(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.goodstatus( token),ok);
    }    /**
     * 删除商品
     */
    public void goodsdel(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.goodsdel( token),ok);
    }    /**
     * 买家的订单列表
     */
    public void buyorder(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.buyorder( token),ok);
    }    /**
     * 待发货退款
     */
    public void refundorder(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.refundorder( token),ok);
    }    /**
     * 提醒
     */
    public void reminders(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.reminders( token),ok);
    }    /**
     * 删除订单
     */
    public void delorder(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.delorder( token),ok);
    }    /**
     * 确认收货
     */
    public void confirmorder(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.confirmorder( token),ok);
    }    /**
     * 买家查看发货状态
     */
    public void orderdelivery(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.orderdelivery( token),ok);
    }    /**
     * 校验订单
     */
    public void verifyorder(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.verifyorder( token),ok);
    }    /**
     * 绑定银行卡
     */
    public void tiedcard(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.tiedcard( token),ok);
    }    /**
     * 确认绑定银行卡
     */
    public void tiedcardok(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.tiedcardok( token),ok);
    }    /**
     * 获取所有银行
     */
    public void getbank(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.getbank( token),ok);
    }    /**
     * 支付是设置密码
     */
    public void pay_pwd(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.pay_pwd( token),ok);
    }    /**
     * 手机号或微信号登录
     */
    public void mobile_login(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.mobile_login( token),ok);
    }    /**
     * 退出登录
     */
    public void logout(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.logout( token),ok);
    }    /**
     * 注册微信
     */
    public void weixin_login(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.weixin_login( token),ok);
    }

    //***********************登录**************************************
    /**
     * 手机号快捷登录
     */
    public void phonelogin(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.phonelogin( token),ok);
    }    /**
     * 密码登陆
     */
    public void passworflogin(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.passworflogin( token),ok);
    }    /**
     * 获取个人信息
     */
    public void getinfo(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.getinfo( token),ok);
    }    /**
     * 投诉单列表
     */
    public void complaintslist(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.complaintslist( token),ok);
    }    /**
     * 投诉信息
     */
    public void complaintsinfo(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.complaintsinfo( token),ok);
    }    /**
     * 确认撤销投诉
     */
    public void complaintsrevoke(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.complaintsrevoke( token),ok);
    }    /**
     * 验证身份证和银行卡号
     */
    public void verified(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.verified( token),ok);
    }    /**
     * 绑定微信
     */
    public void pay_wallet(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.pay_wallet( token),ok);
    }    /**
     * 禁用微信
     */
    public void forbid(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.forbid( token),ok);
    }    /**
     * 设置昵称
     */
    public void nickname(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.nickname( token),ok);
    }    /**
     * 设置性别
     */
    public void changesex(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.changesex( token),ok);
    }    /**
     * 卖家的订单列表
     */
    public void sellorder(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.sellorder( token),ok);
    }    /**
     * 同意退款
     */
    public void assentrefund(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.assentrefund( token),ok);
    }    /**
     * 拒绝退款原因
     */
    public void refusalrefund(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.refusalrefund( token),ok);
    }    /**
     * 已绑定的银行卡
     */
    public void card_list(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.card_list( token),ok);
    }    /**
     * 钱包充值
     */
    public void recharge(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.recharge( token),ok);
    }    /**
     * 解绑银行卡
     */
    public void relievecard(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.relievecard( token),ok);
    }    /**
     * 钱包提现
     */
    public void withdraw(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.withdraw( token),ok);
    }    /**
     * 修改密码
     */
    public void update_pwd(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.update_pwd( token),ok);
    }    /**
     * 重置密码
     */
    public void reset_pwd(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.reset_pwd( token),ok);
    }    /**
     * 修改手机号
     */
    public void update_mobile(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.update_mobile( token),ok);
    }   //************************************通讯录**********************************************
    /**
     * 添加好友
     */
    public void searchFriend(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.searchFriend( token),ok);
    }   /**
     * 申请好友
     */
    public void apply(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.apply( token),ok);
    }   /**
     * 同意或拒绝好友申请
     */
    public void ty_or_jj_friend(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.ty_or_jj_friend( token),ok);
    }   /**
     * 获取通讯录
     */
    public void mailList(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.mailList( token),ok);
    }   /**
     * 查看申请列表
     */
    public void apply_list(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.apply_list( token),ok);
    }   /**
     * 申请加群
     */
    public void add_group(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.add_group( token),ok);
    }   /**
     * 验证加群或被加群
     */
    public void verify_chat(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.verify_chat( token),ok);
    }   /**
     * 获取我的群列表
     */
    public void my_group(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.my_group( token),ok);
    }   /**
     * 群信息
     */
    public void GroupInformation(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.GroupInformation( token),ok);
    }   /**
     * 查看群用户列表
     */
    public void group_member(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.group_member( token),ok);
    }   /**
     * 配置聊天红包
     */
    public void setreward(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.setreward( token),ok);
    }   /**
     * 获取聊天红包
     */
    public void getamount(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.getamount( token),ok);
    }   /**
     * 聊天管理
     */
    public void group_manage(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.group_manage( token),ok);
    }
    /**
     * 接受用户添加好友
     */
    public void verif_friend(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.verif_friend( token),ok);
    }
    /**
     * 添加收藏信息
     */
    public void addcollection(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.addcollection( token),ok);
    }
    /**
     * 删除收藏信息
     */
    public void delcollection(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.delcollection( token),ok);
    }

    public void abort(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.abort( token),ok);
    }
    /**
     * 群聊申请
     */
    public void group_apply(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.group_apply( token),ok);
    }
    /**
     * 设置群昵称
     */
    public void group_nick(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.group_nick( token),ok);
    }
    /**
     * 修改群名称
     */
    public void group_name(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.group_name( token),ok);
    }
    /**
     * 退出群聊
     */
    public void group_out(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.group_out( token),ok);
    }
    /**
     * 解散群聊
     */
    public void disband(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.disband( token),ok);
    }
    /**
     * 踢出群聊
     */
    public void out_list(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.out_list( token),ok);
    }
    /**
     * 验证申请列表
     */
    public void group_apply_list(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.group_apply_list( token),ok);
    }
    /**
     * 设置群隐私
     */
    public void group_privacy(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.group_privacy( token),ok);
    }
    /**
     * 群验证
     */
    public void group_verify(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.group_verify( token),ok);
    }
    /**
     * 转让群
     */
    public void transfer(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.transfer( token),ok);
    }
    /**
     * 群验证权限
     */
    public void group_apply_verify(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.group_apply_verify( token),ok);
    }
    /**
     * 判断是否出于拉黑名单
     */
    public void is_black(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.is_black( token),ok);
    }
    /**
     * 禁言
     */
    public void mute(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.mute( token),ok);
    }
    /**
     * 判断是否出于禁言状态
     */
    public void is_mute(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.is_mute( token),ok);
    }
    /**
     * 设置入群问题和答案
     */
    public void setnraq(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.setnraq( token),ok);
    }
    /**
     * 群助手
     */
    public void group_aide(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.group_aide( token),ok);
    }
    /**
     * 查看自己的收藏信息
     */
    public void aideinfo(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.aideinfo( token),ok);
    }

    public void aidereset(Subscriber<String> ok, Map<String, String> token) {
        toSubscribe(netWrokInterface.aidereset( token),ok);
    }
    /**
    * 清空收藏
    */
    public  void aidedel(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.aidedel(token),ok);
    }
    /**
     * 查看账号是否无法使用
     */
    public  void aide_use(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.aide_use(token),ok);
    }
    /**
     * 是否启用护身符
     */
    public  void is_take(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.is_take(token),ok);
    }
    /**
     * 启用护身符
     */
    public  void take(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.take(token),ok);
    }
    /**
     * 激活账号
     */
    public  void active(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.active(token),ok);
    }
    /**
     * 查看好友详情
     */
    public  void buddy_nick(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.buddy_nick(token),ok);
    }
    /**
     * 删除好友
     */
    public  void del_friend(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.del_friend(token),ok);
    }
    /**
     * 举报
     */
    public  void complaints(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.complaints(token),ok);
    }
    /**
     * 是否启用推荐码
     */
    public  void setcode(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.setcode(token),ok);
    }
    /**
     * 查看我的收藏
     */
    public  void getCollection(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.getCollection(token),ok);
    }
    /**
     * 验证验证码是否正确
     */
    public  void getcode(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.getcode(token),ok);
    }    /**
     * 完支个人资料
     */
    public  void personalData(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.personalData(token),ok);
    }    /**
     * 群头像
     */
    public  void group_head(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.group_head(token),ok);
    }    /**
     * 文件上传
     */
    public  void upload(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.upload(token),ok);
    }    /**
     * 上传图片
     */
    public  void personalDatas(Subscriber<String> ok, RequestBody body){
        // Unlike the map-based wrappers, this one passes a caller-built RequestBody unchanged. The
        // caller is responsible for its content type and encoding.
        toSubscribe(netWrokInterface.personalDatas(body),ok);
    }    /**
     * 上传图片
     */
    public  void uploadimg(Subscriber<String> ok, RequestBody body){
        // Also takes a caller-built RequestBody, passed to the interface unchanged.
        toSubscribe(netWrokInterface.uploadimg(body),ok);
    }    /**
     * 群公告
     */
    public  void group_placard(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.group_placard(token),ok);
    }    /**
     * 给手机号码添加备注
     */
    public  void contact_mobile(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.contact_mobile(token),ok);
    }    /**
     * 给帐号添加备注
     */
    public  void contact_account(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.contact_account(token),ok);
    }    /**
     * 修改群备注
     */
    public  void group_chat(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.group_chat(token),ok);
    }    /**
     * 判断是否可以删除银行卡
     */
    public  void is_card(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.is_card(token),ok);
    }    /**
     * 身份证绑定
     */
    public  void user_verify(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.user_verify(token),ok);
    }    /**
     * 判断是否设置了密码
     */
    public  void is_code(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.is_code(token),ok);
    }    /**
     * 拉黑名单
     */
    public  void blacklist(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.blacklist(token),ok);
    } /**
     * 领取聊天红包
     */
    public  void getreward(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.getreward(token),ok);
    }/**
     * 验证密码是否正确
     */
    public  void verify_pwd(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.verify_pwd(token),ok);
    } /**
     * 商品支付
     */
    public  void pay_order(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.pay_order(token),ok);
    } /**
     * 发起转账
     */
    public  void financetransfer(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.financetransfer(token),ok);
    }
     /**
     * 设置手势密码
     */
    public  void gesture(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.gesture(token),ok);
    } /**
     * 发起红包
     */
    public  void financered(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.financered(token),ok);
    } /**
     * 校验红包信息
     */
    public  void financeverifyred(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.financeverifyred(token),ok);
    }
     /**
     * 用户领取的红包列表
     */
    public  void financereceiverecord(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.financereceiverecord(token),ok);
    }/**
     * 用户领取红包
     */
    public  void financeredreceive(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.financeredreceive(token),ok);
    } /**
     * 领取转账
     */
    public  void receivetransfer(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.receivetransfer(token),ok);
    } /**
     * 退还转账
     */
    public  void refundtransfer(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.refundtransfer(token),ok);
    }
    /**
     * 获取转账信息
     */
    public  void gettransfer(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.gettransfer(token),ok);
    }
     /**
     * 用户领取的红包记录
     */
    public  void userreceivered(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.userreceivered(token),ok);
    }/**
     * 用户向好友发起的红包记录
     */
    public  void usersendred(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.usersendred(token),ok);
    }/**
     * 用户积分记录
     */
    public  void walletrecord(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.walletrecord(token),ok);
        }/**
     * 用户提现记录
     */
    public  void withdrawrecord(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.withdrawrecord(token),ok);
    }/**
     * 获取商品分类
     */
    public  void category(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.category(token),ok);
    }/**
     * 添加商品
     */
    public  void addgoods(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.addgoods(token),ok);
    }/**
     * 更新商品
     */
    public  void updategoods(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.updategoods(token),ok);
    }
    /**
     * 商品信息
     */
    public  void goodsinfo(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.goodsinfo(token),ok);
    }/**
     * 用户店信息
     */
    public  void merchant(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.merchant(token),ok);
    }/**
     * 发现广告
     */
    public  void goodsad(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.goodsad(token),ok);
    }/**
     * 商品列表
     */
    public  void goods(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.goods(token),ok);
    }/**
     * 获取天气
     */
    public  void gettianqi(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.gettianqi(token),ok);
    }
    /**
     * 微信绑定支付
     */
    public  void bindingwx(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.bindingwx(token),ok);
    }

    public  void orderinfo(Subscriber<String> ok,Map<String,String> token){
        toSubscribe(netWrokInterface.orderinfo(token),ok);
    }






    /**
     * 单例持有类(默认编码方式 json)
     */
    private static class SingletonHolder {
        /**
         * Constructed on first access to SingletonHolder, which happens only through
         * getInstance().
         */
        private static final HttpMethod INSTANCE = new HttpMethod();
    }

    /**
     * 单例持有类(非默认编码方式 string)
     */
    private static class StringSingletonHolder {
        /**
         * Passing a boolean selects the string-converter constructor; this instance is reached
         * only through getStringInstance().
         */
        private static final HttpMethod STRINGINSTANCE = new HttpMethod(false);
    }
}
