package com.veltator.zhihuiyun.bean;

/**
 * Reply for a check-in slip or order form (ReportFromActivity), viewed or just generated.
 */
public class CheckDetailListBean {

    /**
     * Primitive: 0 when the key is absent, like every int in these replies.
     */
    private int StatusCode;
    private String Message;
    /**
     * Single object, null when absent.
     */
    private ResultBean Result;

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

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * The form.
     */
    public static class ResultBean {

        /**
         * Address of the form's picture; empty when the form was not made.
         */
        private String PreviewUrl;

        /**
         * Null, not empty, when the key is missing, so test for both before loading the picture.
         */
        public String getPreviewUrl() {
            return PreviewUrl;
        }

        public void setPreviewUrl(String PreviewUrl) {
            this.PreviewUrl = PreviewUrl;
        }
    }
}
