/*
 * Loads the help-center entries as a list in one GET with no parameters.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HelpEntity;
import com.syrivel.im.entity.HttpDataEntity;

import java.util.List;

import retrofit2.http.GET;

public interface HelpCenterApi {
    @GET("/app/common/news/helpCenter")
    rx.Observable<HttpDataEntity<List<HelpEntity>>> loadHelpCenter();
}
