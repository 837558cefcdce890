package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.engine.ZuiLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * The ZuiController is the main class used by an external client to initialize the ZoomFrame. This helper class is used
 * to collect the display matrix, then validate it and instantiate the ZuiController.
 */
public class ZuiFactory {

	private static final double DEFAULT_INCREMENT = 0.2;
	private static final int DEFAULT_STEP_NUM = 10;
	
 	private double increment = DEFAULT_INCREMENT;
 	private int stepNum = DEFAULT_STEP_NUM;

	private ViewType[][] viewMatrix;
	
	/**
	 * Sizes the grid up front. Every cell must then be filled through addViewType before a
	 * controller can be created.
	 */
	public ZuiFactory(int rows, int columns) {
		viewMatrix = new ViewType[rows][columns];
	}
	
	public void addViewType( ViewType type, int row, int column ) {
		viewMatrix[row][column] = type;
	}

	/**
	 * Throws IllegalStateException on the first empty cell and names its row and column.
	 */
	public void validateMatrix() throws IllegalStateException {
		checkMatrixForNulls();
		checkMatrixForGaps();
	}
	
	private void checkMatrixForNulls() throws IllegalStateException {
		for( int i = 0; i < viewMatrix.length; i++ ) {
			for( int j = 0; j < viewMatrix[0].length; j++ ) {
				if (viewMatrix[i][j] == null) {
					StringBuilder buf = new StringBuilder();
					buf.append("Row: ").append(i).append( " Column:").append(j); 
					buf.append(" has a null value. AppMatrix must be completely poulated");
					ZuiLogger.error(buf.toString());
					throw new IllegalStateException(buf.toString());
				}
			}
		}
	}

	private void checkMatrixForGaps() {
		//nothing to do at the moment
	}

	/**
	 * Get a new instance of the ZuiControllerI object. Requires completion of the AppMatrix (the addViewType
	 * method)
	 * 
	 * @return an implementation of the ZuiControllerI interface
	 */
	public ZuiControllerI createZuiController() throws IllegalStateException {
		// Validation must run first, because initializeViewTypes dereferences every cell.
		validateMatrix();
		return ZuiController.getInstance( initializeViewTypes(), viewMatrix );
	}

	/**
	 * Initialize the ViewList and its bounds from the viewMatrix.
	 * The viewMatrix must be validated at this point.
	 * 
	 * @return list of the bounded ViewTypes
	 */
	private List<ViewType> initializeViewTypes() {
		try {
			List<ViewType> viewTypeList = new ArrayList<ViewType>();

			// Goes through each column from the bottom row to the top. A run of equal cells in a
			// column counts as one ViewType, and each new type starts zooming at the lower bound
			// of the type below it.
			for (int col = 0; col < viewMatrix[0].length; col++) {
				float upperBound = 1.0f;
				float preferredZoom = 1.0f;
				float lowerBound = 1.0f;
				ViewType currentType = null;

				for (int row = viewMatrix.length - 1; row >= 0; row--) {
					ViewType type = viewMatrix[row][col];
					// Compares by reference, so the same type placed in two separate runs is seen
					// again. If its bounds were set on the first run, it is not added a second
					// time.
					if (type != currentType) {
						if (type.getUpperZoomBound() == -1) {
							// one stepNum of zoom for every consecutive row holding this ViewType
							int depth = stepNum;
							for (int offset = 1; row - offset >= 0 && viewMatrix[row - offset][col] == type; offset++) {
								depth += stepNum;
							}
							preferredZoom = lowerBound;
							// With increment 0.2 and a start of 1.0, upper = 1/1.2^10 ≈ 0.1615 and
							// lower ≈ 0.0261. So the preferred zoom lies above the upper bound,
							// and each bound is half the depth away from the one before.
							upperBound = preferredZoom * (float)Math.pow(1.0d/(1.0+increment), depth/2);
							lowerBound = upperBound * (float)Math.pow(1.0d/(1.0+increment), depth/2);
							
							type.setBounds(preferredZoom, lowerBound, upperBound);
							viewTypeList.add(type);
						}
						else {
							// bounds already set; continue from this ViewType's lower bound
							type.getUpperZoomBound();
							lowerBound = type.getLowerZoomBound();
							type.getPreferredZoom();
						}
					}
				}
			}
			return viewTypeList;
		}
		catch( RuntimeException re ) {
			ZuiLogger.fatal( "Unable to initialize viewList. "+re.getMessage() );
			throw re;
		}
	}

	public double getIncrement() {
		return increment;
	}

	/**
	 * Applies only to controllers created after the call, since bounds are set in
	 * createZuiController.
	 */
	public void setIncrement(double increment) {
		this.increment = increment;
	}

	public int getStepNum() {
		return stepNum;
	}

	public void setStepNum(int stepNum) {
		this.stepNum = stepNum;
	}
	
	
}
