/*
 * Holds the file count and total byte size for one category, written by FileCategoryHelper.
 */
package com.dalnovan.file.category;

public class CategoryInfo {
	public long count;
	public long size;
    final FileCategoryHelper helper;
	
	public CategoryInfo(FileCategoryHelper helper) {
        this.helper = helper;
	}
}
