package com.lib.base.core;

import com.lib.base.core.listener.IModel;

/**
 * Base of the data layer behind a BaseViewModel; holds nothing by itself.
 */
public class BaseModel implements IModel {
    @Override
    public void onCleared() {
    }
}
