/*
 * Serializable holder for the replies of the BaiDuApiService calls. Every call there returns this
 * type except advancedGeneral, which returns a list of the nested PictureResultDTO. One instance
 * has fields for many different endpoints, so a given reply fills only some of them and leaves the
 * rest at null or zero.
 */
package com.model.camera.network.entity;

import java.io.Serializable;
import java.util.List;

public class BdOcrBean implements Serializable {
    public String task_id;
    public String result;
    public String image;
    public int face_num;
    public String foreground;
    public int ret_code;
    public String image_processed;
    public String access_token;
    public String sumDst;
    public int left;
    public int top;
    public int width;
    public int height;
    public DocResultDTO result_data;
    public List<WordsResultDTO> words_result;
    public static class ExtractSealDTO implements Serializable {
        public String type;
        public MajorDTO major;
        public String seal_image;
        public static class MajorDTO implements Serializable {
            public String words;
            public String flatten_image;
        }
    }

    public static class WordsResultDTO implements Serializable {
        public String words;
    }

    public static class DocResultDTO implements Serializable {
        public String word;
        public String excel;
    }
    /**
     * Element type of the list that advancedGeneral returns. The encyclopedia details sit one
     * level down in baike_info.
     */
    public static class PictureResultDTO implements Serializable {
        public String name;
        public String keyword;
        public String root;
        public double calorie;
        public BaiKeDTO baike_info;
        public double score;
        public static class BaiKeDTO implements Serializable {
            public String baike_url;
            public String image_url;
            public String description;

        }
    }
}
