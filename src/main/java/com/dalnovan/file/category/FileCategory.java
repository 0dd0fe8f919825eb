/*
 * Names the categories that FileCategoryHelper keys its counts and icons by.
 */
package com.dalnovan.file.category;

public enum FileCategory {
	All, Music, Video, Picture, Theme, Doc, Zip, Apk, Custom, Other, Favorite
}
