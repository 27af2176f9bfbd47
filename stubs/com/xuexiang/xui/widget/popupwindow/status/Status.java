// Stand-in for XUI (not served by any registry): the states a StatusView can show.
package com.xuexiang.xui.widget.popupwindow.status;

public enum Status {
    IDLE, LOADING, COMPLETE, ERROR
}
