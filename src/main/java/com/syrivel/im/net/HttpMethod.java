/*
 * Builds Retrofit clients for the app's server API and gives one forwarding method per endpoint.
 * Two lazily created singletons share the same timeouts and interceptor chain. getInstance parses
 * with Gson against BASE_URL, and getStringInstance uses StringConverterFactory against the URL
 * from HuoQuDiZhi. Both register with RetrofitUrlManager, so qiehuanyuming can redirect requests
 * at runtime. Every endpoint method takes a Subscriber plus a parameter map, or a RequestBody for
 * the two upload variants. It asks the NetWrokInterface proxy for an Observable and passes it to
 * toSubscribe, which runs the request on an IO thread and reports on the main thread.
 */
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
     * Read only once, when SingletonHolder first builds the JSON instance, so assigning a new
     * value after getInstance has run leaves that Retrofit's base URL as it was. getStringInstance
     * never reads this field. Retrofit rejects a base URL whose path does not end in a slash, so
     * such a value makes the constructor throw.
     */
    public static String BASE_URL = "https://www.baidu.com/";

    /**
     * Applied separately to connect, write and read rather than to the whole call, so a request
     * can take longer than this in total. The read limit counts idle time between reads, not the
     * full response.
     */
    private static final int DEFAULT_TIMEOUT = 5000;
    /**
     * Each instance owns its own Retrofit and its own OkHttp client. The JSON and string instances
     * therefore share settings but not a client object. This field is only used to create
     * netWrokInterface.
     */
    private Retrofit retrofit;
    /**
     * Proxy that every endpoint method below calls. Which converter turns its response bodies into
     * values depends on which constructor built this instance.
     */
    private NetWrokInterface netWrokInterface;

    //构造方法私有,json 为默认编码方式
    private HttpMethod() {

        //手动创建一个OkHttpClient并设置超时时间缓存等设置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The unit is milliseconds, so 5000 gives 5 seconds for each of the connect,
        // write and read timeouts. A timeout reaches the subscriber as onError after that
        // much time.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);//设置连接超时时间
        // Like the connect limit, these count per operation. A large upload or a slowly streamed
        // response can keep going past five seconds as long as no single write or read stalls that
        // long.
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);//设置写入超时时间
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);//设置读取数据超时时间
        // With retries off, OkHttp does not quietly resend a request after a connection failure.
        // The error goes straight to the subscriber's onError, and another attempt has to be a new
        // call from the caller.
        builder.retryOnConnectionFailure(false);
        // OkHttp runs application interceptors in the order they are added. Each request passes
        // ChangeUrlIntercept, then TokenInterceptor, then LogInterceptor, then CeShi, and the
        // response travels back through them in reverse. Reordering these lines changes what each
        // interceptor sees. AppContent.context is read here, at construction, so it has to be
        // assigned before the first getInstance or getStringInstance call.
        builder.addInterceptor(new ChangeUrlIntercept(AppContent.context));
        builder.addInterceptor(new TokenInterceptor());
        builder.addInterceptor(new LogInterceptor(AppContent.context));
        builder.addInterceptor(new  CeShi(AppContent.context));

        builder.build();


        // RetrofitUrlManager.with(builder) attaches the manager's URL handling to this same
        // builder before the client is built. That is what lets qiehuanyuming send later requests
        // to another domain without rebuilding Retrofit. The Gson factory converts bodies, and the
        // RxJava adapter lets NetWrokInterface methods return rx Observables.
        retrofit = new Retrofit.Builder()
                //设置OKHttpClient，由RetrofitUrlManager来管理 url
                .client(RetrofitUrlManager.getInstance().with(builder).build())
                /*设置使用Gson解析(记得加入依赖)*/
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                /*设置baseUrl*/
                .baseUrl(BASE_URL)
                .build();
        // Retrofit.create returns a dynamic proxy. Each call on it yields a fresh Observable, and
        // nothing goes over the network until that Observable is subscribed in toSubscribe.
        netWrokInterface = retrofit.create(NetWrokInterface.class);
    }

    //构造方法私有,string 为string编码方式
    private HttpMethod(boolean is_string) {

        //手动创建一个OkHttpClient并设置超时时间缓存等设置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Timeouts, the retry setting and the interceptor order repeat the no-argument constructor
        // line for line. A change made in one constructor has to be copied to the other, or the
        // JSON and string instances will behave differently.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);//设置连接超时时间
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);//设置写入超时时间
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);//设置读取数据超时时间
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(new ChangeUrlIntercept(AppContent.context));
        builder.addInterceptor(new TokenInterceptor());
        builder.addInterceptor(new LogInterceptor(AppContent.context));
        builder.addInterceptor(new  CeShi(AppContent.context));

        builder.build();


        // Differs from the JSON client only in StringConverterFactory and in the base URL. That
        // URL is fetched from HuoQuDiZhi once, when StringSingletonHolder is first loaded, and
        // later values from geturl do not change this Retrofit's base URL.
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
        // setGlobalDomain acts on the RetrofitUrlManager singleton, and both clients were built
        // through it. The new domain therefore applies, within the manager's own rules, to
        // requests from either instance, while each Retrofit's stored base URL stays as built.
        // Because this is an instance method, one instance must already have been obtained, and
        // thus constructed, before it can be called.
        RetrofitUrlManager.getInstance().setGlobalDomain(yuming);
    }

    //获取单例(默认编码方式 json)
    public static HttpMethod getInstance() {
        // The JVM initializes SingletonHolder the first time this line runs, so the JSON client is
        // built lazily and once, with no explicit locking here. If the constructor throws, this
        // call fails with ExceptionInInitializerError, and later calls fail with
        // NoClassDefFoundError.
        return SingletonHolder.INSTANCE;
    }
    //获取单例(非默认编码方式 string)
    public static HttpMethod getStringInstance() {
        // Same holder pattern through StringSingletonHolder. The two holders are independent, so
        // obtaining one instance never builds the other's client.
        return StringSingletonHolder.STRINGINSTANCE;
    }

    /**
     * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
     *
     * @param <T> Subscriber真正需要的数据类型，也就是Data部分的数据类型
     */
    private class HttpResultFunc<T extends Parcelable> implements Func1<BaseResult<T>, T> {

        /**
         * Unwraps a BaseResult for use in an Observable map step. For example, an error code of 0
         * returns getData, while an error code of 1 or -1 throws ApiException carrying getMsg.
         */
        @Override
        public T call(BaseResult<T> httpResult) {
            // Only exactly zero counts as success. Throwing inside a map function ends the stream,
            // so the subscriber receives onError with the ApiException and never gets onNext for
            // that response.
            if (httpResult.getError() != 0) {
                throw new ApiException(httpResult.getMsg());
            }
            return httpResult.getData();
        }
    }

    /**
     * 用于Observable和subscriber建立连接
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // subscribeOn(io) executes the Retrofit call on an IO thread. observeOn(mainThread)
        // delivers onNext, onError and onCompleted on the Android main thread, so subscribers may
        // touch views. unsubscribeOn(io) keeps the cancelling of an in-flight request off the main
        // thread. Subscribing starts the request at once, and unsubscribing the Subscriber cancels
        // it.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }










    /**
     * 获取token
     */
    public void gettoken(Subscriber<String> subscriber, Map<String, String> map) {
        // Each endpoint method from here down has this shape. The map goes unchanged to the
        // NetWrokInterface method of the same name, which decides how it is encoded, and the
        // Observable goes to toSubscribe with the caller's Subscriber. Nothing is returned, so the
        // Subscriber is the only handle for results and cancellation.
        toSubscribe(netWrokInterface.gettoken( map),subscriber);
    }    /**
     * 获取地区
     */
    public void getAreas(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.getAreas( map),subscriber);
    }    /**
     * 获取消息免扰模式时间
     */
    public void xiaoxianxianzhusho(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.xiaoxianxianzhusho( map),subscriber);
    }    /**
     * 获取退款退货类型
     */
    public void complaints_type(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.complaints_type( map),subscriber);
    }    /**
     * 添加地址
     */
    public void addaddress(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.addaddress( map),subscriber);
    }    /**
     * 获取未领取的红包
     */
    public void undonered(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.undonered( map),subscriber);
    }    /**
     * 领取红包
     */
    public void allredreceive(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.allredreceive( map),subscriber);
    }    /**
     * 获取版本
     */
    public void version(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.version( map),subscriber);
    }    /**
     * 修改地址
     */
    public void updateaddress(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.updateaddress( map),subscriber);
    }    /**
     * 删除地址
     */
    public void useraddress(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.useraddress( map),subscriber);
    }    /**
     * 获取验证码
     */
    public void getCode(Subscriber<String> subscriber, Map<String, String> map) {
        // getCode here and getcode further down are separate methods that differ only in letter
        // case. Each forwards to its own NetWrokInterface method, so picking the wrong spelling
        // calls the other endpoint without any compile error.
        toSubscribe(netWrokInterface.getCode( map),subscriber);
    }    /**
     * 我发布的
     */
    public void myrelease(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.myrelease( map),subscriber);
    }    /**
     * 更新商品状态
     */
    public void goodstatus(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.goodstatus( map),subscriber);
    }    /**
     * 删除商品
     */
    public void goodsdel(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.goodsdel( map),subscriber);
    }    /**
     * 买家的订单列表
     */
    public void buyorder(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.buyorder( map),subscriber);
    }    /**
     * 待发货退款
     */
    public void refundorder(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.refundorder( map),subscriber);
    }    /**
     * 提醒
     */
    public void reminders(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.reminders( map),subscriber);
    }    /**
     * 删除订单
     */
    public void delorder(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.delorder( map),subscriber);
    }    /**
     * 确认收货
     */
    public void confirmorder(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.confirmorder( map),subscriber);
    }    /**
     * 买家查看发货状态
     */
    public void orderdelivery(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.orderdelivery( map),subscriber);
    }    /**
     * 校验订单
     */
    public void verifyorder(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.verifyorder( map),subscriber);
    }    /**
     * 绑定银行卡
     */
    public void tiedcard(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.tiedcard( map),subscriber);
    }    /**
     * 确认绑定银行卡
     */
    public void tiedcardok(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.tiedcardok( map),subscriber);
    }    /**
     * 获取所有银行
     */
    public void getbank(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.getbank( map),subscriber);
    }    /**
     * 支付是设置密码
     */
    public void pay_pwd(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.pay_pwd( map),subscriber);
    }    /**
     * 手机号或微信号登录
     */
    public void mobile_login(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.mobile_login( map),subscriber);
    }    /**
     * 退出登录
     */
    public void logout(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.logout( map),subscriber);
    }    /**
     * 注册微信
     */
    public void weixin_login(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.weixin_login( map),subscriber);
    }

    //***********************登录**************************************
    /**
     * 手机号快捷登录
     */
    public void phonelogin(Subscriber<String> subscriber, Map<String, String> map) {
        // Every call runs independently on Schedulers.io. Two wrappers invoked back to back, such
        // as a login followed by getinfo, run concurrently and may finish in either order. A call
        // that needs another's result has to be started from that call's onNext.
        toSubscribe(netWrokInterface.phonelogin( map),subscriber);
    }    /**
     * 密码登陆
     */
    public void passworflogin(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.passworflogin( map),subscriber);
    }    /**
     * 获取个人信息
     */
    public void getinfo(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.getinfo( map),subscriber);
    }    /**
     * 投诉单列表
     */
    public void complaintslist(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.complaintslist( map),subscriber);
    }    /**
     * 投诉信息
     */
    public void complaintsinfo(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.complaintsinfo( map),subscriber);
    }    /**
     * 确认撤销投诉
     */
    public void complaintsrevoke(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.complaintsrevoke( map),subscriber);
    }    /**
     * 验证身份证和银行卡号
     */
    public void verified(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.verified( map),subscriber);
    }    /**
     * 绑定微信
     */
    public void pay_wallet(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.pay_wallet( map),subscriber);
    }    /**
     * 禁用微信
     */
    public void forbid(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.forbid( map),subscriber);
    }    /**
     * 设置昵称
     */
    public void nickname(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.nickname( map),subscriber);
    }    /**
     * 设置性别
     */
    public void changesex(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.changesex( map),subscriber);
    }    /**
     * 卖家的订单列表
     */
    public void sellorder(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.sellorder( map),subscriber);
    }    /**
     * 同意退款
     */
    public void assentrefund(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.assentrefund( map),subscriber);
    }    /**
     * 拒绝退款原因
     */
    public void refusalrefund(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.refusalrefund( map),subscriber);
    }    /**
     * 已绑定的银行卡
     */
    public void card_list(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.card_list( map),subscriber);
    }    /**
     * 钱包充值
     */
    public void recharge(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.recharge( map),subscriber);
    }    /**
     * 解绑银行卡
     */
    public void relievecard(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.relievecard( map),subscriber);
    }    /**
     * 钱包提现
     */
    public void withdraw(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.withdraw( map),subscriber);
    }    /**
     * 修改密码
     */
    public void update_pwd(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.update_pwd( map),subscriber);
    }    /**
     * 重置密码
     */
    public void reset_pwd(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.reset_pwd( map),subscriber);
    }    /**
     * 修改手机号
     */
    public void update_mobile(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.update_mobile( map),subscriber);
    }   //************************************通讯录**********************************************
    /**
     * 添加好友
     */
    public void searchFriend(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.searchFriend( map),subscriber);
    }   /**
     * 申请好友
     */
    public void apply(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.apply( map),subscriber);
    }   /**
     * 同意或拒绝好友申请
     */
    public void ty_or_jj_friend(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.ty_or_jj_friend( map),subscriber);
    }   /**
     * 获取通讯录
     */
    public void mailList(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.mailList( map),subscriber);
    }   /**
     * 查看申请列表
     */
    public void apply_list(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.apply_list( map),subscriber);
    }   /**
     * 申请加群
     */
    public void add_group(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.add_group( map),subscriber);
    }   /**
     * 验证加群或被加群
     */
    public void verify_chat(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.verify_chat( map),subscriber);
    }   /**
     * 获取我的群列表
     */
    public void my_group(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.my_group( map),subscriber);
    }   /**
     * 群信息
     */
    public void GroupInformation(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.GroupInformation( map),subscriber);
    }   /**
     * 查看群用户列表
     */
    public void group_member(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.group_member( map),subscriber);
    }   /**
     * 配置聊天红包
     */
    public void setreward(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.setreward( map),subscriber);
    }   /**
     * 获取聊天红包
     */
    public void getamount(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.getamount( map),subscriber);
    }   /**
     * 聊天管理
     */
    public void group_manage(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.group_manage( map),subscriber);
    }
    /**
     * 接受用户添加好友
     */
    public void verif_friend(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.verif_friend( map),subscriber);
    }
    /**
     * 添加收藏信息
     */
    public void addcollection(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.addcollection( map),subscriber);
    }
    /**
     * 删除收藏信息
     */
    public void delcollection(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.delcollection( map),subscriber);
    }

    /**
     * Has no Javadoc but forwards exactly like its neighbours. Its meaning lives in
     * NetWrokInterface.abort and the server, not in this class.
     */
    public void abort(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.abort( map),subscriber);
    }
    /**
     * 群聊申请
     */
    public void group_apply(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.group_apply( map),subscriber);
    }
    /**
     * 设置群昵称
     */
    public void group_nick(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.group_nick( map),subscriber);
    }
    /**
     * 修改群名称
     */
    public void group_name(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.group_name( map),subscriber);
    }
    /**
     * 退出群聊
     */
    public void group_out(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.group_out( map),subscriber);
    }
    /**
     * 解散群聊
     */
    public void disband(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.disband( map),subscriber);
    }
    /**
     * 踢出群聊
     */
    public void out_list(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.out_list( map),subscriber);
    }
    /**
     * 验证申请列表
     */
    public void group_apply_list(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.group_apply_list( map),subscriber);
    }
    /**
     * 设置群隐私
     */
    public void group_privacy(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.group_privacy( map),subscriber);
    }
    /**
     * 群验证
     */
    public void group_verify(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.group_verify( map),subscriber);
    }
    /**
     * 转让群
     */
    public void transfer(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.transfer( map),subscriber);
    }
    /**
     * 群验证权限
     */
    public void group_apply_verify(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.group_apply_verify( map),subscriber);
    }
    /**
     * 判断是否出于拉黑名单
     */
    public void is_black(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.is_black( map),subscriber);
    }
    /**
     * 禁言
     */
    public void mute(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.mute( map),subscriber);
    }
    /**
     * 判断是否出于禁言状态
     */
    public void is_mute(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.is_mute( map),subscriber);
    }
    /**
     * 设置入群问题和答案
     */
    public void setnraq(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.setnraq( map),subscriber);
    }
    /**
     * 群助手
     */
    public void group_aide(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.group_aide( map),subscriber);
    }
    /**
     * 查看自己的收藏信息
     */
    public void aideinfo(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.aideinfo( map),subscriber);
    }

    /**
     * Also undocumented. It forwards to NetWrokInterface.aidereset with the caller's map and
     * delivers the response string on the main thread.
     */
    public void aidereset(Subscriber<String> subscriber, Map<String, String> map) {
        toSubscribe(netWrokInterface.aidereset( map),subscriber);
    }
    /**
    * 清空收藏
    */
    public  void aidedel(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.aidedel(map),subscriber);
    }
    /**
     * 查看账号是否无法使用
     */
    public  void aide_use(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.aide_use(map),subscriber);
    }
    /**
     * 是否启用护身符
     */
    public  void is_take(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.is_take(map),subscriber);
    }
    /**
     * 启用护身符
     */
    public  void take(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.take(map),subscriber);
    }
    /**
     * 激活账号
     */
    public  void active(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.active(map),subscriber);
    }
    /**
     * 查看好友详情
     */
    public  void buddy_nick(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.buddy_nick(map),subscriber);
    }
    /**
     * 删除好友
     */
    public  void del_friend(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.del_friend(map),subscriber);
    }
    /**
     * 举报
     */
    public  void complaints(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.complaints(map),subscriber);
    }
    /**
     * 是否启用推荐码
     */
    public  void setcode(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.setcode(map),subscriber);
    }
    /**
     * 查看我的收藏
     */
    public  void getCollection(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.getCollection(map),subscriber);
    }
    /**
     * 验证验证码是否正确
     */
    public  void getcode(Subscriber<String> subscriber,Map<String,String> map){
        // Differs from getCode above only by case. The two reach different NetWrokInterface
        // methods.
        toSubscribe(netWrokInterface.getcode(map),subscriber);
    }    /**
     * 完支个人资料
     */
    public  void personalData(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.personalData(map),subscriber);
    }    /**
     * 群头像
     */
    public  void group_head(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.group_head(map),subscriber);
    }    /**
     * 文件上传
     */
    public  void upload(Subscriber<String> subscriber,Map<String,String> map){
        // Takes a string map like the other calls. To send a prebuilt RequestBody, personalDatas
        // and uploadimg below are the methods that accept one.
        toSubscribe(netWrokInterface.upload(map),subscriber);
    }    /**
     * 上传图片
     */
    public  void personalDatas(Subscriber<String> subscriber, RequestBody body){
        // The caller builds the RequestBody, content type included, and it is passed through
        // unchanged. On the way out it still goes through every interceptor of this instance's
        // client.
        toSubscribe(netWrokInterface.personalDatas(body),subscriber);
    }    /**
     * 上传图片
     */
    public  void uploadimg(Subscriber<String> subscriber, RequestBody body){
        // Same path as personalDatas, but to the uploadimg endpoint. Because of the shared write
        // timeout, each individual write of the body must finish within five seconds.
        toSubscribe(netWrokInterface.uploadimg(body),subscriber);
    }    /**
     * 群公告
     */
    public  void group_placard(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.group_placard(map),subscriber);
    }    /**
     * 给手机号码添加备注
     */
    public  void contact_mobile(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.contact_mobile(map),subscriber);
    }    /**
     * 给帐号添加备注
     */
    public  void contact_account(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.contact_account(map),subscriber);
    }    /**
     * 修改群备注
     */
    public  void group_chat(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.group_chat(map),subscriber);
    }    /**
     * 判断是否可以删除银行卡
     */
    public  void is_card(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.is_card(map),subscriber);
    }    /**
     * 身份证绑定
     */
    public  void user_verify(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.user_verify(map),subscriber);
    }    /**
     * 判断是否设置了密码
     */
    public  void is_code(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.is_code(map),subscriber);
    }    /**
     * 拉黑名单
     */
    public  void blacklist(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.blacklist(map),subscriber);
    } /**
     * 领取聊天红包
     */
    public  void getreward(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.getreward(map),subscriber);
    }/**
     * 验证密码是否正确
     */
    public  void verify_pwd(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.verify_pwd(map),subscriber);
    } /**
     * 商品支付
     */
    public  void pay_order(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.pay_order(map),subscriber);
    } /**
     * 发起转账
     */
    public  void financetransfer(Subscriber<String> subscriber,Map<String,String> map){
        // Since connection failures are not retried automatically, a failed transfer request only
        // reaches onError. A timeout there does not tell whether the server already processed the
        // request, so resending it needs care on the caller's side.
        toSubscribe(netWrokInterface.financetransfer(map),subscriber);
    }
     /**
     * 设置手势密码
     */
    public  void gesture(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.gesture(map),subscriber);
    } /**
     * 发起红包
     */
    public  void financered(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.financered(map),subscriber);
    } /**
     * 校验红包信息
     */
    public  void financeverifyred(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.financeverifyred(map),subscriber);
    }
     /**
     * 用户领取的红包列表
     */
    public  void financereceiverecord(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.financereceiverecord(map),subscriber);
    }/**
     * 用户领取红包
     */
    public  void financeredreceive(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.financeredreceive(map),subscriber);
    } /**
     * 领取转账
     */
    public  void receivetransfer(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.receivetransfer(map),subscriber);
    } /**
     * 退还转账
     */
    public  void refundtransfer(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.refundtransfer(map),subscriber);
    }
    /**
     * 获取转账信息
     */
    public  void gettransfer(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.gettransfer(map),subscriber);
    }
     /**
     * 用户领取的红包记录
     */
    public  void userreceivered(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.userreceivered(map),subscriber);
    }/**
     * 用户向好友发起的红包记录
     */
    public  void usersendred(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.usersendred(map),subscriber);
    }/**
     * 用户积分记录
     */
    public  void walletrecord(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.walletrecord(map),subscriber);
        }/**
     * 用户提现记录
     */
    public  void withdrawrecord(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.withdrawrecord(map),subscriber);
    }/**
     * 获取商品分类
     */
    public  void category(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.category(map),subscriber);
    }/**
     * 添加商品
     */
    public  void addgoods(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.addgoods(map),subscriber);
    }/**
     * 更新商品
     */
    public  void updategoods(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.updategoods(map),subscriber);
    }
    /**
     * 商品信息
     */
    public  void goodsinfo(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.goodsinfo(map),subscriber);
    }/**
     * 用户店信息
     */
    public  void merchant(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.merchant(map),subscriber);
    }/**
     * 发现广告
     */
    public  void goodsad(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.goodsad(map),subscriber);
    }/**
     * 商品列表
     */
    public  void goods(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.goods(map),subscriber);
    }/**
     * 获取天气
     */
    public  void gettianqi(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.gettianqi(map),subscriber);
    }
    /**
     * 微信绑定支付
     */
    public  void bindingwx(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.bindingwx(map),subscriber);
    }

    /**
     * Undocumented, and the last wrapper. A new endpoint needs its method added to
     * NetWrokInterface first, because each wrapper here compiles only against a method of the same
     * name there. Once added, it is reachable from both the JSON and the string instance.
     */
    public  void orderinfo(Subscriber<String> subscriber,Map<String,String> map){
        toSubscribe(netWrokInterface.orderinfo(map),subscriber);
    }






    /**
     * 单例持有类(默认编码方式 json)
     */
    private static class SingletonHolder {
        /**
         * Created when getInstance first touches this class. It uses the no-argument constructor,
         * so the Gson converter and BASE_URL.
         */
        private static final HttpMethod INSTANCE = new HttpMethod();
    }

    /**
     * 单例持有类(非默认编码方式 string)
     */
    private static class StringSingletonHolder {
        /**
         * The boolean argument is what selects the constructor overload with
         * StringConverterFactory and the HuoQuDiZhi base URL.
         */
        private static final HttpMethod STRINGINSTANCE = new HttpMethod(false);
    }
}
