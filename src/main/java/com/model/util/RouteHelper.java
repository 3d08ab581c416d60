/*
 * A central table of ARouter path strings, with shortcuts that navigate to them. Each path is a
 * group prefix from Group followed by an activity name. Every go helper builds a Postcard for the
 * path, attaches an optional Bundle and calls navigation(), which runs registered interceptors
 * such as PermissionInterceptor before the target opens.
 */
package com.model.util;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouteHelper {

    //添加路由组
    public static class Group {
        public static final String app = "/app";
        public static final String mine = "/mine";
        public static final String camera = "/camera";
    }

    public static final String Main = Group.app + "/MainActivity";
    public static final String GuideActivity = Group.app + "/GuideActivity";
    public static final String TbsReaderActivity = Group.app + "/TbsReaderActivity";
    /**
     * Navigates without extras by passing a null Bundle to the two-argument form.
     */
    public static void go(String url) {
        go(url, null);
    }
    /**
     * The target activity reads the Bundle's keys; this method adds none of its own.
     */
    public static void go(String url, Bundle bundle) {
        ARouter.getInstance().build(url).with(bundle).navigation();
    }
    public static void goMain() {
        go(Main);

    }




    /**
     * Paths in the mine group; only LoginActivity, VipActivity and WebActivity have shortcut
     * methods, and the rest go through go().
     */
    public static final String LoginActivity = Group.mine + "/LoginActivity";
    public static final String RegisterActivity = Group.mine + "/RegisterActivity";
    public static final String VipActivity = Group.mine + "/VipActivity";
    public static final String WebActivity = Group.mine + "/WebActivity";
    public static final String ProtocolActivity = Group.mine + "/ProtocolActivity";
    public static final String PermissionActivity = Group.mine + "/PermissionActivity";
    public static final String AboutActivity = Group.mine + "/AboutActivity";
    public static final String DeviceActivity = Group.mine + "/DeviceActivity";
    public static final String BindPhoneActivity = Group.mine + "/BindPhoneActivity";
    public static final String UpdatePhoneActivity = Group.mine + "/UpdatePhoneActivity";

    public static final String CustomerActivity = Group.mine + "/CustomerActivity";
    public static final String LogoutActivity = Group.mine + "/LogoutActivity";
    public static final String LogoutSureActivity = Group.mine + "/LogoutSureActivity";
    public static final String AccountActivity = Group.mine + "/AccountActivity";
    public static final String FeedbackActivity = Group.mine + "/FeedbackActivity";
    public static final String ReportActivity = Group.mine + "/ReportActivity";

    public static final String UpdateNickNameActivity = Group.mine + "/UpdateNickNameActivity";
    public static void goLogin() {
        go(LoginActivity);
    }
    public static void goVip() {
        go(VipActivity);
    }
    /**
     * The file path travels under the key filePath, and the reader screen must read it under that
     * same name.
     */
    public static void goTbs(String path) {
        Bundle bundle=new Bundle();
        bundle.putString("filePath",path);
        go(TbsReaderActivity,bundle);
    }


    /**
     * The caller builds the whole Bundle, so whatever keys WebActivity reads are set outside this
     * class.
     */
    public static void goWeb(Bundle bundle) {
        go(WebActivity, bundle);
    }








    /**
     * The camera-group paths have no helper here; callers pass them to go() directly.
     */
    public static final String TakePicActivity = Group.camera + "/TakePicActivity";
    public static final String PhotoRepairActivity = Group.camera + "/PhotoRepairActivity";
    public static final String TypeSelectionActivity = Group.camera + "/TypeSelectionActivity";
    public static final String ScanCountActivity = Group.camera + "/ScanCountActivity";
    public static final String PDFMergeActivity = Group.camera + "/PDFMergeActivity";
    public static final String PDFSplitActivity = Group.camera + "/PDFSplitActivity";
    public static final String CropActivity = Group.camera + "/CropActivity";
    public static final String EditActivity = Group.camera + "/EditActivity";
    public static final String IDCardActivity = Group.camera + "/IDCardActivity";
    public static final String SaveShareActivty = Group.camera + "/SaveShareActivty";
    public static final String AddSignatureActivity = Group.camera + "/AddSignatureActivity";
    public static final String ChoosePDFActivity = Group.camera + "/ChoosePDFActivity";
    public static final String IDPhotoActivity = Group.camera + "/IDPhotoActivity";
    public static final String GetWordActivity = Group.camera + "/GetWordActivity";
    public static final String ChooseCardSizeActivity = Group.camera + "/ChooseCardSizeActivity";
    public static final String ScanIdentifierActivity = Group.camera + "/ScanIdentifierActivity";





}
