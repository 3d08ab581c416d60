/*
 * Reads and writes the privacy-agreement boolean stored under key PRIVACY through KVUtils.
 */
package com.model.util;

public class PrivacyHelper {
    public static boolean isAgree(){
        return KVUtils.get().getBoolean("PRIVACY");
    }
    public static void putPrivacy(boolean val){
        KVUtils.get().putBoolean("PRIVACY",val);
    }
}
