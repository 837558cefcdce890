package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.engine.Id;

/**
 * The {@code ViewType} is an {@code Id} identifying a view. Each
 * associates a set of zoom bounds which represent the zoom range this view supports.
 * 
 */
public class ViewType extends Id {

	/**
	 * static value for invalid zoom value
	 */
	public static final int INVALID_ZOOM_VALUE = -1;

	/**
	 * Until setBounds is called, both bounds are -1, so isZoomInBounds returns false for every
	 * zoom because zoom < -1 and zoom >= -1 cannot both hold.
	 */
	private float lowerZoomBound = INVALID_ZOOM_VALUE;

	private float upperZoomBound = INVALID_ZOOM_VALUE;

	private float preferredZoom = INVALID_ZOOM_VALUE;

	/**
	 * Uses the fully qualified class name as the id.
	 */
	public ViewType(Class<?> viewClass) {
		super(viewClass.getName());
	}

	public ViewType(String... idBeans) {
		super(idBeans);
	}

	/**
	 * Takes the upper bound first and the lower bound second, the reverse of the getter pairs;
	 * swapping them inverts the range that isZoomInBounds checks.
	 */
	void setBounds(float upper, float lower, float preferred) {
		setUpperZoomBound(upper);
		setLowerZoomBound(lower);
		setPreferredZoom(preferred);
	}

	/**
	 * @return the lowerZoomBound
	 */
	public float getLowerZoomBound() {
		return lowerZoomBound;
	}

	/**
	 * @return the preferredZoom
	 */
	public float getPreferredZoom() {
		return preferredZoom;
	}

	/**
	 * @return the upperZoomBound
	 */
	public float getUpperZoomBound() {
		return upperZoomBound;
	}

	/**
	 * @param zoom the lowerZoomBound to set
	 */
	private void setLowerZoomBound(float zoom) {
		this.lowerZoomBound = zoom;
	}

	/**
	 * @param zoom the preferredZoom to set
	 */
	private void setPreferredZoom(float zoom) {
		this.preferredZoom = zoom;
	}

	/**
	 * @param zoom the upperZoomBound to set
	 */
	private void setUpperZoomBound(float zoom) {
		this.upperZoomBound = zoom;
	}

}
