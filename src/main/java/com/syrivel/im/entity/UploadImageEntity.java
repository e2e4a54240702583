/*
 * Describes an uploaded image: an int id, a file name, a storage path and a showUrl.
 */
package com.syrivel.im.entity;

public class UploadImageEntity {

    /**
     * id : 587772764
     * fileName : 0a99fbfe-3e1b-4313-987a-2dd2ac2a15bb.jpg
     * path : FvehrxxGsvBdC6OG7jKpw0rtPHlC
     */
    public int id;
    public String fileName;
    public String path;
    /**
     * showUrl has no sample key, so it may be null when absent.
     */
    public String showUrl;

}
