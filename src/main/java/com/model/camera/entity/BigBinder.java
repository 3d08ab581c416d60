/*
 * Carries the settings for one camera tool run between screens as an Android Parcelable: ids, a
 * title, a file-name prefix, a count range, an optional size entry and a list of paths. Callers
 * fill it through setters or copy another one with creatorBigBinder. They then place it in a
 * Bundle under BIG_BINDER, and the receiving side rebuilds it through CREATOR. The Parcel
 * constructor and writeToParcel must keep one field order, because a Parcel is read back strictly
 * in sequence.
 */
package com.model.camera.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机的对象
 */
public class BigBinder implements Parcelable {

    //裁剪图像
    public static final int REQUEST_CROP = 4097;
    //手写签名
    public static final int REQUEST_SIGNATURE = 4098;

    //证件照
    public static final int REQUEST_CARD_SIZE = 4099;
    //连拍
    public static final int REQUEST_CONTINUE_TAKE = 4100;

    public static final String RESULT_KEY = "resultKey";
    /**
     * Bundle key under which ToolBody.showToolActivity stores the instance.
     */
    public static final String BIG_BINDER = "bigBinder";

    private int bid;
    private int sid;
    /**
     * Stays 0 unless set; it is parceled and printed, but creatorBigBinder does not copy it.
     */
    private int requestCode = 0;
    private int minNumber;
    private int maxNumber;
    private String title;
    private String toType;
    private String prefix;
    /**
     * setPath and getPath treat this as a list whose first element is the path.
     */
    private List<String> pathList;
    /**
     * Optional entry from CardSizeBean; may be null, and it is parceled with a null-aware write.
     */
    private CardSizeBean.DetailDTO dtoitem;


    /**
     * Copies ids, title, prefix and count range into a new instance. requestCode and pathList are
     * not copied, so the result has requestCode 0 and a null path list. The argument must not be
     * null.
     */
    public static BigBinder creatorBigBinder(BigBinder bigBinder) {
        BigBinder tempBigBinder = new BigBinder();
        tempBigBinder.setBid(bigBinder.getBid());
        tempBigBinder.setSid(bigBinder.getSid());
        tempBigBinder.setTitle(bigBinder.getTitle());
        tempBigBinder.setPrefix(bigBinder.getPrefix());
        tempBigBinder.setMaxNumber(bigBinder.getMaxNumber());
        tempBigBinder.setMinNumber(bigBinder.getMinNumber());
        // A null or empty toType is skipped, so an empty string in the source becomes null in the
        // copy.
        if (!TextUtils.isEmpty(bigBinder.getToType())) {
            tempBigBinder.setToType(bigBinder.getToType());
        }
        // The entry is shared by reference, not cloned, so both instances point at the same
        // object.
        if (bigBinder.getDtoitem() != null) {
            tempBigBinder.setDtoitem(bigBinder.getDtoitem());
        }
        return tempBigBinder;
    }

    public BigBinder() {
    }


    /**
     * Reads five ints, three strings, the string list, then the parcelable, exactly as
     * writeToParcel writes them. Changing either side alone shifts every later read.
     */
    protected BigBinder(Parcel in) {
        bid = in.readInt();
        sid = in.readInt();
        minNumber = in.readInt();
        maxNumber = in.readInt();
        requestCode = in.readInt();
        title = in.readString();
        toType = in.readString();
        prefix = in.readString();
        pathList = in.createStringArrayList();
        // DetailDTO's class loader is passed so the nested object's class can be resolved while
        // unpacking.
        dtoitem = in.readParcelable(CardSizeBean.DetailDTO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bid);
        dest.writeInt(sid);
        dest.writeInt(minNumber);
        dest.writeInt(maxNumber);
        dest.writeInt(requestCode);
        dest.writeString(title);
        dest.writeString(toType);
        dest.writeString(prefix);
        dest.writeStringList(pathList);
        // always written (null-safe) so the reader stays in step
        dest.writeParcelable(dtoitem, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BigBinder> CREATOR = new Creator<BigBinder>() {
        @Override
        public BigBinder createFromParcel(Parcel in) {
            return new BigBinder(in);
        }

        @Override
        public BigBinder[] newArray(int size) {
            return new BigBinder[size];
        }
    };

    /**
     * Replaces any existing list with a new one-element list; passing null stores a list holding
     * one null.
     */
    public void setPath(String pathList) {
        List<String> tempList = new ArrayList<>();
        tempList.add(pathList);
        setPathList(tempList);
    }

    /**
     * Returns the first path, or an empty string when the list is null or empty; for example,
     * ["a.jpg","b.jpg"] gives "a.jpg".
     */
    public String getPath() {
        String path = "";
        List<String> tempList = getPathList();
        if (tempList != null && !tempList.isEmpty()) {
            path = tempList.get(0);
        }
        return path;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public CardSizeBean.DetailDTO getDtoitem() {
        return dtoitem;
    }

    public void setDtoitem(CardSizeBean.DetailDTO dtoitem) {
        this.dtoitem = dtoitem;
    }

    public String getToType() {
        return toType;
    }

    public void setToType(String toType) {
        this.toType = toType;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    @Override
    public String toString() {
        // Builds a JSON-like dump in which null strings show as "null" inside quotes. dtoitem is
        // appended only when set, using DetailDTO's own toString.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("\"title\":").append("\"").append(title).append("\",");
        stringBuilder.append("\"prefix\":").append("\"").append(prefix).append("\",");
        stringBuilder.append("\"toType\":").append("\"").append(toType).append("\",");
        stringBuilder.append("\"bid\":").append(bid).append(",");
        stringBuilder.append("\"sid\":").append(sid).append(",");
        stringBuilder.append("\"requestCode\":").append(requestCode).append(",");
        stringBuilder.append("\"maxNumber\":").append(maxNumber).append(",");
        stringBuilder.append("\"minNumber\":").append(minNumber).append(",");
        stringBuilder.append("\"pathList\":").append(pathList).append(",");
        if (dtoitem != null) {
            stringBuilder.append("\"dtoitem\":").append(dtoitem.toString());
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
