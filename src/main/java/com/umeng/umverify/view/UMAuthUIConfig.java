/*
 * Wraps the gateway SDK's AuthUIConfig so callers can configure the one-tap authorization screen
 * through a chained builder. The nested Builder owns one AuthUIConfig.Builder and forwards every
 * setter call to the method of the same name, unchanged and with arguments in the same order, then
 * returns itself so calls can be chained. Calling create() asks the inner builder for an
 * AuthUIConfig and wraps it in a new UMAuthUIConfig, which is the only way to get an instance.
 * getAuthUIConfig() then hands the wrapped object back to code that needs the SDK type. No value
 * is checked, converted or stored in this file.
 */
package com.umeng.umverify.view;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import com.mobile.auth.gatewayauth.AuthUIConfig;

/**
 * Immutable holder for one built AuthUIConfig; it adds no settings of its own, so every screen
 * option lives in the wrapped object.
 */
public class UMAuthUIConfig {

    /**
     * Set once in the constructor and never reassigned; it holds whatever the inner builder's
     * create() returned, which this class does not check for null.
     */
    private final AuthUIConfig config;

    /**
     * Private so that instances come only from Builder.create(), which Java allows because Builder
     * is nested in this class.
     */
    private UMAuthUIConfig(AuthUIConfig config) {
        this.config = config;
    }

    /**
     * Returns the same reference that was wrapped, not a copy, so anything done to the returned
     * object is seen by every later call on this wrapper.
     */
    public AuthUIConfig getAuthUIConfig() {
        return config;
    }

    /**
     * Delegates straight to the wrapped config; because the field is dereferenced without a check,
     * a null config would make this throw NullPointerException.
     */
    @Override
    public String toString() {
        return this.config.toString();
    }

    /**
     * Chained builder: for example, new Builder().setNavText(t).setNavHidden(false).create() makes
     * two forwarded calls on the inner builder, in that order, before create() wraps the result.
     */
    public static class Builder {

        /**
         * Created once per Builder and never replaced, so all setter calls on one Builder
         * accumulate in this single inner builder until create() is called.
         */
        private final AuthUIConfig.Builder builder = new AuthUIConfig.Builder();

        /**
         * Each call invokes the inner builder's create() and wraps the result in a fresh
         * UMAuthUIConfig; calling it twice yields two wrapper objects, and whether they share
         * anything is decided by the inner builder.
         */
        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(builder.create());
        }

        /**
         * From here on each setter passes its arguments through unchanged and returns this; no
         * range, sign or null check happens in this class, so limits such as negative spacing are
         * left to the inner builder.
         */
        public Builder privacyAlertProtocolLineSpaceDp(int spaceDp) {
            builder.privacyAlertProtocolLineSpaceDp(spaceDp);
            return this;
        }

        /**
         * The boolean is forwarded as given; true and false both reach the inner builder, so this
         * wrapper has no default of its own.
         */
        public Builder privacyAlertProtocolNameUseUnderLine(boolean privacyAlertProtocolNameUseUnderLine) {
            builder.privacyAlertProtocolNameUseUnderLine(privacyAlertProtocolNameUseUnderLine);
            return this;
        }

        /**
         * The same kind of spacing as the privacy-alert setter above, but forwarded to a separate
         * inner method, so the two settings never affect each other here.
         */
        public Builder protocolLineSpaceDp(int protocolLineSpaceDp) {
            builder.protocolLineSpaceDp(protocolLineSpaceDp);
            return this;
        }

        public Builder protocolNameUseUnderLine(boolean protocolNameUseUnderLine) {
            builder.protocolNameUseUnderLine(protocolNameUseUnderLine);
            return this;
        }

        /**
         * Both colour ints are forwarded in the order given, primary first and secondary second;
         * swapping the arguments swaps what the inner builder receives.
         */
        public Builder setAppPrivacyColor(int primaryColor, int secondaryColor) {
            builder.setAppPrivacyColor(primaryColor, secondaryColor);
            return this;
        }

        /**
         * Text and url are forwarded as a pair in one call, so the name and its link always arrive
         * at the inner builder together.
         */
        public Builder setAppPrivacyOne(String appPrivacyOne,String url) {
            builder.setAppPrivacyOne(appPrivacyOne,url);
            return this;
        }

        /**
         * Like the first and second entries, the third takes its name and url in one call; this
         * class does not require the earlier entries to be set first.
         */
        public Builder setAppPrivacyThree(String appPrivacyThree,String url) {
            builder.setAppPrivacyThree(appPrivacyThree,url);
            return this;
        }

        public Builder setAppPrivacyTwo(String appPrivacyTwo,String url) {
            builder.setAppPrivacyTwo(appPrivacyTwo,url);
            return this;
        }

        /**
         * Both strings are passed on even though the method name mentions only the incoming one;
         * the inner method of the same name receives both values in the same order.
         */
        public Builder setAuthPageActIn(String authPageActIn, String authPageActOut) {
            builder.setAuthPageActIn(authPageActIn,authPageActOut);
            return this;
        }

        /**
         * Takes the same pair of strings as setAuthPageActIn and forwards them, in the same order,
         * to a different inner method.
         */
        public Builder setAuthPageActOut(String authPageActIn, String authPageActOut) {
            builder.setAuthPageActOut(authPageActIn,authPageActOut);
            return this;
        }

        public Builder setBottomNavColor(int bottomNavColor) {
            builder.setBottomNavColor(bottomNavColor);
            return this;
        }

        /**
         * Width and height of the checkbox are set by separate calls; omitting one leaves that
         * value to whatever the inner builder holds.
         */
        public Builder setCheckBoxHeight(int checkBoxHeight) {
            builder.setCheckBoxHeight(checkBoxHeight);
            return this;
        }

        public Builder setCheckBoxMarginTop(int checkBoxMarginTop) {
            builder.setCheckBoxMarginTop(checkBoxMarginTop);
            return this;
        }

        /**
         * The path string is passed through without checking that it names anything that exists.
         */
        public Builder setCheckBoxShakePath(String checkBoxShakePath) {
            builder.setCheckBoxShakePath(checkBoxShakePath);
            return this;
        }

        public Builder setCheckBoxWidth(int checkBoxWidth) {
            builder.setCheckBoxWidth(checkBoxWidth);
            return this;
        }

        /**
         * Only a flag is forwarded; the checked and unchecked image setters below still forward
         * their values whether or not this is set.
         */
        public Builder setCheckboxHidden(boolean checkboxHidden) {
            builder.setCheckboxHidden(checkboxHidden);
            return this;
        }

        /**
         * A Drawable and a path setter exist for the same image; both are forwarded unchanged, and
         * which one the inner builder prefers when both are given is not decided here.
         */
        public Builder setCheckedImgDrawable(Drawable checkedImgDrawable) {
            builder.setCheckedImgDrawable(checkedImgDrawable);
            return this;
        }

        public Builder setCheckedImgPath(String checkedImgPath) {
            builder.setCheckedImgPath(checkedImgPath);
            return this;
        }

        /**
         * The float is forwarded without clamping, so a value outside any expected range reaches
         * the inner builder unchanged.
         */
        public Builder setDialogAlpha(float dialogAlpha) {
            builder.setDialogAlpha(dialogAlpha);
            return this;
        }

        public Builder setDialogBottom(boolean dialogBottom) {
            builder.setDialogBottom(dialogBottom);
            return this;
        }

        /**
         * Dialog width, height and the two offsets are forwarded by separate calls; setting one
         * does not reset the others in this class.
         */
        public Builder setDialogHeight(int dialogHeight) {
            builder.setDialogHeight(dialogHeight);
            return this;
        }

        public Builder setDialogOffsetX(int dialogOffsetX) {
            builder.setDialogOffsetX(dialogOffsetX);
            return this;
        }

        public Builder setDialogOffsetY(int dialogOffsetY) {
            builder.setDialogOffsetY(dialogOffsetY);
            return this;
        }

        public Builder setDialogWidth(int dialogWidth) {
            builder.setDialogWidth(dialogWidth);
            return this;
        }

        public Builder setHiddenLoading(boolean hiddenLoading) {
            builder.setHiddenLoading(hiddenLoading);
            return this;
        }

        /**
         * The parameter name and method name differ, but the boolean reaches the inner method
         * exactly as passed.
         */
        public Builder setLightColor(boolean statusBarColorWithWhite) {
            builder.setLightColor(statusBarColorWithWhite);
            return this;
        }

        /**
         * Drawable and path forms of the loading background are forwarded independently; this
         * wrapper does not clear one when the other is set.
         */
        public Builder setLoadingBackgroundDrawable(Drawable drawable) {
            builder.setLoadingBackgroundDrawable(drawable);
            return this;
        }

        public Builder setLoadingBackgroundPath(String loadingBackgroundPath) {
            builder.setLoadingBackgroundPath(loadingBackgroundPath);
            return this;
        }

        /**
         * The parameter is named logImgDrawable but is forwarded as the loading image, to the
         * inner method of the same name as this one.
         */
        public Builder setLoadingImgDrawable(Drawable logImgDrawable) {
            builder.setLoadingImgDrawable(logImgDrawable);
            return this;
        }

        public Builder setLoadingImgPath(String loadingImgPath) {
            builder.setLoadingImgPath(loadingImgPath);
            return this;
        }

        /**
         * Three ways to set the login button background follow: a Drawable, a path and a
         * StateListDrawable; each goes to its own inner method and none is compared with the
         * others here.
         */
        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            builder.setLogBtnBackgroundDrawable(drawable);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String logBtnImgPath) {
            builder.setLogBtnBackgroundPath(logBtnImgPath);
            return this;
        }

        public Builder setLogBtnBgStateListDrawable(StateListDrawable logBtnBgStateListDrawable) {
            builder.setLogBtnBgStateListDrawable(logBtnBgStateListDrawable);
            return this;
        }

        public Builder setLogBtnHeight(int logBtnHeight) {
            builder.setLogBtnHeight(logBtnHeight);
            return this;
        }

        /**
         * The gravity int is passed through as given; its meaning is fixed by the inner builder.
         */
        public Builder setLogBtnLayoutGravity(int layoutGravity) {
            builder.setLogBtnLayoutGravity(layoutGravity);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int logBtnMarginLeftAndRight) {
            builder.setLogBtnMarginLeftAndRight(logBtnMarginLeftAndRight);
            return this;
        }

        /**
         * Horizontal offset, vertical offset and the _B vertical offset are separate calls; this
         * class forwards each one without deriving any from the others.
         */
        public Builder setLogBtnOffsetX(int logBtnOffsetX) {
            builder.setLogBtnOffsetX(logBtnOffsetX);
            return this;
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            builder.setLogBtnOffsetY(logBtnOffsetY);
            return this;
        }

        /**
         * The _B variant forwards through its own inner method, so setting both this and
         * setLogBtnOffsetY sends two independent values.
         */
        public Builder setLogBtnOffsetY_B(int LogBtnOffsetY_B) {
            builder.setLogBtnOffsetY_B(LogBtnOffsetY_B);
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            builder.setLogBtnText(logBtnText);
            return this;
        }

        public Builder setLogBtnTextColor(int textColor) {
            builder.setLogBtnTextColor(textColor);
            return this;
        }

        /**
         * A ColorStateList alternative to the plain colour int above; both are forwarded, and this
         * wrapper does not choose between them.
         */
        public Builder setLogBtnTextColorStateList(ColorStateList color) {
            builder.setLogBtnTextColorStateList(color);
            return this;
        }

        /**
         * Kept only as a pass-through to the inner method of the same name; setLogBtnTextSizeDp
         * forwards to a different inner method, and this class does not relate the two values.
         */
        @Deprecated
        public Builder setLogBtnTextSize(int textSize) {
            builder.setLogBtnTextSize(textSize);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int LogBtnTextSizeDp) {
            builder.setLogBtnTextSizeDp(LogBtnTextSizeDp);
            return this;
        }

        /**
         * The parameter is named showToast, yet the value goes unchanged to setLogBtnToastHidden
         * on the inner builder, so the flag means whatever that inner method takes it to mean.
         */
        public Builder setLogBtnToastHidden(boolean showToast) {
            builder.setLogBtnToastHidden(showToast);
            return this;
        }

        /**
         * The Typeface reference is handed on as is; useLogBtnFontAndPath near the end forwards a
         * separate font setting for the same button.
         */
        public Builder setLogBtnTypeface(Typeface typeface) {
            builder.setLogBtnTypeface(typeface);
            return this;
        }

        public Builder setLogBtnWidth(int logBtnWidth) {
            builder.setLogBtnWidth(logBtnWidth);
            return this;
        }

        /**
         * Logo width, height, offsets and scale type are each forwarded on their own, so any
         * combination can be set in any order.
         */
        public Builder setLogoHeight(int logoHeight) {
            builder.setLogoHeight(logoHeight);
            return this;
        }

        public Builder setLogoHidden(boolean logoHidden) {
            builder.setLogoHidden(logoHidden);
            return this;
        }

        /**
         * The Drawable and path forms of the logo are independent calls; this wrapper keeps no
         * record of which was set.
         */
        public Builder setLogoImgDrawable(Drawable logImgDrawable) {
            builder.setLogoImgDrawable(logImgDrawable);
            return this;
        }

        public Builder setLogoImgPath(String logoImgPath) {
            builder.setLogoImgPath(logoImgPath);
            return this;
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            builder.setLogoOffsetY(logoOffsetY);
            return this;
        }

        /**
         * Like the other _B setters, this is a separate value from setLogoOffsetY and is not
         * derived from it here.
         */
        public Builder setLogoOffsetY_B(int logoOffsetY_B) {
            builder.setLogoOffsetY_B(logoOffsetY_B);
            return this;
        }

        /**
         * The ScaleType enum reference is forwarded as given, including null if the caller passes
         * null.
         */
        public Builder setLogoScaleType(ImageView.ScaleType scaleType) {
            builder.setLogoScaleType(scaleType);
            return this;
        }

        public Builder setLogoWidth(int logoWidth) {
            builder.setLogoWidth(logoWidth);
            return this;
        }

        /**
         * Navigation bar options start here; each one reaches the inner builder through its own
         * call, so hiding the bar does not stop the other nav values from being forwarded.
         */
        public Builder setNavColor(int navColor) {
            builder.setNavColor(navColor);
            return this;
        }

        public Builder setNavHidden(boolean navHidden) {
            builder.setNavHidden(navHidden);
            return this;
        }

        public Builder setNavReturnHidden(boolean returnHidden) {
            builder.setNavReturnHidden(returnHidden);
            return this;
        }

        /**
         * Image, size and scale type of the return button are forwarded by separate setters; none
         * of them depends on setNavReturnHidden in this class.
         */
        public Builder setNavReturnImgDrawable(Drawable navReturnImgDrawable) {
            builder.setNavReturnImgDrawable(navReturnImgDrawable);
            return this;
        }

        public Builder setNavReturnImgHeight(int navReturnImgHeight) {
            builder.setNavReturnImgHeight(navReturnImgHeight);
            return this;
        }

        public Builder setNavReturnImgPath(String navReturnImgPath) {
            builder.setNavReturnImgPath(navReturnImgPath);
            return this;
        }

        public Builder setNavReturnImgWidth(int navReturnImgWidth) {
            builder.setNavReturnImgWidth(navReturnImgWidth);
            return this;
        }

        public Builder setNavReturnScaleType(ImageView.ScaleType scaleType) {
            builder.setNavReturnScaleType(scaleType);
            return this;
        }

        public Builder setNavText(String navText) {
            builder.setNavText(navText);
            return this;
        }

        public Builder setNavTextColor(int navTextColor) {
            builder.setNavTextColor(navTextColor);
            return this;
        }

        /**
         * Deprecated, but still a plain forward; its Dp counterpart below goes to a separate inner
         * method.
         */
        @Deprecated
        public Builder setNavTextSize(int navTextSize) {
            builder.setNavTextSize(navTextSize);
            return this;
        }

        public Builder setNavTextSizeDp(int NavTextSizeDp) {
            builder.setNavTextSizeDp(NavTextSizeDp);
            return this;
        }

        /**
         * Forwarded Typeface for the nav title; useNavFontAndPath near the end sends a separate
         * font setting for the same text.
         */
        public Builder setNavTypeface(Typeface typeface) {
            builder.setNavTypeface(typeface);
            return this;
        }

        /**
         * Number field offsets: the plain, _B and X variants are three separate forwards, in the
         * same pattern as the logo and login button.
         */
        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            builder.setNumFieldOffsetY(numFieldOffsetY);
            return this;
        }

        public Builder setNumFieldOffsetY_B(int numFieldOffsetY_B) {
            builder.setNumFieldOffsetY_B(numFieldOffsetY_B);
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            builder.setNumberColor(numberColor);
            return this;
        }

        public Builder setNumberFieldOffsetX(int numberFieldOffsetX) {
            builder.setNumberFieldOffsetX(numberFieldOffsetX);
            return this;
        }

        public Builder setNumberLayoutGravity(int layoutGravity) {
            builder.setNumberLayoutGravity(layoutGravity);
            return this;
        }

        /**
         * Deprecated pass-through; setNumberSizeDp below forwards its value to a different inner
         * method, so both can be set at once from here.
         */
        @Deprecated
        public Builder setNumberSize(int numberSize) {
            builder.setNumberSize(numberSize);
            return this;
        }

        public Builder setNumberSizeDp(int numberSize) {
            builder.setNumberSizeDp(numberSize);
            return this;
        }

        /**
         * The float spacing is forwarded without rounding or bounds.
         */
        public Builder setNumberTextSpace(float space) {
            builder.setNumberTextSpace(space);
            return this;
        }

        public Builder setNumberTypeface(Typeface typeface) {
            builder.setNumberTypeface(typeface);
            return this;
        }

        /**
         * The string is forwarded unchanged; this class does not compare it with the running app's
         * own package.
         */
        public Builder setPackageName(String packageName) {
            builder.setPackageName(packageName);
            return this;
        }

        /**
         * Page background Drawable and path are independent forwards, as with the other Drawable
         * and path pairs.
         */
        public Builder setPageBackgroundDrawable(Drawable pageBackgroundDrawable) {
            builder.setPageBackgroundDrawable(pageBackgroundDrawable);
            return this;
        }

        public Builder setPageBackgroundPath(String pageBackgroundPath) {
            builder.setPageBackgroundPath(pageBackgroundPath);
            return this;
        }

        /**
         * Privacy alert settings begin here; each of the many alert setters below is a one-to-one
         * forward, so the order of calls among them does not matter in this wrapper.
         */
        public Builder setPrivacyAlertAlignment(int alignment) {
            builder.setPrivacyAlertAlignment(alignment);
            return this;
        }

        public Builder setPrivacyAlertAlpha(float privacyAlertAlpha) {
            builder.setPrivacyAlertAlpha(privacyAlertAlpha);
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int privacyAlertBackgroundColor) {
            builder.setPrivacyAlertBackgroundColor(privacyAlertBackgroundColor);
            return this;
        }

        /**
         * Text before and after the alert's protocol names are set by separate calls, this one and
         * setPrivacyAlertEnd.
         */
        public Builder setPrivacyAlertBefore(String privacyAlertBefore) {
            builder.setPrivacyAlertBefore(privacyAlertBefore);
            return this;
        }

        /**
         * Alert button background can be given as a Drawable, a path or a StateListDrawable; all
         * three are forwarded by separate methods.
         */
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable privacyAlertBtnBackgroundImgDrawable) {
            builder.setPrivacyAlertBtnBackgroundImgDrawable(privacyAlertBtnBackgroundImgDrawable);
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgPath(String privacyAlertBtnBackgroundImgPath) {
            builder.setPrivacyAlertBtnBackgroundImgPath(privacyAlertBtnBackgroundImgPath);
            return this;
        }

        public Builder setPrivacyAlertBtnBgStateListDrawable(StateListDrawable privacyAlertBtnBgStateListDrawable) {
            builder.setPrivacyAlertBtnBgStateListDrawable(privacyAlertBtnBgStateListDrawable);
            return this;
        }

        public Builder setPrivacyAlertBtnContent(String privacyAlertBtnContent) {
            builder.setPrivacyAlertBtnContent(privacyAlertBtnContent);
            return this;
        }

        /**
         * The same int array reference is handed on without copying, so this class makes no copy
         * that would protect the settings from later changes the caller makes to the array.
         */
        public Builder setPrivacyAlertBtnGrivaty(int[] privacyAlertBtnGrivaty) {
            builder.setPrivacyAlertBtnGrivaty(privacyAlertBtnGrivaty);
            return this;
        }

        /**
         * The name is used as it stands; it forwards to the inner method spelled the same way.
         */
        public Builder setPrivacyAlertBtnHeigth(int privacyAlertBtnStrHeigth) {
            builder.setPrivacyAlertBtnHeigth(privacyAlertBtnStrHeigth);
            return this;
        }

        public Builder setPrivacyAlertBtnHorizontalMargin(int privacyAlertBtnHorizontalMargin) {
            builder.setPrivacyAlertBtnHorizontalMargin(privacyAlertBtnHorizontalMargin);
            return this;
        }

        public Builder setPrivacyAlertBtnOffsetX(int privacyAlertBtnOffsetX) {
            builder.setPrivacyAlertBtnOffsetX(privacyAlertBtnOffsetX);
            return this;
        }

        public Builder setPrivacyAlertBtnOffsetY(int privacyAlertBtnOffsetY) {
            builder.setPrivacyAlertBtnOffsetY(privacyAlertBtnOffsetY);
            return this;
        }

        /**
         * Three forms of the alert button text colour follow, an int, a path and a ColorStateList,
         * each forwarded independently.
         */
        public Builder setPrivacyAlertBtnTextColor(int privacyAlertBtnTextColor) {
            builder.setPrivacyAlertBtnTextColor(privacyAlertBtnTextColor);
            return this;
        }

        public Builder setPrivacyAlertBtnTextColorPath(String privacyAlertBtnTextColorPath) {
            builder.setPrivacyAlertBtnTextColorPath(privacyAlertBtnTextColorPath);
            return this;
        }

        public Builder setPrivacyAlertBtnTextColorStateList(ColorStateList privacyAlertBtnTextColor) {
            builder.setPrivacyAlertBtnTextColorStateList(privacyAlertBtnTextColor);
            return this;
        }

        public Builder setPrivacyAlertBtnTextSize(int privacyAlertBtnTextSize) {
            builder.setPrivacyAlertBtnTextSize(privacyAlertBtnTextSize );
            return this;
        }

        public Builder setPrivacyAlertBtnTypeface(Typeface privacyAlertBtnTypeface) {
            builder.setPrivacyAlertBtnTypeface(privacyAlertBtnTypeface);
            return this;
        }

        public Builder setPrivacyAlertBtnVerticalMargin(int privacyAlertBtnVerticalMargin) {
            builder.setPrivacyAlertBtnVerticalMargin(privacyAlertBtnVerticalMargin);
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int privacyAlertBtnWidth) {
            builder.setPrivacyAlertBtnWidth(privacyAlertBtnWidth);
            return this;
        }

        /**
         * Visibility of the close button is a separate flag; the close image, size and scale type
         * setters below forward their values whatever this flag holds.
         */
        public Builder setPrivacyAlertCloseBtnShow(boolean privacyAlertCloseBtnShow) {
            builder.setPrivacyAlertCloseBtnShow(privacyAlertCloseBtnShow);
            return this;
        }

        public Builder setPrivacyAlertCloseImagDrawable(Drawable privacyAlertCloseImagDrawable) {
            builder.setPrivacyAlertCloseImagDrawable(privacyAlertCloseImagDrawable);
            return this;
        }

        public Builder setPrivacyAlertCloseImagPath(String privacyAlertCloseImagPath) {
            builder.setPrivacyAlertCloseImagPath(privacyAlertCloseImagPath);
            return this;
        }

        public Builder setPrivacyAlertCloseImgHeight(int privacyAlertCloseImgHeight) {
            builder.setPrivacyAlertCloseImgHeight(privacyAlertCloseImgHeight);
            return this;
        }

        public Builder setPrivacyAlertCloseImgWidth(int privacyAlertCloseImgWidth) {
            builder.setPrivacyAlertCloseImgWidth(privacyAlertCloseImgWidth);
            return this;
        }

        public Builder setPrivacyAlertCloseScaleType(ImageView.ScaleType privacyAlertCloseScaleType) {
            builder.setPrivacyAlertCloseScaleType(privacyAlertCloseScaleType);
            return this;
        }

        /**
         * Alignment ints for content and title are separate forwards, so aligning one part of the
         * alert leaves the other unchanged here.
         */
        public Builder setPrivacyAlertContentAlignment(int alignment) {
            builder.setPrivacyAlertContentAlignment(alignment);
            return this;
        }

        public Builder setPrivacyAlertContentBackgroundColor(int privacyAlertStrBackgroundColor) {
            builder.setPrivacyAlertContentBackgroundColor(privacyAlertStrBackgroundColor);
            return this;
        }

        /**
         * Base colour and content colour are two distinct values sent through two inner methods.
         */
        public Builder setPrivacyAlertContentBaseColor(int baseColor) {
            builder.setPrivacyAlertContentBaseColor(baseColor);
            return this;
        }

        public Builder setPrivacyAlertContentColor(int privacyAlertContentColor) {
            builder.setPrivacyAlertContentColor(privacyAlertContentColor);
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int privacyAlertContentHorizontalMargin) {
            builder.setPrivacyAlertContentHorizontalMargin(privacyAlertContentHorizontalMargin);
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int privacyAlertStrTextSize) {
            builder.setPrivacyAlertContentTextSize(privacyAlertStrTextSize);
            return this;
        }

        public Builder setPrivacyAlertContentTypeface(Typeface privacyAlertContentTypeface) {
            builder.setPrivacyAlertContentTypeface(privacyAlertContentTypeface);
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int privacyAlertContentVerticalMargin) {
            builder.setPrivacyAlertContentVerticalMargin(privacyAlertContentVerticalMargin);
            return this;
        }
        /**
         * Like the button gravity array, this array reference is forwarded without copying.
         */
        public Builder setPrivacyAlertCornerRadiusArray(int[] privacyAlertCornerRadiusArray) {
            builder.setPrivacyAlertCornerRadiusArray(privacyAlertCornerRadiusArray);
            return this;
        }

        public Builder setPrivacyAlertEnd(String privacyAlertEnd) {
            builder.setPrivacyAlertEnd(privacyAlertEnd);
            return this;
        }

        /**
         * Entry and exit animations are set by separate calls, each a string forwarded unchanged.
         */
        public Builder setPrivacyAlertEntryAnimation(String entryAnimation) {
            builder.setPrivacyAlertEntryAnimation(entryAnimation);
            return this;
        }

        public Builder setPrivacyAlertExitAnimation(String exitAnimation) {
            builder.setPrivacyAlertExitAnimation(exitAnimation);
            return this;
        }

        public Builder setPrivacyAlertHeight(int privacyAlertHeight) {
            builder.setPrivacyAlertHeight(privacyAlertHeight);
            return this;
        }

        /**
         * Two independent booleans follow, one for auto login and one for showing the alert; this
         * class does not make either depend on the other.
         */
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean privacyAlertIsNeedAutoLogin) {
            builder.setPrivacyAlertIsNeedAutoLogin(privacyAlertIsNeedAutoLogin);
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean privacyAlertIsNeedShow) {
            builder.setPrivacyAlertIsNeedShow(privacyAlertIsNeedShow);
            return this;
        }

        /**
         * Mask alpha, colour and visibility are three separate forwards; the float is not clamped
         * here.
         */
        public Builder setPrivacyAlertMaskAlpha(float privacyAlertMaskAlpha) {
            builder.setPrivacyAlertMaskAlpha(privacyAlertMaskAlpha);
            return this;
        }

        public Builder setPrivacyAlertMaskColor(int privacyAlertMaskColor) {
            builder.setPrivacyAlertMaskColor(privacyAlertMaskColor);
            return this;
        }

        public Builder setPrivacyAlertMaskIsNeedShow(boolean privacyAlertMaskIsNeedShow) {
            builder.setPrivacyAlertMaskIsNeedShow(privacyAlertMaskIsNeedShow);
            return this;
        }

        public Builder setPrivacyAlertOffsetX(int privacyAlertOffsetX) {
            builder.setPrivacyAlertOffsetX(privacyAlertOffsetX);
            return this;
        }

        public Builder setPrivacyAlertOffsetY(int privacyAlertOffsetY) {
            builder.setPrivacyAlertOffsetY(privacyAlertOffsetY);
            return this;
        }

        /**
         * The one, two and three colours and the operator colour are separate ints, each sent
         * through its own inner method.
         */
        public Builder setPrivacyAlertOneColor(int privacyAlertStrOneColor) {
            builder.setPrivacyAlertOneColor(privacyAlertStrOneColor);
            return this;
        }

        public Builder setPrivacyAlertOperatorColor(int privacyAlertOperatorColor) {
            builder.setPrivacyAlertOperatorColor(privacyAlertOperatorColor);
            return this;
        }

        /**
         * Forwarded Typeface for protocol names inside the alert, distinct from
         * setProtocolNameTypeface further down, which goes to a different inner method.
         */
        public Builder setPrivacyAlertProtocolNameTypeface(Typeface protocolNameTypeface) {
            builder.setPrivacyAlertProtocolNameTypeface(protocolNameTypeface);
            return this;
        }

        public Builder setPrivacyAlertThreeColor(int privacyAlertStrThreeColor) {
            builder.setPrivacyAlertThreeColor(privacyAlertStrThreeColor);
            return this;
        }

        /**
         * Title settings from here through setPrivacyAlertTitleTypeface are all separate forwards;
         * usePrivacyAlertTitleFontAndPath near the end adds a separate font setting.
         */
        public Builder setPrivacyAlertTitleAlignment(int alignment) {
            builder.setPrivacyAlertTitleAlignment(alignment);
            return this;
        }

        public Builder setPrivacyAlertTitleBackgroundColor(int privacyAlertTitleBackgroundColor) {
            builder.setPrivacyAlertTitleBackgroundColor(privacyAlertTitleBackgroundColor);
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int privacyAlertTitleColor) {
            builder.setPrivacyAlertTitleColor(privacyAlertTitleColor);
            return this;
        }

        public Builder setPrivacyAlertTitleContent(String privacyAlertTitleContent) {
            builder.setPrivacyAlertTitleContent(privacyAlertTitleContent);
            return this;
        }

        public Builder setPrivacyAlertTitleOffsetX(int privacyAlertTitleOffsetX) {
            builder.setPrivacyAlertTitleOffsetX(privacyAlertTitleOffsetX);
            return this;
        }

        public Builder setPrivacyAlertTitleOffsetY(int privacyAlertTitleOffsetY) {
            builder.setPrivacyAlertTitleOffsetY(privacyAlertTitleOffsetY);
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int privacyAlertTitleTextSize) {
            builder.setPrivacyAlertTitleTextSize(privacyAlertTitleTextSize);
            return this;
        }

        public Builder setPrivacyAlertTitleTypeface(Typeface privacyAlertTitleTypeface) {
            builder.setPrivacyAlertTitleTypeface(privacyAlertTitleTypeface);
            return this;
        }

        public Builder setPrivacyAlertTwoColor(int privacyAlertStrTwoColor) {
            builder.setPrivacyAlertTwoColor(privacyAlertStrTwoColor);
            return this;
        }

        /**
         * Width and height of the alert are set by separate calls.
         */
        public Builder setPrivacyAlertWidth(int privacyAlertWidth) {
            builder.setPrivacyAlertWidth(privacyAlertWidth);
            return this;
        }

        /**
         * Protocol text on the main page: text before and after, connector texts and colours are
         * each forwarded on their own.
         */
        public Builder setPrivacyBefore(String privacyBefore) {
            builder.setPrivacyBefore(privacyBefore);
            return this;
        }

        /**
         * The String array reference is forwarded without copying; its length and contents are not
         * checked here.
         */
        public Builder setPrivacyConectTexts(String[] privacyConectTexts) {
            builder.setPrivacyConectTexts(privacyConectTexts);
            return this;
        }

        public Builder setPrivacyEnd(String privacyEnd) {
            builder.setPrivacyEnd(privacyEnd);
            return this;
        }

        public Builder setPrivacyMargin(int privacyMargin) {
            builder.setPrivacyMargin(privacyMargin);
            return this;
        }

        public Builder setPrivacyOffsetX(int privacyOffsetX) {
            builder.setPrivacyOffsetX(privacyOffsetX);
            return this;
        }

        public Builder setPrivacyOffsetY(int privacyOffsetY) {
            builder.setPrivacyOffsetY(privacyOffsetY);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int privacyOffsetY_B) {
            builder.setPrivacyOffsetY_B(privacyOffsetY_B);
            return this;
        }

        public Builder setPrivacyOneColor(int privacyOneColor) {
            builder.setPrivacyOneColor(privacyOneColor);
            return this;
        }

        public Builder setPrivacyOperatorColor(int textOperatorColor) {
            builder.setPrivacyOperatorColor(textOperatorColor);
            return this;
        }

        /**
         * The index int is passed through as given, so any value, including a negative one,
         * reaches the inner builder unchanged.
         */
        public Builder setPrivacyOperatorIndex(int operatorIndex) {
            builder.setPrivacyOperatorIndex(operatorIndex);
            return this;
        }

        /**
         * The boolean is forwarded as passed; the parameter name privacyOpt is used as it stands.
         */
        public Builder setPrivacyState(boolean privacyOpt) {
            builder.setPrivacyState(privacyOpt);
            return this;
        }

        /**
         * Both a plain and a Dp text size setter exist for privacy text, and neither is deprecated
         * here; each forwards to its own inner method.
         */
        public Builder setPrivacyTextSize(int privacyTextSize) {
            builder.setPrivacyTextSize(privacyTextSize);
            return this;
        }

        public Builder setPrivacyTextSizeDp(int PrivacyTextSizeDp) {
            builder.setPrivacyTextSizeDp(PrivacyTextSizeDp);
            return this;
        }

        public Builder setPrivacyThreeColor(int privacyThreeColor) {
            builder.setPrivacyThreeColor(privacyThreeColor);
            return this;
        }

        public Builder setPrivacyTwoColor(int privacyTwoColor) {
            builder.setPrivacyTwoColor(privacyTwoColor);
            return this;
        }

        /**
         * The action string is forwarded without checking its format.
         */
        public Builder setProtocolAction(String protocolAction) {
            builder.setProtocolAction(protocolAction);
            return this;
        }

        /**
         * Gravity and layout gravity are two separate ints sent through two inner methods.
         */
        public Builder setProtocolGravity(int protocolGravity) {
            builder.setProtocolGravity(protocolGravity);
            return this;
        }

        public Builder setProtocolLayoutGravity(int protocolLayoutGravity) {
            builder.setProtocolLayoutGravity(protocolLayoutGravity);
            return this;
        }

        public Builder setProtocolNameTypeface(Typeface protocolNameTypeface) {
            builder.setProtocolNameTypeface(protocolNameTypeface);
            return this;
        }

        /**
         * Shake path strings for the protocol and for the checkbox are separate settings.
         */
        public Builder setProtocolShakePath(String protocolShakePath) {
            builder.setProtocolShakePath(protocolShakePath);
            return this;
        }

        public Builder setProtocolTypeface(Typeface protocolTypeface) {
            builder.setProtocolTypeface(protocolTypeface);
            return this;
        }


        /**
         * The orientation int is forwarded as given; its meaning is fixed by the inner builder.
         */
        public Builder setScreenOrientation(int screenOrientation) {
            builder.setScreenOrientation(screenOrientation);
            return this;
        }

        /**
         * Slogan settings follow the same pattern as logo and number: hidden flag, offsets, text,
         * colour, sizes and typeface, each a separate forward.
         */
        public Builder setSloganHidden(boolean sloganHidden) {
            builder.setSloganHidden(sloganHidden);
            return this;
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            builder.setSloganOffsetY(sloganOffsetY);
            return this;
        }

        public Builder setSloganOffsetY_B(int sloganOffsetY_B) {
            builder.setSloganOffsetY_B(sloganOffsetY_B);
            return this;
        }

        public Builder setSloganText(String sloganText) {
            builder.setSloganText(sloganText);
            return this;
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            builder.setSloganTextColor(sloganTextColor);
            return this;
        }


        /**
         * Deprecated pass-through; setSloganTextSizeDp forwards to a different inner method and is
         * not linked to this one here.
         */
        @Deprecated
        public Builder setSloganTextSize(int sloganTextSize) {
            builder.setSloganTextSize(sloganTextSize);
            return this;
        }

        public Builder setSloganTextSizeDp(int sloganTextSize) {
            builder.setSloganTextSizeDp(sloganTextSize);
            return this;
        }
        public Builder setSloganTypeface(Typeface sloganTypeface) {
            builder.setSloganTypeface(sloganTypeface);
            return this;
        }

        /**
         * Status bar colour, hidden flag and UI flag int are forwarded independently; the flag int
         * is passed through untouched.
         */
        public Builder setStatusBarColor(int statusBarColor) {
            builder.setStatusBarColor(statusBarColor);
            return this;
        }

        public Builder setStatusBarHidden(boolean statusBarHidden) {
            builder.setStatusBarHidden(statusBarHidden);
            return this;
        }

        public Builder setStatusBarUIFlag(int statusBarUIFlag) {
            builder.setStatusBarUIFlag(statusBarUIFlag);
            return this;
        }

        /**
         * Switch account text settings mirror the login button ones: a plain colour int and a
         * ColorStateList are both available and both forwarded.
         */
        public Builder setSwitchAccHidden(boolean switchAccHidden) {
            builder.setSwitchAccHidden(switchAccHidden);
            return this;
        }

        public Builder setSwitchAccText(String switchAccText) {
            builder.setSwitchAccText(switchAccText);
            return this;
        }

        public Builder setSwitchAccTextColor(int switchAccTextColor) {
            builder.setSwitchAccTextColor(switchAccTextColor);
            return this;
        }

        public Builder setSwitchAccTextColorStateList(ColorStateList color) {
            builder.setSwitchAccTextColorStateList(color);
            return this;
        }

        /**
         * Deprecated pass-through, kept beside setSwitchAccTextSizeDp, whose parameter name is
         * used as it stands.
         */
        @Deprecated
        public Builder setSwitchAccTextSize(int switchAccTextSize) {
            builder.setSwitchAccTextSize(switchAccTextSize);
            return this;
        }

        public Builder setSwitchAccTextSizeDp(int swichAccTextSizeDp) {
            builder.setSwitchAccTextSizeDp(swichAccTextSizeDp);
            return this;
        }

        /**
         * The plain and _B vertical offsets for the switch text are separate forwards.
         */
        public Builder setSwitchOffsetY(int switchOffsetY) {
            builder.setSwitchOffsetY(switchOffsetY);
            return this;
        }

        public Builder setSwitchOffsetY_B(int switchOffsetY_B) {
            builder.setSwitchOffsetY_B(switchOffsetY_B);
            return this;
        }

        public Builder setSwitchTypeface(Typeface typeface) {
            builder.setSwitchTypeface(typeface);
            return this;
        }

        /**
         * Two tap-on-mask booleans, one for the auth page and one for the privacy alert, each sent
         * through its own inner method.
         */
        public Builder setTapAuthPageMaskClosePage(boolean authPageMaskClosePage) {
            builder.setTapAuthPageMaskClosePage(authPageMaskClosePage);
            return this;
        }

        public Builder setTapPrivacyAlertMaskCloseAlert(boolean tapPrivacyAlertMaskCloseAlert) {
            builder.setTapPrivacyAlertMaskCloseAlert(tapPrivacyAlertMaskCloseAlert);
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable uncheckedImgDrawable) {
            builder.setUncheckedImgDrawable(uncheckedImgDrawable);
            return this;
        }

        public Builder setUncheckedImgPath(String uncheckedImgPath) {
            builder.setUncheckedImgPath(uncheckedImgPath);
            return this;
        }

        /**
         * Vendor privacy prefix and suffix are separate strings, forwarded without trimming or
         * null checks.
         */
        public Builder setVendorPrivacyPrefix(String vendorPrivacyPreFix) {
            builder.setVendorPrivacyPrefix(vendorPrivacyPreFix);
            return this;
        }

        public Builder setVendorPrivacySuffix(String vendorPrivacySufFix) {
            builder.setVendorPrivacySuffix(vendorPrivacySufFix);
            return this;
        }

        /**
         * Web page settings start here: cache mode, progress visibility, nav colours, return
         * image, text sizes, JavaScript support and status bar colour, each a one-to-one forward.
         */
        public Builder setWebCacheMode(int cacheMode) {
            builder.setWebCacheMode(cacheMode);
            return this;
        }

        public Builder setWebHiddeProgress(boolean hiddeProgress) {
            builder.setWebHiddeProgress(hiddeProgress);
            return this;
        }

        public Builder setWebNavColor(int webNavColor) {
            builder.setWebNavColor(webNavColor);
            return this;
        }

        /**
         * The return image for the web page can be given as a Drawable or a path; both are
         * independent forwards.
         */
        public Builder setWebNavReturnImgDrawable(Drawable webNavReturnImgDrawable) {
            builder.setWebNavReturnImgDrawable(webNavReturnImgDrawable);
            return this;
        }

        public Builder setWebNavReturnImgPath(String webNavReturnImgPath) {
            builder.setWebNavReturnImgPath(webNavReturnImgPath);
            return this;
        }

        public Builder setWebNavTextColor(int webNavTextColor) {
            builder.setWebNavTextColor(webNavTextColor);
            return this;
        }

        /**
         * Deprecated pass-through; setWebNavTextSizeDp forwards a separate value.
         */
        @Deprecated
        public Builder setWebNavTextSize(int webNavTextSize) {
            builder.setWebNavTextSize(webNavTextSize);
            return this;
        }

        public Builder setWebNavTextSizeDp(int navTextSize) {
            builder.setWebNavTextSizeDp(navTextSize);
            return this;
        }

        /**
         * The boolean goes through unchanged; this wrapper does not itself touch any WebView.
         */
        public Builder setWebSupportedJavascript(boolean supportJavascript) {
            builder.setWebSupportedJavascript(supportJavascript);
            return this;
        }

        public Builder setWebViewStatusBarColor(int statusBarColor) {
            builder.setWebViewStatusBarColor(statusBarColor);
            return this;
        }

        /**
         * Each use...FontAndPath method from here on forwards a flag and a font family name
         * together in one call, so the two always reach the inner builder as a pair.
         */
        public Builder useLogBtnFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            builder.useLogBtnFontAndPath(useFontAndPath, configJsonFontFamilyName);
            return this;
        }

        public Builder useNavFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            builder.useNavFontAndPath(useFontAndPath, configJsonFontFamilyName);
            return this;
        }

        public Builder useNumberFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            builder.useNumberFontAndPath(useFontAndPath, configJsonFontFamilyName);
            return this;
        }

        public Builder usePrivacyAlertBtnFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            builder.usePrivacyAlertBtnFontAndPath(useFontAndPath, configJsonFontFamilyName);
            return this;
        }

        /**
         * Content, title and button of the privacy alert each have their own font call, so a font
         * set for one is not applied to the others here.
         */
        public Builder usePrivacyAlertContentFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            builder.usePrivacyAlertContentFontAndPath(useFontAndPath,configJsonFontFamilyName);
            return this;
        }

        public Builder usePrivacyAlertTitleFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            builder.usePrivacyAlertTitleFontAndPath(useFontAndPath,configJsonFontFamilyName);
            return this;
        }

        /**
         * Protocol, slogan and switch font settings below follow the same two-argument forwarding.
         */
        public Builder useProtocolFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            builder.useProtocolFontAndPath(useFontAndPath, configJsonFontFamilyName);
            return this;
        }

        public Builder useSloganFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            builder.useSloganFontAndPath(useFontAndPath, configJsonFontFamilyName);
            return this;
        }

        /**
         * Last of the forwarders; like every setter above, it returns this so further calls or
         * create() can follow.
         */
        public Builder useSwitchFontAndPath(boolean useFontAndPath, String configJsonFontFamilyName) {
            builder.useSwitchFontAndPath(useFontAndPath, configJsonFontFamilyName);
            return this;
        }
    }
}
