/*
 * Starts activities through one shared instance, from a target class with or without a Bundle of
 * extras, or from a ready Intent, optionally waiting for a result.
 */
package com.veltator.zhihuiyun.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {

    private static IntentUtils instance;

    /**
     * Created on the first call and reused afterwards; the class holds no other state.
     */
    public static IntentUtils getInstance() {
        if (instance == null) {
            instance = new IntentUtils();
        }
        return instance;
    }

    public void openActivity(Context context, Class<?> cls){
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    public void openActivity(Context context, Intent intent){
        context.startActivity(intent);
    }

    public void openActivity(Context context, Class<?> cls,Bundle bundle){
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void openActivity(Activity activity, Intent intent,int requestCode){
        // The result comes back to this activity's onActivityResult tagged with requestCode.
        activity.startActivityForResult(intent,requestCode);
    }
}
