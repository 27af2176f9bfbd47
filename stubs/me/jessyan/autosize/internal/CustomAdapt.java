// Stand-in for AndroidAutoSize (not served by any registry): the screen size an activity is
// designed for. The stand-in applies no scaling, so nothing reads it.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
