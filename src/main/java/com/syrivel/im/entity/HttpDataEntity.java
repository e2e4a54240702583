package com.syrivel.im.entity;

/**
 * 接口返回的统一外层：status 为 0 表示成功，message 为提示信息，data 为业务数据
 */
public class HttpDataEntity<T> {
    public int status;
    public String message;
    public T data;
}
