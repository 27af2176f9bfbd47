/*
 * Holds a global portrait-orientation flag, false until something sets it.
 */
package com.dorlalor.lib_cloud_pt.grobledata.current_states;

public class CurrentStates {

    public static Boolean isPortraitScreen = false;
}
