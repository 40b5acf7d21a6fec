/*
 * Holds a string result, an int status code and a message, each reached through a plain getter and
 * setter with no checks; the status reads 0 until it is set.
 */
package com.veltator.zhihuiyun.bean;

public class PostResultBean {

    private String Result;
    private int StatusCode;
    private String Message;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
