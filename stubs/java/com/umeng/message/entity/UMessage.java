// Stand-in for com.umeng.message.entity.UMessage of Umeng U-Push >= 6.4 (not served by any registry
// at that version): the fields the app reads.
package com.umeng.message.entity;

public class UMessage {
    public String custom;
    public String title;
    public String text;
    public String ticker;
    public int builder_id;
}
