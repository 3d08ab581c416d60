/*
 * A runtime-retained class annotation listing the permissions that PermissionInterceptor checks
 * before the annotated route opens; an empty list skips the check.
 */
package com.model.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describe: 路由权限注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RoutePermissAnnotation {
    String[] value();
}
