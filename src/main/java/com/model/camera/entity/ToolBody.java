/*
 * Describes the app's tools, loaded from the tool.json asset with Gson, and launches the screen
 * for a chosen tool. The static getters re-read the asset on each call and filter it: getHomes
 * keeps tools with a positive homeSort in that order, and getTools keeps those marked shown. The
 * ID lookups search the same list for a tool or for one of its secondary entries. showActivity
 * gates a launch on a stored isRelease value and VIP status, then showToolActivity packs the tool
 * into a BigBinder, clears the temp cache folder and routes by tool id.
 */
package com.model.camera.entity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.login.create.base.LoginApplication;
import com.login.create.network.GetAppConfigNet;
import com.model.camera.util.FileUtil;
import com.model.common.R;
import com.model.common.utils.common.CheckPermissions;
import com.model.network.utils.SharedPreferencesUtil;
import com.model.util.DevicesUtils;
import com.model.util.RouteHelper;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 工具列表
 */
public class ToolBody implements Parcelable {

    private int id;
    private String name;
    private String describe;
    /**
     * Home-screen position; only values above 0 appear in getHomes, smallest first.
     */
    private int homeSort;
    /**
     * Read by getTools; isIsShow/setIsShow and isShow/setShow both access this one field.
     */
    private boolean isShow;
    private String topDrawableName;
    private int sid;
    /**
     * Copied, with minNumber, sid and id, into the BigBinder on launch.
     */
    private int maxNumber;
    private int minNumber;
    /**
     * May be null; getSecondaryListBeanByID checks for that.
     */
    private List<SecondaryListBean> secondaryList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getHomeSort() {
        return homeSort;
    }

    public void setHomeSort(int homeSort) {
        this.homeSort = homeSort;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getTopDrawableName() {
        return topDrawableName;
    }

    public void setTopDrawableName(String topDrawableName) {
        this.topDrawableName = topDrawableName;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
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

    public List<SecondaryListBean> getSecondaryList() {
        return secondaryList;
    }

    public void setSecondaryList(List<SecondaryListBean> secondaryList) {
        this.secondaryList = secondaryList;
    }


    /**
     * Entry point for a tool tap, and a null tool does nothing. With isRelease stored as 0 the
     * tool opens at once; otherwise a VIP user goes straight in and anyone else first sees the
     * dialog.
     */
    public static void showActivity(Context context, ToolBody toolBody, View view) {

        if (toolBody == null) {
            return;
        }

        //判断是开发模式还是生产模式
        int isRelease = (int) SharedPreferencesUtil.getData(context, "isRelease", 1);
        // The default of 1 applies when the key is absent, which sends the call down the VIP
        // check.
        if (isRelease == 0) {
            showToolActivity(context, toolBody, view);
        } else {
            if (LoginApplication.isVip()) {
                showToolActivity(context, toolBody, view);
            } else {
                showDialog(context, toolBody, view);
            }
        }

    }

    /**
     * Modal dialog that closes neither on an outside touch nor on back. Close only dismisses it,
     * the use button dismisses it and opens the tool anyway, and the VIP button dismisses it and
     * routes to the VIP screen.
     */
    private static void showDialog(Context context, ToolBody toolBody, View view) {
        Dialog dialog = new Dialog(context, R.style.customDialog);
        dialog.setContentView(com.model.camera.R.layout.dialog_use);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.findViewById(com.model.camera.R.id.image_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(com.model.camera.R.id.tv_use).setOnClickListener(v -> {
            dialog.dismiss();
            showToolActivity(context, toolBody, view);
        });
        dialog.findViewById(com.model.camera.R.id.tv_vip).setOnClickListener(v -> {
            dialog.dismiss();
            RouteHelper.goVip();
        });
    }

    private static void showToolActivity(Context context, ToolBody toolBody, View view) {

        Bundle bundle = new Bundle();

        BigBinder bigBinder = new BigBinder();
        // Prefix is the app name, an underscore and the value from DevicesUtils.getNowTimer; the
        // char joins by string concatenation because the left side is already a String.
        bigBinder.setPrefix(AppUtils.getAppName() + '_' + DevicesUtils.getNowTimer());
        bigBinder.setTitle(toolBody.getName());
        bigBinder.setBid(toolBody.getId());
        bigBinder.setSid(toolBody.getSid());
        bigBinder.setMinNumber(toolBody.getMinNumber());
        bigBinder.setMaxNumber(toolBody.getMaxNumber());

        // The receiving screen reads it back from the Bundle under this same key.
        bundle.putParcelable(BigBinder.BIG_BINDER, bigBinder);

        // Empties the temp cache folder before the route is chosen, so it runs even when the
        // camera check below stops navigation.
        FileUtils.deleteAllInDir(FileUtil.getTempCacheFile().getAbsolutePath());

        String routerPath;
        // Ids 2, 4 and 21 go to type selection without a click report, and 10 to 17 go to the PDF
        // chooser. Id 1 and every unlisted id fall to the take-picture screen. For example, id 12
        // reports the click and opens ChoosePDFActivity, while id 99 reports it and takes the
        // camera path.
        switch (toolBody.getId()) {
            case 1:
            default:
                routerPath = "/camera/TakePicActivity";
                GetAppConfigNet.uploadClick(context, toolBody.getName());
                break;
            case 2:
            case 4:
            case 21:
                routerPath = "/camera/TypeSelectionActivity";
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                routerPath = "/camera/ChoosePDFActivity";
                GetAppConfigNet.uploadClick(context, toolBody.getName());
                break;
        }

        // Only the camera route waits on the permission check; if checkCamera returns false,
        // nothing is opened here.
        if (routerPath.equals("/camera/TakePicActivity")) {
            //需要判断权限
            if (CheckPermissions.INSTANCE.checkCamera(context, view)) {
                RouteHelper.go(routerPath, bundle);
            }
        } else {
            RouteHelper.go(routerPath, bundle);
        }

    }

    /**
     * Linear search of a freshly parsed list; returns the first tool with that id, or null when
     * none matches or the list is null.
     */
    public static ToolBody getToolBodyByID(int id) {
        List<ToolBody> toolBodyList = getToolList();
        if (toolBodyList != null) {
            for (ToolBody toolBody : toolBodyList) {
                if (toolBody.getId() == id) {
                    return toolBody;
                }
            }
        }
        return null;
    }

    /**
     * Finds the tool by id, then its first secondary entry whose own id equals sid. Returns null
     * if either step finds nothing or the tool has no secondary list.
     */
    public static SecondaryListBean getSecondaryListBeanByID(int id, int sid) {
        ToolBody toolBody = getToolBodyByID(id);
        if (toolBody != null) {
            List<SecondaryListBean> secondaryListBeans = toolBody.getSecondaryList();
            if (secondaryListBeans != null) {
                for (SecondaryListBean secondaryListBean : secondaryListBeans) {
                    if (secondaryListBean.getId() == sid) {
                        return secondaryListBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取全部工具
     */
    public static List<ToolBody> getToolList() {

        // Gson fills fields by name, so the JSON keys must match these field names.
        String json = ResourceUtils.readAssets2String("tool.json", String.valueOf(StandardCharsets.UTF_8));
        Type type = GsonUtils.getListType(ToolBody.class);
        return GsonUtils.fromJson(json, type);

    }

    /**
     * 获取首页工具
     */
    public static List<ToolBody> getHomes() {

        List<ToolBody> tempList = getToolList();

        if (!tempList.isEmpty()) {

            List<ToolBody> imgList = new ArrayList<>();
            for (int i = 0; i < tempList.size(); i++) {
                ToolBody idPhotoSize = tempList.get(i);
                // Keeps only positive homeSort values; the sort is ascending and stable, so ties
                // keep file order. For example, sorts 3, 0, 1 yield the tools with 1 then 3.
                if (idPhotoSize.getHomeSort() > 0) {
                    imgList.add(idPhotoSize);
                }
            }
            imgList.sort(Comparator.comparingInt(ToolBody::getHomeSort));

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
     * 获取tool页面分类
     */
    public static List<ToolBody> getTools() {

        List<ToolBody> tempList = getToolList();

        if (!tempList.isEmpty()) {

            List<ToolBody> imgList = new ArrayList<>();
            for (int i = 0; i < tempList.size(); i++) {
                ToolBody idPhotoSize = tempList.get(i);
                // Keeps file order; this list is not sorted.
                if (idPhotoSize.isIsShow()) {
                    imgList.add(idPhotoSize);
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, maxNumber, minNumber, name, describe, homeSort, sid, isShow as one byte,
        // topDrawableName, then the typed list. The Parcel constructor reads them back in exactly
        // this order.
        dest.writeInt(this.id);
        dest.writeInt(this.maxNumber);
        dest.writeInt(this.minNumber);
        dest.writeString(this.name);
        dest.writeString(this.describe);
        dest.writeInt(this.homeSort);
        dest.writeInt(this.sid);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeString(this.topDrawableName);
        // Pairs with createTypedArrayList using SecondaryListBean.CREATOR in the reader.
        dest.writeTypedList(this.secondaryList);
    }

    public ToolBody() {
    }

    protected ToolBody(Parcel in) {
        this.id = in.readInt();
        this.maxNumber = in.readInt();
        this.minNumber = in.readInt();
        this.name = in.readString();
        this.describe = in.readString();
        this.homeSort = in.readInt();
        this.sid = in.readInt();
        this.isShow = in.readByte() != 0;
        this.topDrawableName = in.readString();
        this.secondaryList = in.createTypedArrayList(SecondaryListBean.CREATOR);
    }

    public static final Parcelable.Creator<ToolBody> CREATOR = new Parcelable.Creator<ToolBody>() {
        @Override
        public ToolBody createFromParcel(Parcel source) {
            return new ToolBody(source);
        }

        @Override
        public ToolBody[] newArray(int size) {
            return new ToolBody[size];
        }
    };


    /**
     * 二级菜单
     */
    public static class SecondaryListBean implements Parcelable {

        private int id;
        private String name;
        private String describe;
        private String topDrawableName;
        private int maxNumber;
        private int minNumber;
        private String tipTv;
        private String tipImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getTopDrawableName() {
            return topDrawableName;
        }

        public void setTopDrawableName(String topDrawableName) {
            this.topDrawableName = topDrawableName;
        }

        public String getTipTv() {
            return tipTv;
        }

        public void setTipTv(String tipTv) {
            this.tipTv = tipTv;
        }

        public String getTipImg() {
            return tipImg;
        }

        public void setTipImg(String tipImg) {
            this.tipImg = tipImg;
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
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id, maxNumber and minNumber, then the five strings; the Parcel constructor
            // below mirrors this order.
            dest.writeInt(this.id);
            dest.writeInt(this.maxNumber);
            dest.writeInt(this.minNumber);
            dest.writeString(this.name);
            dest.writeString(this.describe);
            dest.writeString(this.topDrawableName);
            dest.writeString(this.tipTv);
            dest.writeString(this.tipImg);
        }

        public SecondaryListBean() {
        }

        protected SecondaryListBean(Parcel in) {
            this.id = in.readInt();
            this.maxNumber = in.readInt();
            this.minNumber = in.readInt();
            this.name = in.readString();
            this.describe = in.readString();
            this.topDrawableName = in.readString();
            this.tipTv = in.readString();
            this.tipImg = in.readString();
        }

        public static final Parcelable.Creator<SecondaryListBean> CREATOR = new Parcelable.Creator<SecondaryListBean>() {
            @Override
            public SecondaryListBean createFromParcel(Parcel source) {
                return new SecondaryListBean(source);
            }

            @Override
            public SecondaryListBean[] newArray(int size) {
                return new SecondaryListBean[size];
            }
        };

    }


}
