/*
 * Checked exception that carries a numeric code with its message; setCode can change the code
 * later.
 */
package com.model.mine.pay;

public class PayException extends Exception{
    private int mCode;
    public PayException(String msg,int code){
        super(msg);
        mCode=code;
    }
    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }
}
