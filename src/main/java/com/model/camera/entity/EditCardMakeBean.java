/*
 * Plain holder of a color, a name and a drawable name.
 */
package com.model.camera.entity;

public class EditCardMakeBean {


    public String color;
    public String name;
    public String drawableName;
}
