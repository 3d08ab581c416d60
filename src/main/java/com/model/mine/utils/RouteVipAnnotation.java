/*
 * Annotation kept at runtime on route destination classes; VipInterceptor reads it to decide
 * whether entry needs VIP or benefit uses.
 */
package com.model.mine.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouteVipAnnotation {

    boolean value();//true表明需要执行

    String type();//要使用的哪个权益

    int number();//要使用多少权益


}
