package com.model.camera.network.entity;

/**
 * Answer of the camera endpoints: token and domain come from v1/user.uploadToken (Qiniu upload
 * token and the public address of the bucket), url from the image endpoints (mattingSeal,
 * photo.card), the address of the result image.
 */
public class CameraBean {
    public String token;
    public String domain;
    public String url;
}
