/*
 * Plain holder pairing a text label with an integer count.
 */
package com.veldetor.dada.model;

public class Item {
	public int count;
	public String label;
}
