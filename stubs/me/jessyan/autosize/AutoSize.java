// Stand-in for AndroidAutoSize 1.x (me.jessyan.autosize), which no registry here serves:
// converts the density of an activity's and its application's resources (see AutoSizeCompat).
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeCompat.autoConvertDensity(activity.getResources(), sizeInDp, isBaseOnWidth);
        AutoSizeCompat.autoConvertDensity(activity.getApplication().getResources(), sizeInDp, isBaseOnWidth);
    }
}
