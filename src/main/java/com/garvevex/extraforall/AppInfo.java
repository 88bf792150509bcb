/*
 * Holds one app entry's title, description, icon URL, package name and list position, and orders
 * entries by position so that a sort puts lower positions first.
 */
package com.garvevex.extraforall;

public class AppInfo implements Comparable{
	
	int position;
	String title;
	String description;
	int order;
	String iconUrl;
	String packageName;
	
	public int getPosition() {
		return this.position;
	}
	public void setOrder(int o){
		this.order=o;
	}
	public void setTitle(String t){
		this.title=t;
	}
	public String getTitle(){
		return this.title;
	}
	public void setPosition(int i){
		this.position=i;
	}
	public void setDescription(String d){
		this.description=d;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String u){
		 iconUrl=u;
	}
	@Override
	public int compareTo(Object arg0) {
		// An argument that is not an AppInfo throws ClassCastException; positions 3 and 5 give -1,
		// and equal positions give 0.
		AppInfo ap=(AppInfo)arg0;
		
		Integer i1=getPosition();
		Integer i2=ap.getPosition();
		
		return (i1 > i2 ? 1 : (i1 < i2 ? -1 : 0)) ;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String pkg) {
		packageName = pkg;
	}
}
