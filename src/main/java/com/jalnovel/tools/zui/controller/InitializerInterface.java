package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.data.ZuiStatus;

/**
 * 
 * The {@code InitializerInterface} is the common initialization interface for
 * all the Zui Api classes.
 * 
 */
public interface InitializerInterface {
	
	/**
	 * initializer for the Zui Api class
	 * 
	 * @return a ZuiStatus
	 */	
	public ZuiStatus init();

	/**
	 * de initializer for the Zui Api class
	 * 
	 * @return a ZuiStatus
	 */	
	public ZuiStatus dispose();
}
