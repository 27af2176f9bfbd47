// Stand-in for AndroidAutoSize (not served by any registry). It applies NO scaling: resources
// keep the device's own density, so screens are laid out at their natural dp sizes.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
    }
}
