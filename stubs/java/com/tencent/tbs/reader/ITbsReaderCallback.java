// Stand-in for com.tencent.tbs.reader.ITbsReaderCallback of the TBS file-reader SDK (offline AAR, not
// served by any registry).
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
