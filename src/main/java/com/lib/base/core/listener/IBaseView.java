package com.lib.base.core.listener;

/**
 * @desc :View 层级 核心业务实现
 */
public interface IBaseView {
	/**
	 * 初始化常规参数(非观察者模式)
	 */
	void initParam();

	/**
	 * ViewModel与View的UI观察者 被观察者统一处理
	 */
	void initViewObservable();

	/**
	 * 界面相关数据初始化
	 */
	void initData();
}
