/*
 * Holds a reply made of text lines with area indexes, key/value items and image entries, plus a
 * lookup of one item by key.
 */
package com.model.camera.network.entity;

import java.util.List;

public class TextInBean {

    public String image;
    public String result;
    public List<WordsResultDTO> lines;
    public String type_description = "";
    public List<PictureResultDTO> item_list;
    
    public List<ImageListDTO> image_list;

    public static class PictureResultDTO {
        /**
         * key : caller_phone_num
         */

        public String key;
        public String value;
    }

    public static class WordsResultDTO {
        /**
         * area_index : 1
         * text : 在十一月长假到来之前，祖国西子西安成长引力度是越来越火热多了！
         */

        public int area_index;
        public String text;
    }

    public static class ImageListDTO {
        public String image;
    }

    /**
     * Scans list in order and returns the first item whose key equals key, or null when none
     * matches. A null list, or an item with a null key reached before a match, throws
     * NullPointerException.
     */
    public static PictureResultDTO getItemByKey(List<PictureResultDTO> list, String key) {
        for (PictureResultDTO item : list) {
            if (item.key.equals(key)) {
                return item;
            }
        }
        return null;
    }

    public String type = "";
}
