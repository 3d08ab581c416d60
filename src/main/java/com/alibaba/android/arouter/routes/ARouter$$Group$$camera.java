/*
 * Fills the route table of the "camera" group with sixteen activity routes, each keyed by the path
 * callers give the router and pointing at the activity class to start. Every entry uses priority
 * -1 and extra -2147483648, which is Integer.MIN_VALUE, and stores a lower-cased copy of its key
 * as the path. Thirteen entries also declare one parameter, bigBinder, with type code 10, while
 * three pass no parameter map. No state is kept between calls: loadInto only writes into the map
 * it is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.model.camera.activity.document.ChoosePDFActivity;
import com.model.camera.activity.document.PDFMergeActivity;
import com.model.camera.activity.document.PDFSplitActivity;
import com.model.camera.activity.edit.EditActivity;
import com.model.camera.activity.edit.GetWordActivity;
import com.model.camera.activity.edit.IDCardActivity;
import com.model.camera.activity.edit.IDPhotoActivity;
import com.model.camera.activity.edit.PhotoRepairActivity;
import com.model.camera.activity.other.ChooseCardSizeActivity;
import com.model.camera.activity.other.CropActivity;
import com.model.camera.activity.other.SaveShareActivity;
import com.model.camera.activity.other.ScanCountActivity;
import com.model.camera.activity.other.ScanIdentifierActivity;
import com.model.camera.activity.other.TypeSelectionActivity;
import com.model.camera.activity.take.TakePicActivity;
import com.model.camera.ui.activity.signature.AddSignatureActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Each loadInto call puts the same sixteen keys again, so a second call on the same map replaces
 * entries with equal values instead of adding new ones.
 */
public class ARouter$$Group$$camera implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map registers no typed parameters for the target; AddSignatureActivity,
    // ChooseCardSizeActivity and PDFSplitActivity are the three routes here built this way.
    atlas.put("/camera/AddSignatureActivity", RouteMeta.build(RouteType.ACTIVITY, AddSignatureActivity.class, "/camera/addsignatureactivity", "camera", null, -1, -2147483648));
    atlas.put("/camera/ChooseCardSizeActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseCardSizeActivity.class, "/camera/choosecardsizeactivity", "camera", null, -1, -2147483648));
    // Each double-brace HashMap is a new anonymous subclass created on every loadInto call; it
    // maps the field name bigBinder to type code 10, the integer kind the router reads for that
    // parameter of the route.
    atlas.put("/camera/ChoosePDFActivity", RouteMeta.build(RouteType.ACTIVITY, ChoosePDFActivity.class, "/camera/choosepdfactivity", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
    atlas.put("/camera/CropActivity", RouteMeta.build(RouteType.ACTIVITY, CropActivity.class, "/camera/cropactivity", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
    atlas.put("/camera/EditActivity", RouteMeta.build(RouteType.ACTIVITY, EditActivity.class, "/camera/editactivity", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
    atlas.put("/camera/GetWordActivity", RouteMeta.build(RouteType.ACTIVITY, GetWordActivity.class, "/camera/getwordactivity", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
    atlas.put("/camera/IDCardActivity", RouteMeta.build(RouteType.ACTIVITY, IDCardActivity.class, "/camera/idcardactivity", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
    atlas.put("/camera/IDPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, IDPhotoActivity.class, "/camera/idphotoactivity", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
    atlas.put("/camera/PDFMergeActivity", RouteMeta.build(RouteType.ACTIVITY, PDFMergeActivity.class, "/camera/pdfmergeactivity", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
    // Unlike its neighbour PDFMergeActivity, this route declares no bigBinder parameter.
    atlas.put("/camera/PDFSplitActivity", RouteMeta.build(RouteType.ACTIVITY, PDFSplitActivity.class, "/camera/pdfsplitactivity", "camera", null, -1, -2147483648));
    atlas.put("/camera/PhotoRepairActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoRepairActivity.class, "/camera/photorepairactivity", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
    // The key reads "/camera/SaveShareActivty" and the stored path "/camera/saveshareactivty",
    // spelled apart from the class name, so navigation must use this exact string to reach
    // SaveShareActivity.
    atlas.put("/camera/SaveShareActivty", RouteMeta.build(RouteType.ACTIVITY, SaveShareActivity.class, "/camera/saveshareactivty", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
    atlas.put("/camera/ScanCountActivity", RouteMeta.build(RouteType.ACTIVITY, ScanCountActivity.class, "/camera/scancountactivity", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
    atlas.put("/camera/ScanIdentifierActivity", RouteMeta.build(RouteType.ACTIVITY, ScanIdentifierActivity.class, "/camera/scanidentifieractivity", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
    atlas.put("/camera/TakePicActivity", RouteMeta.build(RouteType.ACTIVITY, TakePicActivity.class, "/camera/takepicactivity", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
    atlas.put("/camera/TypeSelectionActivity", RouteMeta.build(RouteType.ACTIVITY, TypeSelectionActivity.class, "/camera/typeselectionactivity", "camera", new HashMap<String, Integer>() {{put("bigBinder", 10); }}, -1, -2147483648));
  }
}
