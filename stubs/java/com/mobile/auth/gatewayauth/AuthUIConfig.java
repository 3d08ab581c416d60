// Stand-in for com.mobile.auth.gatewayauth.AuthUIConfig of the Aliyun number-auth SDK (offline AAR,
// not served by any registry): the auth page settings. The Builder has exactly the setters that the
// in-tree com.umeng.umverify.view.UMAuthUIConfig.Builder forwards (generated from that file); each
// keeps its value under the setter's name, and toString() lists every value set.
package com.mobile.auth.gatewayauth;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the SDK class, which exposes a getter for each setting, this stub keeps the settings only
 * in an unmodifiable map, and toString() is the one way to read them back.
 */
public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AuthUIConfig{");
        String sep = "";
        for (Map.Entry<String, Object> e : values.entrySet()) {
            // deepToString of a one-element array prints nested arrays too: "[[a, b]]" -> "[a, b]".
            String v = Arrays.deepToString(new Object[]{e.getValue()});
            sb.append(sep).append(e.getKey()).append('=').append(v, 1, v.length() - 1);
            sep = ", ";
        }
        return sb.append('}').toString();
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }

        /** One argument is kept as is, several as an Object[] in their order. */
        private Builder put(String name, Object... args) {
            values.put(name, args.length == 1 ? args[0] : args);
            return this;
        }

        public Builder privacyAlertProtocolLineSpaceDp(int spaceDp) {
            return put("privacyAlertProtocolLineSpaceDp", (Object) spaceDp);
        }

        public Builder privacyAlertProtocolNameUseUnderLine(boolean privacyAlertProtocolNameUseUnderLine) {
            return put("privacyAlertProtocolNameUseUnderLine", (Object) privacyAlertProtocolNameUseUnderLine);
        }

        public Builder protocolLineSpaceDp(int protocolLineSpaceDp) {
            return put("protocolLineSpaceDp", (Object) protocolLineSpaceDp);
        }

        public Builder protocolNameUseUnderLine(boolean protocolNameUseUnderLine) {
            return put("protocolNameUseUnderLine", (Object) protocolNameUseUnderLine);
        }

        public Builder setAppPrivacyColor(int primaryColor, int secondaryColor) {
            return put("appPrivacyColor", primaryColor, secondaryColor);
        }

        public Builder setAppPrivacyOne(String appPrivacyOne, String url) {
            return put("appPrivacyOne", appPrivacyOne, url);
        }

        public Builder setAppPrivacyThree(String appPrivacyThree, String url) {
            return put("appPrivacyThree", appPrivacyThree, url);
        }

        public Builder setAppPrivacyTwo(String appPrivacyTwo, String url) {
            return put("appPrivacyTwo", appPrivacyTwo, url);
        }

        public Builder setAuthPageActIn(String authPageActIn, String authPageActOut) {
            return put("authPageActIn", authPageActIn, authPageActOut);
        }

        public Builder setAuthPageActOut(String authPageActIn, String authPageActOut) {
            return put("authPageActOut", authPageActIn, authPageActOut);
        }

        public Builder setBottomNavColor(int bottomNavColor) {
            return put("bottomNavColor", (Object) bottomNavColor);
        }

        public Builder setCheckBoxHeight(int checkBoxHeight) {
            return put("checkBoxHeight", (Object) checkBoxHeight);
        }

        public Builder setCheckBoxMarginTop(int checkBoxMarginTop) {
            return put("checkBoxMarginTop", (Object) checkBoxMarginTop);
        }

        public Builder setCheckBoxShakePath(String checkBoxShakePath) {
            return put("checkBoxShakePath", (Object) checkBoxShakePath);
        }

        public Builder setCheckBoxWidth(int checkBoxWidth) {
            return put("checkBoxWidth", (Object) checkBoxWidth);
        }

        public Builder setCheckboxHidden(boolean checkboxHidden) {
            return put("checkboxHidden", (Object) checkboxHidden);
        }

        public Builder setCheckedImgDrawable(Drawable checkedImgDrawable) {
            return put("checkedImgDrawable", (Object) checkedImgDrawable);
        }

        public Builder setCheckedImgPath(String checkedImgPath) {
            return put("checkedImgPath", (Object) checkedImgPath);
        }

        public Builder setDialogAlpha(float dialogAlpha) {
            return put("dialogAlpha", (Object) dialogAlpha);
        }

        public Builder setDialogBottom(boolean dialogBottom) {
            return put("dialogBottom", (Object) dialogBottom);
        }

        public Builder setDialogHeight(int dialogHeight) {
            return put("dialogHeight", (Object) dialogHeight);
        }

        public Builder setDialogOffsetX(int dialogOffsetX) {
            return put("dialogOffsetX", (Object) dialogOffsetX);
        }

        public Builder setDialogOffsetY(int dialogOffsetY) {
            return put("dialogOffsetY", (Object) dialogOffsetY);
        }

        public Builder setDialogWidth(int dialogWidth) {
            return put("dialogWidth", (Object) dialogWidth);
        }

        public Builder setHiddenLoading(boolean hiddenLoading) {
            return put("hiddenLoading", (Object) hiddenLoading);
        }

        public Builder setLightColor(boolean statusBarColorWithWhite) {
            return put("lightColor", (Object) statusBarColorWithWhite);
        }

        public Builder setLoadingBackgroundDrawable(Drawable drawable) {
            return put("loadingBackgroundDrawable", (Object) drawable);
        }

        public Builder setLoadingBackgroundPath(String loadingBackgroundPath) {
            return put("loadingBackgroundPath", (Object) loadingBackgroundPath);
        }

        public Builder setLoadingImgDrawable(Drawable logImgDrawable) {
            return put("loadingImgDrawable", (Object) logImgDrawable);
        }

        public Builder setLoadingImgPath(String loadingImgPath) {
            return put("loadingImgPath", (Object) loadingImgPath);
        }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            return put("logBtnBackgroundDrawable", (Object) drawable);
        }

        public Builder setLogBtnBackgroundPath(String logBtnImgPath) {
            return put("logBtnBackgroundPath", (Object) logBtnImgPath);
        }

        public Builder setLogBtnBgStateListDrawable(StateListDrawable logBtnBgStateListDrawable) {
            return put("logBtnBgStateListDrawable", (Object) logBtnBgStateListDrawable);
        }

        public Builder setLogBtnHeight(int logBtnHeight) {
            return put("logBtnHeight", (Object) logBtnHeight);
        }

        public Builder setLogBtnLayoutGravity(int layoutGravity) {
            return put("logBtnLayoutGravity", (Object) layoutGravity);
        }

        public Builder setLogBtnMarginLeftAndRight(int logBtnMarginLeftAndRight) {
            return put("logBtnMarginLeftAndRight", (Object) logBtnMarginLeftAndRight);
        }

        public Builder setLogBtnOffsetX(int logBtnOffsetX) {
            return put("logBtnOffsetX", (Object) logBtnOffsetX);
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            return put("logBtnOffsetY", (Object) logBtnOffsetY);
        }

        public Builder setLogBtnOffsetY_B(int LogBtnOffsetY_B) {
            return put("logBtnOffsetY_B", (Object) LogBtnOffsetY_B);
        }

        public Builder setLogBtnText(String logBtnText) {
            return put("logBtnText", (Object) logBtnText);
        }

        public Builder setLogBtnTextColor(int textColor) {
            return put("logBtnTextColor", (Object) textColor);
        }

        public Builder setLogBtnTextColorStateList(ColorStateList color) {
            return put("logBtnTextColorStateList", (Object) color);
        }

        public Builder setLogBtnTextSize(int textSize) {
            return put("logBtnTextSize", (Object) textSize);
        }

        public Builder setLogBtnTextSizeDp(int LogBtnTextSizeDp) {
            return put("logBtnTextSizeDp", (Object) LogBtnTextSizeDp);
        }

        public Builder setLogBtnToastHidden(boolean showToast) {
            return put("logBtnToastHidden", (Object) showToast);
        }

        public Builder setLogBtnTypeface(Typeface typeface) {
            return put("logBtnTypeface", (Object) typeface);
        }

        public Builder setLogBtnWidth(int logBtnWidth) {
            return put("logBtnWidth", (Object) logBtnWidth);
        }

        public Builder setLogoHeight(int logoHeight) {
            return put("logoHeight", (Object) logoHeight);
        }

        public Builder setLogoHidden(boolean logoHidden) {
            return put("logoHidden", (Object) logoHidden);
        }

        public Builder setLogoImgDrawable(Drawable logImgDrawable) {
            return put("logoImgDrawable", (Object) logImgDrawable);
        }

        public Builder setLogoImgPath(String logoImgPath) {
            return put("logoImgPath", (Object) logoImgPath);
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            return put("logoOffsetY", (Object) logoOffsetY);
        }

        public Builder setLogoOffsetY_B(int logoOffsetY_B) {
            return put("logoOffsetY_B", (Object) logoOffsetY_B);
        }

        public Builder setLogoScaleType(ImageView.ScaleType scaleType) {
            return put("logoScaleType", (Object) scaleType);
        }

        public Builder setLogoWidth(int logoWidth) {
            return put("logoWidth", (Object) logoWidth);
        }

        public Builder setNavColor(int navColor) {
            return put("navColor", (Object) navColor);
        }

        public Builder setNavHidden(boolean navHidden) {
            return put("navHidden", (Object) navHidden);
        }

        public Builder setNavReturnHidden(boolean returnHidden) {
            return put("navReturnHidden", (Object) returnHidden);
        }

        public Builder setNavReturnImgDrawable(Drawable navReturnImgDrawable) {
            return put("navReturnImgDrawable", (Object) navReturnImgDrawable);
        }

        public Builder setNavReturnImgHeight(int navReturnImgHeight) {
            return put("navReturnImgHeight", (Object) navReturnImgHeight);
        }

        public Builder setNavReturnImgPath(String navReturnImgPath) {
            return put("navReturnImgPath", (Object) navReturnImgPath);
        }

        public Builder setNavReturnImgWidth(int navReturnImgWidth) {
            return put("navReturnImgWidth", (Object) navReturnImgWidth);
        }

        public Builder setNavReturnScaleType(ImageView.ScaleType scaleType) {
            return put("navReturnScaleType", (Object) scaleType);
        }

        public Builder setNavText(String navText) {
            return put("navText", (Object) navText);
        }

        public Builder setNavTextColor(int navTextColor) {
            return put("navTextColor", (Object) navTextColor);
        }

        public Builder setNavTextSize(int navTextSize) {
            return put("navTextSize", (Object) navTextSize);
        }

        public Builder setNavTextSizeDp(int NavTextSizeDp) {
            return put("navTextSizeDp", (Object) NavTextSizeDp);
        }

        public Builder setNavTypeface(Typeface typeface) {
            return put("navTypeface", (Object) typeface);
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            return put("numFieldOffsetY", (Object) numFieldOffsetY);
        }

        public Builder setNumFieldOffsetY_B(int numFieldOffsetY_B) {
            return put("numFieldOffsetY_B", (Object) numFieldOffsetY_B);
        }

        public Builder setNumberColor(int numberColor) {
            return put("numberColor", (Object) numberColor);
        }

        public Builder setNumberFieldOffsetX(int numberFieldOffsetX) {
            return put("numberFieldOffsetX", (Object) numberFieldOffsetX);
        }

        public Builder setNumberLayoutGravity(int layoutGravity) {
            return put("numberLayoutGravity", (Object) layoutGravity);
        }

        public Builder setNumberSize(int numberSize) {
            return put("numberSize", (Object) numberSize);
        }

        public Builder setNumberSizeDp(int numberSize) {
            return put("numberSizeDp", (Object) numberSize);
        }

        public Builder setNumberTextSpace(float space) {
            return put("numberTextSpace", (Object) space);
        }

        public Builder setNumberTypeface(Typeface typeface) {
            return put("numberTypeface", (Object) typeface);
        }

        public Builder setPackageName(String packageName) {
            return put("packageName", (Object) packageName);
        }

        public Builder setPageBackgroundDrawable(Drawable pageBackgroundDrawable) {
            return put("pageBackgroundDrawable", (Object) pageBackgroundDrawable);
        }

        public Builder setPageBackgroundPath(String pageBackgroundPath) {
            return put("pageBackgroundPath", (Object) pageBackgroundPath);
        }

        public Builder setPrivacyAlertAlignment(int alignment) {
            return put("privacyAlertAlignment", (Object) alignment);
        }

        public Builder setPrivacyAlertAlpha(float privacyAlertAlpha) {
            return put("privacyAlertAlpha", (Object) privacyAlertAlpha);
        }

        public Builder setPrivacyAlertBackgroundColor(int privacyAlertBackgroundColor) {
            return put("privacyAlertBackgroundColor", (Object) privacyAlertBackgroundColor);
        }

        public Builder setPrivacyAlertBefore(String privacyAlertBefore) {
            return put("privacyAlertBefore", (Object) privacyAlertBefore);
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable privacyAlertBtnBackgroundImgDrawable) {
            return put("privacyAlertBtnBackgroundImgDrawable", (Object) privacyAlertBtnBackgroundImgDrawable);
        }

        public Builder setPrivacyAlertBtnBackgroundImgPath(String privacyAlertBtnBackgroundImgPath) {
            return put("privacyAlertBtnBackgroundImgPath", (Object) privacyAlertBtnBackgroundImgPath);
        }

        public Builder setPrivacyAlertBtnBgStateListDrawable(StateListDrawable privacyAlertBtnBgStateListDrawable) {
            return put("privacyAlertBtnBgStateListDrawable", (Object) privacyAlertBtnBgStateListDrawable);
        }

        public Builder setPrivacyAlertBtnContent(String privacyAlertBtnContent) {
            return put("privacyAlertBtnContent", (Object) privacyAlertBtnContent);
        }

        public Builder setPrivacyAlertBtnGrivaty(int[] privacyAlertBtnGrivaty) {
            return put("privacyAlertBtnGrivaty", (Object) privacyAlertBtnGrivaty);
        }

        public Builder setPrivacyAlertBtnHeigth(int privacyAlertBtnStrHeigth) {
            return put("privacyAlertBtnHeigth", (Object) privacyAlertBtnStrHeigth);
        }

        public Builder setPrivacyAlertBtnHorizontalMargin(int privacyAlertBtnHorizontalMargin) {
            return put("privacyAlertBtnHorizontalMargin", (Object) privacyAlertBtnHorizontalMargin);
        }

        public Builder setPrivacyAlertBtnOffsetX(int privacyAlertBtnOffsetX) {
            return put("privacyAlertBtnOffsetX", (Object) privacyAlertBtnOffsetX);
        }

        public Builder setPrivacyAlertBtnOffsetY(int privacyAlertBtnOffsetY) {
            return put("privacyAlertBtnOffsetY", (Object) privacyAlertBtnOffsetY);
        }

        public Builder setPrivacyAlertBtnTextColor(int privacyAlertBtnTextColor) {
            return put("privacyAlertBtnTextColor", (Object) privacyAlertBtnTextColor);
        }

        public Builder setPrivacyAlertBtnTextColorPath(String privacyAlertBtnTextColorPath) {
            return put("privacyAlertBtnTextColorPath", (Object) privacyAlertBtnTextColorPath);
        }

        public Builder setPrivacyAlertBtnTextColorStateList(ColorStateList privacyAlertBtnTextColor) {
            return put("privacyAlertBtnTextColorStateList", (Object) privacyAlertBtnTextColor);
        }

        public Builder setPrivacyAlertBtnTextSize(int privacyAlertBtnTextSize) {
            return put("privacyAlertBtnTextSize", (Object) privacyAlertBtnTextSize);
        }

        public Builder setPrivacyAlertBtnTypeface(Typeface privacyAlertBtnTypeface) {
            return put("privacyAlertBtnTypeface", (Object) privacyAlertBtnTypeface);
        }

        public Builder setPrivacyAlertBtnVerticalMargin(int privacyAlertBtnVerticalMargin) {
            return put("privacyAlertBtnVerticalMargin", (Object) privacyAlertBtnVerticalMargin);
        }

        public Builder setPrivacyAlertBtnWidth(int privacyAlertBtnWidth) {
            return put("privacyAlertBtnWidth", (Object) privacyAlertBtnWidth);
        }

        public Builder setPrivacyAlertCloseBtnShow(boolean privacyAlertCloseBtnShow) {
            return put("privacyAlertCloseBtnShow", (Object) privacyAlertCloseBtnShow);
        }

        public Builder setPrivacyAlertCloseImagDrawable(Drawable privacyAlertCloseImagDrawable) {
            return put("privacyAlertCloseImagDrawable", (Object) privacyAlertCloseImagDrawable);
        }

        public Builder setPrivacyAlertCloseImagPath(String privacyAlertCloseImagPath) {
            return put("privacyAlertCloseImagPath", (Object) privacyAlertCloseImagPath);
        }

        public Builder setPrivacyAlertCloseImgHeight(int privacyAlertCloseImgHeight) {
            return put("privacyAlertCloseImgHeight", (Object) privacyAlertCloseImgHeight);
        }

        public Builder setPrivacyAlertCloseImgWidth(int privacyAlertCloseImgWidth) {
            return put("privacyAlertCloseImgWidth", (Object) privacyAlertCloseImgWidth);
        }

        public Builder setPrivacyAlertCloseScaleType(ImageView.ScaleType privacyAlertCloseScaleType) {
            return put("privacyAlertCloseScaleType", (Object) privacyAlertCloseScaleType);
        }

        public Builder setPrivacyAlertContentAlignment(int alignment) {
            return put("privacyAlertContentAlignment", (Object) alignment);
        }

        public Builder setPrivacyAlertContentBackgroundColor(int privacyAlertStrBackgroundColor) {
            return put("privacyAlertContentBackgroundColor", (Object) privacyAlertStrBackgroundColor);
        }

        public Builder setPrivacyAlertContentBaseColor(int baseColor) {
            return put("privacyAlertContentBaseColor", (Object) baseColor);
        }

        public Builder setPrivacyAlertContentColor(int privacyAlertContentColor) {
            return put("privacyAlertContentColor", (Object) privacyAlertContentColor);
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int privacyAlertContentHorizontalMargin) {
            return put("privacyAlertContentHorizontalMargin", (Object) privacyAlertContentHorizontalMargin);
        }

        public Builder setPrivacyAlertContentTextSize(int privacyAlertStrTextSize) {
            return put("privacyAlertContentTextSize", (Object) privacyAlertStrTextSize);
        }

        public Builder setPrivacyAlertContentTypeface(Typeface privacyAlertContentTypeface) {
            return put("privacyAlertContentTypeface", (Object) privacyAlertContentTypeface);
        }

        public Builder setPrivacyAlertContentVerticalMargin(int privacyAlertContentVerticalMargin) {
            return put("privacyAlertContentVerticalMargin", (Object) privacyAlertContentVerticalMargin);
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] privacyAlertCornerRadiusArray) {
            return put("privacyAlertCornerRadiusArray", (Object) privacyAlertCornerRadiusArray);
        }

        public Builder setPrivacyAlertEnd(String privacyAlertEnd) {
            return put("privacyAlertEnd", (Object) privacyAlertEnd);
        }

        public Builder setPrivacyAlertEntryAnimation(String entryAnimation) {
            return put("privacyAlertEntryAnimation", (Object) entryAnimation);
        }

        public Builder setPrivacyAlertExitAnimation(String exitAnimation) {
            return put("privacyAlertExitAnimation", (Object) exitAnimation);
        }

        public Builder setPrivacyAlertHeight(int privacyAlertHeight) {
            return put("privacyAlertHeight", (Object) privacyAlertHeight);
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean privacyAlertIsNeedAutoLogin) {
            return put("privacyAlertIsNeedAutoLogin", (Object) privacyAlertIsNeedAutoLogin);
        }

        public Builder setPrivacyAlertIsNeedShow(boolean privacyAlertIsNeedShow) {
            return put("privacyAlertIsNeedShow", (Object) privacyAlertIsNeedShow);
        }

        public Builder setPrivacyAlertMaskAlpha(float privacyAlertMaskAlpha) {
            return put("privacyAlertMaskAlpha", (Object) privacyAlertMaskAlpha);
        }

        public Builder setPrivacyAlertMaskColor(int privacyAlertMaskColor) {
            return put("privacyAlertMaskColor", (Object) privacyAlertMaskColor);
        }

        public Builder setPrivacyAlertMaskIsNeedShow(boolean privacyAlertMaskIsNeedShow) {
            return put("privacyAlertMaskIsNeedShow", (Object) privacyAlertMaskIsNeedShow);
        }

        public Builder setPrivacyAlertOffsetX(int privacyAlertOffsetX) {
            return put("privacyAlertOffsetX", (Object) privacyAlertOffsetX);
        }

        public Builder setPrivacyAlertOffsetY(int privacyAlertOffsetY) {
            return put("privacyAlertOffsetY", (Object) privacyAlertOffsetY);
        }

        public Builder setPrivacyAlertOneColor(int privacyAlertStrOneColor) {
            return put("privacyAlertOneColor", (Object) privacyAlertStrOneColor);
        }

        public Builder setPrivacyAlertOperatorColor(int privacyAlertOperatorColor) {
            return put("privacyAlertOperatorColor", (Object) privacyAlertOperatorColor);
        }

        public Builder setPrivacyAlertProtocolNameTypeface(Typeface protocolNameTypeface) {
            return put("privacyAlertProtocolNameTypeface", (Object) protocolNameTypeface);
        }

        public Builder setPrivacyAlertThreeColor(int privacyAlertStrThreeColor) {
            return put("privacyAlertThreeColor", (Object) privacyAlertStrThreeColor);
        }

        public Builder setPrivacyAlertTitleAlignment(int alignment) {
            return put("privacyAlertTitleAlignment", (Object) alignment);
        }

        public Builder setPrivacyAlertTitleBackgroundColor(int privacyAlertTitleBackgroundColor) {
            return put("privacyAlertTitleBackgroundColor", (Object) privacyAlertTitleBackgroundColor);
        }

        public Builder setPrivacyAlertTitleColor(int privacyAlertTitleColor) {
            return put("privacyAlertTitleColor", (Object) privacyAlertTitleColor);
        }

        public Builder setPrivacyAlertTitleContent(String privacyAlertTitleContent) {
            return put("privacyAlertTitleContent", (Object) privacyAlertTitleContent);
        }

        public Builder setPrivacyAlertTitleOffsetX(int privacyAlertTitleOffsetX) {
            return put("privacyAlertTitleOffsetX", (Object) privacyAlertTitleOffsetX);
        }

        public Builder setPrivacyAlertTitleOffsetY(int privacyAlertTitleOffsetY) {
            return put("privacyAlertTitleOffsetY", (Object) privacyAlertTitleOffsetY);
        }

        public Builder setPrivacyAlertTitleTextSize(int privacyAlertTitleTextSize) {
            return put("privacyAlertTitleTextSize", (Object) privacyAlertTitleTextSize);
        }

        public Builder setPrivacyAlertTitleTypeface(Typeface privacyAlertTitleTypeface) {
            return put("privacyAlertTitleTypeface", (Object) privacyAlertTitleTypeface);
        }

        public Builder setPrivacyAlertTwoColor(int privacyAlertStrTwoColor) {
            return put("privacyAlertTwoColor", (Object) privacyAlertStrTwoColor);
        }

        public Builder setPrivacyAlertWidth(int privacyAlertWidth) {
            return put("privacyAlertWidth", (Object) privacyAlertWidth);
        }

        public Builder setPrivacyBefore(String privacyBefore) {
            return put("privacyBefore", (Object) privacyBefore);
        }

        public Builder setPrivacyConectTexts(String[] privacyConectTexts) {
            return put("privacyConectTexts", (Object) privacyConectTexts);
        }

        public Builder setPrivacyEnd(String privacyEnd) {
            return put("privacyEnd", (Object) privacyEnd);
        }

        public Builder setPrivacyMargin(int privacyMargin) {
            return put("privacyMargin", (Object) privacyMargin);
        }

        public Builder setPrivacyOffsetX(int privacyOffsetX) {
            return put("privacyOffsetX", (Object) privacyOffsetX);
        }

        public Builder setPrivacyOffsetY(int privacyOffsetY) {
            return put("privacyOffsetY", (Object) privacyOffsetY);
        }

        public Builder setPrivacyOffsetY_B(int privacyOffsetY_B) {
            return put("privacyOffsetY_B", (Object) privacyOffsetY_B);
        }

        public Builder setPrivacyOneColor(int privacyOneColor) {
            return put("privacyOneColor", (Object) privacyOneColor);
        }

        public Builder setPrivacyOperatorColor(int textOperatorColor) {
            return put("privacyOperatorColor", (Object) textOperatorColor);
        }

        public Builder setPrivacyOperatorIndex(int operatorIndex) {
            return put("privacyOperatorIndex", (Object) operatorIndex);
        }

        public Builder setPrivacyState(boolean privacyOpt) {
            return put("privacyState", (Object) privacyOpt);
        }

        public Builder setPrivacyTextSize(int privacyTextSize) {
            return put("privacyTextSize", (Object) privacyTextSize);
        }

        public Builder setPrivacyTextSizeDp(int PrivacyTextSizeDp) {
            return put("privacyTextSizeDp", (Object) PrivacyTextSizeDp);
        }

        public Builder setPrivacyThreeColor(int privacyThreeColor) {
            return put("privacyThreeColor", (Object) privacyThreeColor);
        }

        public Builder setPrivacyTwoColor(int privacyTwoColor) {
            return put("privacyTwoColor", (Object) privacyTwoColor);
        }

        public Builder setProtocolAction(String protocolAction) {
            return put("protocolAction", (Object) protocolAction);
        }

        public Builder setProtocolGravity(int protocolGravity) {
            return put("protocolGravity", (Object) protocolGravity);
        }

        public Builder setProtocolLayoutGravity(int protocolLayoutGravity) {
            return put("protocolLayoutGravity", (Object) protocolLayoutGravity);
        }

        public Builder setProtocolNameTypeface(Typeface protocolNameTypeface) {
            return put("protocolNameTypeface", (Object) protocolNameTypeface);
        }

        public Builder setProtocolShakePath(String protocolShakePath) {
            return put("protocolShakePath", (Object) protocolShakePath);
        }

        public Builder setProtocolTypeface(Typeface protocolTypeface) {
            return put("protocolTypeface", (Object) protocolTypeface);
        }

        public Builder setScreenOrientation(int screenOrientation) {
            return put("screenOrientation", (Object) screenOrientation);
        }

        public Builder setSloganHidden(boolean sloganHidden) {
            return put("sloganHidden", (Object) sloganHidden);
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            return put("sloganOffsetY", (Object) sloganOffsetY);
        }

        public Builder setSloganOffsetY_B(int sloganOffsetY_B) {
            return put("sloganOffsetY_B", (Object) sloganOffsetY_B);
        }

        public Builder setSloganText(String sloganText) {
            return put("sloganText", (Object) sloganText);
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            return put("sloganTextColor", (Object) sloganTextColor);
        }

        public Builder setSloganTextSize(int sloganTextSize) {
            return put("sloganTextSize", (Object) sloganTextSize);
        }

        public Builder setSloganTextSizeDp(int sloganTextSize) {
            return put("sloganTextSizeDp", (Object) sloganTextSize);
        }

        public Builder setSloganTypeface(Typeface sloganTypeface) {
            return put("sloganTypeface", (Object) sloganTypeface);
        }

        public Builder setStatusBarColor(int statusBarColor) {
            return put("statusBarColor", (Object) statusBarColor);
        }

        public Builder setStatusBarHidden(boolean statusBarHidden) {
            return put("statusBarHidden", (Object) statusBarHidden);
        }

        public Builder setStatusBarUIFlag(int statusBarUIFlag) {
            return put("statusBarUIFlag", (Object) statusBarUIFlag);
        }

        public Builder setSwitchAccHidden(boolean switchAccHidden) {
            return put("switchAccHidden", (Object) switchAccHidden);
        }

        public Builder setSwitchAccText(String switchAccText) {
            return put("switchAccText", (Object) switchAccText);
        }

        public Builder setSwitchAccTextColor(int switchAccTextColor) {
            return put("switchAccTextColor", (Object) switchAccTextColor);
        }

        public Builder setSwitchAccTextColorStateList(ColorStateList color) {
            return put("switchAccTextColorStateList", (Object) color);
        }

        public Builder setSwitchAccTextSize(int switchAccTextSize) {
            return put("switchAccTextSize", (Object) switchAccTextSize);
        }

        public Builder setSwitchAccTextSizeDp(int swichAccTextSizeDp) {
            return put("switchAccTextSizeDp", (Object) swichAccTextSizeDp);
        }

        public Builder setSwitchOffsetY(int switchOffsetY) {
            return put("switchOffsetY", (Object) switchOffsetY);
        }

        public Builder setSwitchOffsetY_B(int switchOffsetY_B) {
            return put("switchOffsetY_B", (Object) switchOffsetY_B);
        }

        public Builder setSwitchTypeface(Typeface typeface) {
            return put("switchTypeface", (Object) typeface);
        }

        public Builder setTapAuthPageMaskClosePage(boolean authPageMaskClosePage) {
            return put("tapAuthPageMaskClosePage", (Object) authPageMaskClosePage);
        }

        public Builder setTapPrivacyAlertMaskCloseAlert(boolean tapPrivacyAlertMaskCloseAlert) {
            return put("tapPrivacyAlertMaskCloseAlert", (Object) tapPrivacyAlertMaskCloseAlert);
        }

        public Builder setUncheckedImgDrawable(Drawable uncheckedImgDrawable) {
            return put("uncheckedImgDrawable", (Object) uncheckedImgDrawable);
        }

        public Builder setUncheckedImgPath(String uncheckedImgPath) {
            return put("uncheckedImgPath", (Object) uncheckedImgPath);
        }

        public Builder setVendorPrivacyPrefix(String vendorPrivacyPreFix) {
            return put("vendorPrivacyPrefix", (Object) vendorPrivacyPreFix);
        }

        public Builder setVendorPrivacySuffix(String vendorPrivacySufFix) {
            return put("vendorPrivacySuffix", (Object) vendorPrivacySufFix);
        }

        public Builder setWebCacheMode(int cacheMode) {
            return put("webCacheMode", (Object) cacheMode);
        }

        public Builder setWebHiddeProgress(boolean hiddeProgress) {
            return put("webHiddeProgress", (Object) hiddeProgress);
        }

        public Builder setWebNavColor(int webNavColor) {
            return put("webNavColor", (Object) webNavColor);
        }

        public Builder setWebNavReturnImgDrawable(Drawable webNavReturnImgDrawable) {
            return put("webNavReturnImgDrawable", (Object) webNavReturnImgDrawable);
        }

        public Builder setWebNavReturnImgPath(String webNavReturnImgPath) {
            return put("webNavReturnImgPath", (Object) webNavReturnImgPath);
        }

        public Builder setWebNavTextColor(int webNavTextColor) {
            return put("webNavTextColor", (Object) webNavTextColor);
        }

        public Builder setWebNavTextSize(int webNavTextSize) {
            return put("webNavTextSize", (Object) webNavTextSize);
        }

        public Builder setWebNavTextSizeDp(int navTextSize) {
            return put("webNavTextSizeDp", (Object) navTextSize);
        }

        public Builder setWebSupportedJavascript(boolean supportJavascript) {
            return put("webSupportedJavascript", (Object) supportJavascript);
        }

        public Builder setWebViewStatusBarColor(int statusBarColor) {
            return put("webViewStatusBarColor", (Object) statusBarColor);
        }

        public Builder useLogBtnFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            return put("useLogBtnFontAndPath", useFontAndPath, configJsonFontFamilyName);
        }

        public Builder useNavFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            return put("useNavFontAndPath", useFontAndPath, configJsonFontFamilyName);
        }

        public Builder useNumberFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            return put("useNumberFontAndPath", useFontAndPath, configJsonFontFamilyName);
        }

        public Builder usePrivacyAlertBtnFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            return put("usePrivacyAlertBtnFontAndPath", useFontAndPath, configJsonFontFamilyName);
        }

        public Builder usePrivacyAlertContentFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            return put("usePrivacyAlertContentFontAndPath", useFontAndPath, configJsonFontFamilyName);
        }

        public Builder usePrivacyAlertTitleFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            return put("usePrivacyAlertTitleFontAndPath", useFontAndPath, configJsonFontFamilyName);
        }

        public Builder useProtocolFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            return put("useProtocolFontAndPath", useFontAndPath, configJsonFontFamilyName);
        }

        public Builder useSloganFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            return put("useSloganFontAndPath", useFontAndPath, configJsonFontFamilyName);
        }

        public Builder useSwitchFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            return put("useSwitchFontAndPath", useFontAndPath, configJsonFontFamilyName);
        }
    }
}
