/*
 * Starts an activity of the given class from another, copying a Bundle's entries into the Intent
 * as extras when one is given; a null bundle starts the activity without extras.
 */
package com.calnedex.dianlicheng.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {

    public static void to(Activity activity, Class<?> cls) {
        to(activity, cls, null);
    }

    public static void to(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
