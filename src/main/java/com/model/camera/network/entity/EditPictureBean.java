/*
 * Plain holder that pairs a list position with a name and a drawable name.
 */
package com.model.camera.network.entity;

public class EditPictureBean {
    public int position;
    public String name;
    public String topDrawableName;
}
