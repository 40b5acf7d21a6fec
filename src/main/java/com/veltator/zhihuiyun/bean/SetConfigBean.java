/*
 * Holds a response envelope of a status code, a message and one result object whose three settings
 * are a picture flag, a video flag and an autoplay value kept as text. The getters and setters
 * only store and return fields, with no checks.
 */
package com.veltator.zhihuiyun.bean;

public class SetConfigBean {

    private ResultBean Result;
    /**
     * StatusCode is a String here, unlike the int status codes in the other beans of this package,
     * so compare it as text.
     */
    private String StatusCode;
    private String Message;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class ResultBean {

        private boolean LoadPic;
        private boolean LoadVideo;
        private String AutoPlay;

        public boolean isLoadPic() {
            return LoadPic;
        }

        public void setLoadPic(boolean LoadPic) {
            this.LoadPic = LoadPic;
        }

        public boolean isLoadVideo() {
            return LoadVideo;
        }

        public void setLoadVideo(boolean LoadVideo) {
            this.LoadVideo = LoadVideo;
        }

        public String getAutoPlay() {
            return AutoPlay;
        }

        public void setAutoPlay(String AutoPlay) {
            this.AutoPlay = AutoPlay;
        }
    }
}
