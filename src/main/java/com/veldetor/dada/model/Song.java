/*
 * Plain bean holding one audio file's metadata, which MusicScanner fills through its setters from
 * a MediaStore audio row.
 */
package com.veldetor.dada.model;

public class Song {
	/**
	 * Public selection flag that MusicScanner does not set, so it stays false until a caller
	 * changes it.
	 */
	public boolean selected;
	/**
	 * MediaStore _ID value, read as an int.
	 */
	private int songId;
	private long dateAdded;
	private long albumId;
	private String title;
	private String artist;
	private String album;
	/**
	 * File path taken from the MediaStore DATA column.
	 */
	private String path;
	private long size;
	/**
	 * Length taken from MediaStore's DURATION column, in milliseconds.
	 */
	private long duration;
	private String displayName;
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public int getSongId() {
		return songId;
	}
	public void setSongId(int songId) {
		this.songId = songId;
	}
	public void setSize(long size) {
		this.size = size;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setDuration(long duration) {
		this.duration = duration;
	}
	public String getArtist() {
		return artist;
	}
	public void setArtist(String artist) {
		this.artist = artist;
	}
	public String getPath() {
		return path;
	}
	public void setAlbum(String album) {
		this.album = album;
	}
	public long getDuration() {
		return duration;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public long getDateAdded() {
		return dateAdded;
	}
	public long getAlbumId() {
		return albumId;
	}
	public void setAlbumId(long albumId) {
		this.albumId = albumId;
	}
}
