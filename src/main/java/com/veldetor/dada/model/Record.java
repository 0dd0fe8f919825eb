/*
 * Serializable data holder with public fields and no behavior, which callers read and write
 * directly.
 */
package com.veldetor.dada.model;

import java.io.Serializable;
import java.util.Date;

public class Record implements Serializable {
	public int code;
	public String title;
	public Date createdAt;
	public int level;
	public String path;
	public String extra;
	public String note;
	public String name;
}
