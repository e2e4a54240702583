/*
 * Holds four string ids: userId, id, firstCategoryId and secondCategoryId.
 */
package com.syrivel.im.entity;

public class RouteEntity {
    public String userId;
    public String id;
    public String firstCategoryId;
    public String secondCategoryId;
}
