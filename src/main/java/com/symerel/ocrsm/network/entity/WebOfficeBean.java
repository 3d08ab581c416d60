/*
 * Holds the single url field returned by the webOffice upload endpoint.
 */
package com.symerel.ocrsm.network.entity;

public class WebOfficeBean {
    public String url;
}
