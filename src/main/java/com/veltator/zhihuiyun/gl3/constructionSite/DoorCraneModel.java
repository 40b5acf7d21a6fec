package com.veltator.zhihuiyun.gl3.constructionSite;

/**
 * 门吊模型
 */

public class DoorCraneModel {
}
