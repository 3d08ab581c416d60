/*
 * Public-field holder for the version response returned by VersionUrl.queryVersion.
 */
package com.model.mine.version;

public class VersionBean {
    public int id;
    public String number;
    public String apk_file;
    public String ios_file;
    public int type;
    public String body;
    public int is_force;

}
