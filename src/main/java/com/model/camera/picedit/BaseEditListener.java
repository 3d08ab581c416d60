/*
 * Callback a helper calls with the file path of its finished picture.
 */
package com.model.camera.picedit;

public interface BaseEditListener {
    void end(String picPath);
}
