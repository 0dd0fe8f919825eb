/*
 * Holds the MIME strings of plain text, HTML, PDF, RTF and Word, Excel and PowerPoint files, in
 * both legacy and Open XML forms, so that contains on this set tells whether a type is a document.
 */
package com.dalnovan.file.mime;

import java.util.HashSet;

/**
 * The MIME types of the Doc category: text, PDF and office documents.
 */
public class DocMimeTypeSet extends HashSet<String> {

	/**
	 * The set is filled once here. A duplicate add is kept only once, and later add or remove
	 * calls change the set for every holder.
	 */
	public DocMimeTypeSet() {
		add("text/plain");
		add("text/html");
		add("application/pdf");
		add("application/rtf");
		add("application/msword");
		add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
		add("application/vnd.ms-excel");
		add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		add("application/vnd.ms-powerpoint");
		add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
	}
}
