/*
 * Plain data for one image-and-text list item, read by CommonImageTextAdapter.
 */
package com.zalsabex.mall.business.home.bean;

public class TakePhotoBean {
    public String ossUrl;
    public byte[] url;
    public String path;
    public String tab;
    public String id;
    public String hint;
    public String text_content;
    public int img;
    public int count;
    public int type;

}
