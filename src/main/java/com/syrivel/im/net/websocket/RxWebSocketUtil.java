/*
 * Wraps OkHttp WebSockets as RxJava observables, one cached per URL and shared by its subscribers.
 * Opens, text and binary messages reach subscribers on the main thread as WebSocketInfo, and each
 * opened socket is recorded for asyncSend. A close, failure or silence past the timeout errors the
 * stream, which resubscribes a second later with a new socket. When the last subscriber leaves,
 * the socket closes and the URL is forgotten.
 */
package com.syrivel.im.net.websocket;

import com.syrivel.im.net.L;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * OkHttp WebSocket 包成 rx.Observable：每个地址一条连接，断开或超时后自动重连
 */
public class RxWebSocketUtil {
    /**
     * volatile so the double-checked getInstance never hands out a partly built instance.
     */
    private static volatile RxWebSocketUtil instance;

    private OkHttpClient client;

    private final Map<String, Observable<WebSocketInfo>> observableMap = new HashMap<>();
    /**
     * Filled in onOpen and kept across reconnects, so its key also marks a URL that has connected
     * before.
     */
    private final Map<String, WebSocket> webSocketMap = new HashMap<>();

    private RxWebSocketUtil() {
        // A 10-second ping lets OkHttp detect a dead peer and fail the socket, which then triggers
        // a reconnect.
        client = new OkHttpClient.Builder().pingInterval(10, TimeUnit.SECONDS).build();
    }

    public static RxWebSocketUtil getInstance() {
        if (instance == null) {
            synchronized (RxWebSocketUtil.class) {
                if (instance == null) {
                    instance = new RxWebSocketUtil();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * @param timeout 没有任何消息超过这个时间就重连
     */
    public synchronized Observable<WebSocketInfo> getWebSocketInfo(final String url, final long timeout, final TimeUnit timeUnit) {
        // A cached observable is returned as is, so a later call's timeout for the same URL is
        // ignored.
        Observable<WebSocketInfo> observable = observableMap.get(url);
        if (observable == null) {
            // Order matters: timeout and retryWhen sit before share, so all subscribers see one
            // connection that reconnects in place, and doOnUnsubscribe fires only when the shared
            // chain is torn down, not on each retry.
            observable = Observable.create(new WebSocketOnSubscribe(url))
                    .timeout(timeout, timeUnit)
                    .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                        @Override
                        public Observable<?> call(Observable<? extends Throwable> errors) {
                            return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                                @Override
                                public Observable<?> call(Throwable throwable) {
                                    L.i("WebSocket 重连: " + throwable);
                                    // Every error, including a timeout, retries after one second,
                                    // with no limit on attempts.
                                    return Observable.timer(1, TimeUnit.SECONDS);
                                }
                            });
                        }
                    })
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Runs when the last subscriber of the shared stream unsubscribes.
                            removeUrl(url);
                        }
                    })
                    .share()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            observableMap.put(url, observable);
        }
        return observable;
    }

    /**
     * Clearing both maps makes the next request build a fresh observable whose first connect is
     * not reported as a reconnect.
     */
    private synchronized void removeUrl(String url) {
        observableMap.remove(url);
        webSocketMap.remove(url);
    }

    /**
     * 用已打开的连接发送；没有连接时不发送
     */
    public void asyncSend(String url, String msg) {
        WebSocket webSocket;
        synchronized (this) {
            webSocket = webSocketMap.get(url);
        }
        if (webSocket != null) {
            webSocket.send(msg);
        } else {
            // The text is not queued; it is dropped and only a log line remains.
            L.i("WebSocket 未连接: " + url);
        }
    }

    public void asyncSend(String url, ByteString byteString) {
        WebSocket webSocket;
        synchronized (this) {
            webSocket = webSocketMap.get(url);
        }
        if (webSocket != null) {
            webSocket.send(byteString);
        }
    }

    private final class WebSocketOnSubscribe implements Observable.OnSubscribe<WebSocketInfo> {
        private final String url;

        WebSocketOnSubscribe(String url) {
            this.url = url;
        }

        @Override
        public void call(final Subscriber<? super WebSocketInfo> subscriber) {
            // A recorded socket for this URL means this subscription is a retry.
            boolean reconnect;
            synchronized (RxWebSocketUtil.this) {
                reconnect = webSocketMap.containsKey(url);
            }
            if (reconnect) {
                // Emitted before the new socket is requested, so subscribers see a reconnect event
                // ahead of the next open event.
                subscriber.onNext(WebSocketInfo.reconnect());
            }
            // newWebSocket returns at once and connects in the background; the listener methods
            // run on OkHttp threads.
            final WebSocket webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    synchronized (RxWebSocketUtil.this) {
                        // Replaces any socket from an earlier connection, so asyncSend uses the
                        // newest one.
                        webSocketMap.put(url, webSocket);
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(new WebSocketInfo(webSocket, true));
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(new WebSocketInfo(webSocket, text));
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(new WebSocketInfo(webSocket, bytes));
                    }
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    if (!subscriber.isUnsubscribed()) {
                        // A normal close is turned into an error so that retryWhen reconnects.
                        subscriber.onError(new IllegalStateException("closed: " + code + " " + reason));
                    }
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(t);
                    }
                }
            });
            subscriber.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    // Runs when this subscription is unsubscribed and closes the socket with
                    // normal-closure code 1000.
                    webSocket.close(1000, "close");
                }
            }));
        }
    }
}
