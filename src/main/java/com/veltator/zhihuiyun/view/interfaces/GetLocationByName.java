/*
 * Single-method callback that delivers two double values, lan and lot, through onResult.
 */
package com.veltator.zhihuiyun.view.interfaces;

public interface GetLocationByName {
    void onResult(double lan,double lot);
}
