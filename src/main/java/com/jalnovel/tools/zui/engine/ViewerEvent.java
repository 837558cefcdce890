/*
 * An immutable event holding an id and name (selection), a command, or a zoom; each short
 * constructor fills one group and sets the rest to null, with zoom -1.0 meaning none.
 */
package com.jalnovel.tools.zui.engine;

public class ViewerEvent {

	public static final double INVALID_ZOOM_VALUE = -1.0;
	/**
	 * The empty-string initialisers are always overwritten by the constructor, so unset strings
	 * are null.
	 */
	private String id = "";
	private String name = "";
	private String command = "";
	private double zoom = INVALID_ZOOM_VALUE;
	
	public ViewerEvent(String id,String name , String command,double zoom) {
		this.id = id;
		this.name = name;
		this.command= command;
		this.zoom = zoom;
	}
	public ViewerEvent(String id,String name ) {
		this(id, name, null , INVALID_ZOOM_VALUE);
	}
	public ViewerEvent(final String command) {
		this(null,null, command , INVALID_ZOOM_VALUE);
	}
	public ViewerEvent(double zoom) {
		this(null,null,null, zoom);
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getCommand() {
		return command;
	}
	public double getZoom() {
		return zoom;
	}
	


}
