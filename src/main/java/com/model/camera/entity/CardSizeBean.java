/*
 * Models the ID-photo size catalogue read from the idPhotoSize.json asset. Each CardSizeBean is a
 * named group of DetailDTO entries, each with pixel and size dimensions, an isTakeShow flag, a
 * small string and a list of background colors. getIdPhotoSize parses the whole file with Gson on
 * every call, and getTakes flattens it into only the entries whose isTakeShow is set. All three
 * classes are Parcelable so an entry can travel inside a BigBinder, and each Parcel constructor
 * reads fields in the order its writeToParcel writes them.
 */
package com.model.camera.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 证件照相关实体类
 */
public class CardSizeBean implements Parcelable {

    public String name;
    public List<DetailDTO> detail;


    public CardSizeBean() {
    }

    /**
     * Always creates a fresh list before filling it, so detail is non-null after unparceling.
     */
    protected CardSizeBean(Parcel in) {
        name = in.readString();
        detail = new ArrayList<>();
        // Elements are read with DetailDTO's class loader so the nested Parcelables can be
        // rebuilt.
        in.readList(detail, DetailDTO.class.getClassLoader());
    }

    public static final Creator<CardSizeBean> CREATOR = new Creator<CardSizeBean>() {
        @Override
        public CardSizeBean createFromParcel(Parcel in) {
            return new CardSizeBean(in);
        }

        @Override
        public CardSizeBean[] newArray(int size) {
            return new CardSizeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeList(detail);
    }

    /**
     * 获取证件照尺寸分类
     */
    public static List<CardSizeBean> getIdPhotoSize() {

        // String.valueOf turns the charset into its name, "UTF-8", the string form this reader
        // takes.
        String json = ResourceUtils.readAssets2String("idPhotoSize.json", String.valueOf(StandardCharsets.UTF_8));
        // A list type token is needed so Gson builds CardSizeBean elements rather than generic
        // maps.
        Type type = GsonUtils.getListType(CardSizeBean.class);
        return GsonUtils.fromJson(json, type);

    }

    /**
     * 获取证件照信息
     */
    public static List<CardSizeBean.DetailDTO> getTakes() {

        // The asset is read and parsed again on each call; nothing is cached.
        List<CardSizeBean> tempList = CardSizeBean.getIdPhotoSize();

        if (!tempList.isEmpty()) {

            List<CardSizeBean.DetailDTO> imgList = new ArrayList<>();
            for (int i = 0; i < tempList.size(); i++) {
                CardSizeBean idPhotoSize = tempList.get(i);
                // Walks groups in file order and details in list order, so the result keeps that
                // order. For example, groups A[x shown, y] and B[z shown] give [x, z].
                for (int j = 0; j < idPhotoSize.detail.size(); j++) {
                    DetailDTO item = idPhotoSize.detail.get(j);
                    if (item.isTakeShow) {
                        imgList.add(item);
                    }
                }
            }

            if (!imgList.isEmpty()) {
                return imgList;
            } else {
                return new ArrayList<>();
            }

        } else {
            return new ArrayList<>();
        }

    }

    /**
     * 证件照尺寸
     */
    public static class DetailDTO implements Parcelable {
        public String name;
        public int pixelWidth;
        public int pixelHeight;
        public int sizeWidth;
        public int sizeHeight;
        public boolean isTakeShow;
        public String small;
        public List<BackgroundDTO> background;


        public DetailDTO() {
        }

        @Override
        public String toString() {
            // Includes only the name and the four size values; isTakeShow, small and background
            // are left out.
            return "{" + "\"name\":\"" + this.name + "\"," + "\"pixelWidth\":" + this.pixelWidth + "," + "\"pixelHeight\":" + this.pixelHeight + "," + "\"sizeWidth\":" + this.sizeWidth + "," + "\"sizeHeight\":" + this.sizeHeight + "}";
        }

        /**
         * Mirrors writeToParcel's order; the boolean travels as one byte, where any non-zero value
         * means true.
         */
        protected DetailDTO(Parcel in) {
            name = in.readString();
            pixelWidth = in.readInt();
            pixelHeight = in.readInt();
            sizeWidth = in.readInt();
            sizeHeight = in.readInt();
            isTakeShow = in.readByte() != 0;
            small = in.readString();
            background = new ArrayList<>();
            in.readList(background, BackgroundDTO.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(pixelWidth);
            dest.writeInt(pixelHeight);
            dest.writeInt(sizeWidth);
            dest.writeInt(sizeHeight);
            dest.writeByte((byte) (isTakeShow ? 1 : 0));
            dest.writeString(small);
            // Written with writeList, so the reader must use readList with BackgroundDTO's loader,
            // as it does above.
            dest.writeList(background);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DetailDTO> CREATOR = new Creator<DetailDTO>() {
            @Override
            public DetailDTO createFromParcel(Parcel in) {
                return new DetailDTO(in);
            }

            @Override
            public DetailDTO[] newArray(int size) {
                return new DetailDTO[size];
            }
        };

        /**
         * Holds a single color string, and parcels just that one string.
         */
        public static class BackgroundDTO implements Parcelable {
            public String color;

            public BackgroundDTO() {
            }

            protected BackgroundDTO(Parcel in) {
                color = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(color);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<BackgroundDTO> CREATOR = new Creator<BackgroundDTO>() {
                @Override
                public BackgroundDTO createFromParcel(Parcel in) {
                    return new BackgroundDTO(in);
                }

                @Override
                public BackgroundDTO[] newArray(int size) {
                    return new BackgroundDTO[size];
                }
            };
        }
    }
}
