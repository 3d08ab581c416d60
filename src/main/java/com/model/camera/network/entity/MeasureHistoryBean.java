package com.model.camera.network.entity;

import java.util.List;

/**
 * Answer of GET v1/user.heartrateLog: one page of the user's heart-rate log, newest first.
 */
public class MeasureHistoryBean {

    public List<ListDTO> list;

    public static class ListDTO {
        /** Heart rate, beats per minute. */
        public int value;
        /** When it was saved, unix seconds. */
        public long create_time;
    }
}
