/*
 * Contract each one-tap login page style implements: configure the page, release the instance,
 * reapply on resume.
 */
package com.login.create.utils.umeng;

public interface AuthPageConfig {

    /**
     * 设置授权页面的样式
     */
    public void configAuthPage();

    /**
     * 销毁一键登录实例
     */
    public void release();

    /**
     * 当前页面状态恢复重新设置参数
     */
    public void onResume();

}
