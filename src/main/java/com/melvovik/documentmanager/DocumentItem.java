/*
 * Holds one document's name, path, MIME type, icon, date, size and selection flag for the list,
 * sorting and action code.
 */
package com.melvovik.documentmanager;

import android.graphics.drawable.Drawable;

import java.util.Date;

public class DocumentItem {

	private String name;
	private String path;
	private String mimeType;
	private Drawable icon;
	/**
	 * Boxed and null until set. Callers test isSelected() directly in if statements, so an unset
	 * flag throws on unboxing.
	 */
	private Boolean selected;
	private Date date;
	/**
	 * Because this is an Integer, sizes above Integer.MAX_VALUE bytes cannot be held;
	 * FileComparator unboxes it to long.
	 */
	private Integer size;
	
	public String getName() {
		return name;
	}
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
	public void setSelected(Boolean selected) {
		this.selected = selected;
	}
	public void setSize(Integer size) {
		this.size = size;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public Date getDate() {
		return date;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public Integer getSize() {
		return size;
	}	
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	public String getPath() {
		return path;
	}
	public String getMimeType() {
		return mimeType;
	}
	public Drawable getIcon() {
		return icon;
	}
	public Boolean isSelected() {
		return selected;
	}
}
