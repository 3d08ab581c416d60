/*
 * Decides whether newVersion is strictly newer than oldVersion by comparing dot-separated segments
 * as integers from left to right, where the first differing segment decides. When the lengths
 * differ, the shared prefix is compared first. If that prefix ties, a longer new version counts as
 * newer only when one of its extra segments is non-zero, and a shorter new version never counts as
 * newer. An empty string on either side gives false, and a segment that Integer.parseInt rejects
 * throws NumberFormatException.
 */
package com.model.mine.version;

import android.text.TextUtils;

public class VersionUtils {

    public static boolean compareVersions(String newVersion, String oldVersion) {
        // Only empty strings are screened here, so callers must pass non-null values before split
        // runs.
        if (TextUtils.equals(newVersion,"")||TextUtils.equals(oldVersion,"")){
            return false;
        }else{
            // split takes a regex, hence the escaped dot. "1.10.2" gives segments 1, 10 and 2,
            // compared numerically so that 10 > 9.
            String[] versions1 = newVersion.split("\\.");
            String[] versions2 = oldVersion.split("\\.");
            if (versions1.length==versions2.length) {
                        //版本格式相同时：如 1.0.1 < 1.1.1
                        for (int i = 0; i < versions1.length; i++) {
                            // Example: 1.2.0 vs 1.1.9 stops at index 1 with 2 > 1 and returns
                            // true, while fully equal segments fall through to the final false.
                            if (Integer.parseInt(versions1[i]) > Integer.parseInt(versions2[i])) {
                                return true;

                            } else if (Integer.parseInt(versions1[i]) < Integer.parseInt(versions2[i])) {
                                return false;
                            }
                        }
                    }else {
                        //1.版本格式不相同：如 1.0 < 1.1.1
                        if (versions1.length > versions2.length) {
                            // Example: 1.0.1 vs 1.0 ties on 1 and 0, then finds the extra segment
                            // 1 non-zero and returns true; 1.0.0 vs 1.0 finds only zeros and
                            // returns false.
                            for (int i = 0; i < versions2.length; i++) {
                                if (Integer.parseInt(versions1[i]) > Integer.parseInt(versions2[i])) {
                                    return true;
                                } else if (Integer.parseInt(versions1[i]) < Integer.parseInt(versions2[i])) {
                                    return false;
                                } else if(Integer.parseInt(versions1[i]) == Integer.parseInt(versions2[i])){
                                    if(i<versions2.length-1){ //未到最后共同段则继续比较
                                        continue;
                                    }
                                    if(i==versions2.length-1){
                                        //较长版本从下一段起有非 0 段则返回 true，全为 0 则视为相同返回 false
                                        for (int o = i + 1; o < versions1.length; o++) {
                                            if (Integer.parseInt(versions1[o]) != 0) {
                                                return true;
                                            } else {
                                                if (o == (versions1.length -1)) {
                                                    return false;
                                                } else {
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // The new version is shorter, so only its own segments are compared:
                            // 1.2 vs 1.1.5 returns true at index 1, while 1.1 vs 1.1.1 ties to the
                            // end and returns false.
                            for (int o = 0; o < versions1.length; o++) {
                                if (Integer.parseInt(versions1[o]) > Integer.parseInt(versions2[o])) {
                                    return true; //返回true 提示更新
                                } else if (Integer.parseInt(versions1[o]) < Integer.parseInt(versions2[o])) {
                                    return false;
                                } else if(Integer.parseInt(versions1[o]) == Integer.parseInt(versions2[o])){
                                    // For a one-segment new version a tie ends the loop and falls
                                    // to the final false; for example, 2 vs 2.0.1 gives false.
                                    if(versions1.length==1){ //单段版本号继续比较
                                        continue;
                                    }
                                    if(o==versions1.length-1){
                                        return false; //新版本 1.1 对比 1.1.1 时，返回不更新
                                    }
                                }

                            }
                        }
                    }

        }
        // Reached when equal-length versions tie on every segment, or when a one-segment new
        // version ties.
        return false;
        }

}
