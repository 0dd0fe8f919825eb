/*
 * Callback that receives a single changed integer value.
 */
package com.veldetor.dada.view;

public abstract interface OnValueListener {
	public abstract void onValueChanged(int value);
}
