/*
 * Reply type of CameraApiService.scanCount. points holds two-number pairs, one inner list per pair
 * as in the sample, with len and url beside them.
 */
package com.model.camera.network.entity;

import java.util.List;

public class CountNumberBean {

    /**
     * points : [[619,408],[526,401],[559,375],[644,381],[593,342],[523,347],[565,310],[631,310],[593,280],[540,280],[570,251],[624,251],[586,217],[540,217],[574,193],[603,196],[628,164],[521,169],[513,138],[582,133],[681,105],[492,105],[485,76],[578,78],[658,51],[508,51],[509,26],[583,27],[598,3]]
     * len : 27
     */
    public List<List<Integer>> points;
    public String url;
    public int len;

}
