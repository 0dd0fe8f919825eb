/*
 * Supplies the document MIME set and the zip type that FileCategoryHelper filters on.
 */
package com.dalnovan.file.mime;

import java.util.HashSet;

public class MimeTypes {

	public static HashSet mimeTypes = new DocMimeTypeSet();
	
	public static String zipMimeType = "application/zip";
}
