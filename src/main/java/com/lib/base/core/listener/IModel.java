package com.lib.base.core.listener;

/**
 * @desc :Model层级 数据交互
 */
public interface IModel {

	/**
	 * Model销毁时释放资源
	 */
	void onCleared();

}
