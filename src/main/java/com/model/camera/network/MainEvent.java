/*
 * Event object that carries only an integer type code.
 */
package com.model.camera.network;

public class MainEvent {
    public int type ;


    public MainEvent(int type) {
        this.type = type;
    }
}
