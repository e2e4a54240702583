/*
 * Gathers the home-screen reads: paged home goods, the offline message page, the app settings and
 * the home data.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.AppConfig;
import com.syrivel.im.entity.HomeEntity;
import com.syrivel.im.entity.HomePageEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.OfflineEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApi {
    /**
     * Paging is explicit: current selects the page and size the number of items per page, and both
     * are sent as query text.
     */
    @GET("/app/goods/homePage")
    rx.Observable<HttpDataEntity<HomePageEntity>> loadHomePage(
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * delKey is passed through as a query parameter, and a null value is left out of the URL.
     */
    @GET("/im/offline/message/offlinePage")
    rx.Observable<HttpDataEntity<OfflineEntity>> loadOfflinePage(
            @Query("delKey") String delKey
    );

    @GET("/app/login/getAppSetting")
    rx.Observable<HttpDataEntity<AppConfig>> loadAppSetting();

    @GET("/app/goods/getHomeData")
    rx.Observable<HttpDataEntity<HomeEntity>> loadHomeData();
}
