package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.controller.module.GenericModuleRepositoryI;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.Viewer;
import com.jalnovel.tools.zui.engine.VisualCanvas;
import com.jalnovel.tools.zui.engine.ZuiLogger.LogType;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;

/**
 * 
 * The {@code ApiHelper} class is an abstract helper class to err check and offer
 * other common duties that all the implementations must provide. This class supplies many
 * convenience methods for obtaining different objects from the {@code ZuiController}
 * 
 */

public abstract class ApiHelper {
	/**
	 * A reference to the controller
	 */
	protected final ZuiController controller;

	protected static final String NULL_GMID = "GenericModuleId cannot be null";

	protected static final String NULL_VIEW = "ViewType is null, nothing done";

	private static final ZuiStatus SUCCESS_STATUS = new ZuiStatus(
			StatusType.OPERATION_SUCCESSFUL);

	private static final ZuiStatus UNSUPPORTED_STATUS = new ZuiStatus(
			StatusType.OPERATION_UNSUPPORTED);

	/**
	 * The constructor requires the instance of the controller
	 * 
	 * @param controller the currently active controller
	 * @throws ZuiException a runtime exception if an error occurs
	 */
	
	public ApiHelper(ZuiController controller) {
		// Fails before the field is set, so a helper never exists with a null controller.
		checkNull(controller, "ZuiController cannot be null", LogType.ERROR,
				StatusType.OPERATION_FAILED_INVALID_STATE);

		this.controller = controller;
	}

	/**
	 * Checks that the ViewType is not null and converts it through the
	 * controller
	 * 
	 * @param viewType the ViewType to check
	 * @return the ViewType as converted by the controller
	 * @throws ZuiException a runtime exception if an error occurs
	 */
	protected ViewType checkViewType(ViewType viewType) {
		checkNull(viewType, NULL_VIEW, LogType.WARN,
				StatusType.OPERATION_FAILED_INVALID_INPUT);

		// The caller must use the returned ViewType, which comes from the controller, rather than
		// the one passed in.
		return controller.convertViewType(viewType);
	}

	/**
	 * Checks a GenericModuleId to make sure it is not null
	 * 
	 * @param genericModuleId the GenericModuleId to check
	 * @throws ZuiException a runtime exception if an error occurs
	 */
	protected void checkGenericModuleIdForNull(GenericModuleId genericModuleId) {
		checkNull(genericModuleId, NULL_GMID, LogType.WARN,
				StatusType.OPERATION_FAILED_INVALID_INPUT);
	}

	/**
	 * Checks if the passed in object is null, if it is then it will throw an
	 * exception
	 * 
	 * @param object
	 *            the Object to verify for null
	 * @param message
	 *            the string message to use if a Exception is thrown
	 * @param logType
	 *            the {@link LogType} to associate if this generates an exception
	 * @param statusType
	 *            the {@link StatusType} to associate if this generates an
	 *            exception
	 * @throws ZuiException a runtime exception
	 */
	protected void checkNull(Object object, String message, LogType logType,
			StatusType statusType) {

		/*
		 * Substitute defaults for any missing parameters
		 */
		if (message == null)
			message = "";

		// Missing log and status types fall back to ERROR and OPERATION_FAILED, so callers may
		// pass null for either.
		if (logType == null)
			logType = LogType.ERROR;

		if (statusType == null)
			statusType = StatusType.OPERATION_FAILED;

		// Only a null object throws; the defaults above just shape the exception.
		if (object == null)
			throw new ZuiException(message, logType, new ZuiStatus(statusType));
	}

	/**
	 * Returns a precreated ZuiStatus with a success message always
	 * 
	 * @return a ZuiStatus
	 */
	protected ZuiStatus getSuccessStatus() {
		// Returns a single shared instance, so callers must not rely on getting a separate
		// ZuiStatus per call.
		return SUCCESS_STATUS;
	}

	/**
	 * Returns a precreated ZuiStatus with an unsupported message always
	 * 
	 * @return a ZuiStatus
	 */
	protected ZuiStatus getUnsupportedStatus() {
		return UNSUPPORTED_STATUS;
	}

	/**
	 * Gets the {@link GenericModuleRepositoryI} from the ZuiController
	 * 
	 * @return a GenericModuleRepositoryI instance
	 * @throws ZuiException a runtime exception
	 */
	protected GenericModuleRepositoryI getGenericModuleRepository() {
		ZuiModuleI module = controller.getZuiModuleI();
		checkNull(module, "Could not access ZuiModule Interface",
				LogType.ERROR,
				StatusType.OPERATION_FAILED);

		// The module interface must also implement GenericModuleRepositoryI; any other
		// implementation fails here even though it is not null.
		if (module instanceof GenericModuleRepositoryI == false) {
			throw new ZuiException("Unable to access GenericModules internally",
					LogType.ERROR, new ZuiStatus(
							StatusType.OPERATION_FAILED));
		}

		return ((GenericModuleRepositoryI) module);
	}

	/**
	 * Retrieves a GenericModule from the repository
	 * 
	 * @param gmid the GenericModuleId
	 * @return a GenericModule
	 * @throws ZuiException a runtime exception
	 */
	protected GenericModule getGenericModuleFromRepository(GenericModuleId gmid) {
		checkGenericModuleIdForNull(gmid);

		GenericModuleRepositoryI repo = getGenericModuleRepository();
		GenericModule module = repo.getGenericModule(gmid);
		// A missing module is reported as target-not-found at WARN level, unlike a missing
		// repository, which is logged as an ERROR.
		checkNull(module, "Could not find the GenericModule specified by: "
				+ gmid, LogType.WARN,
				StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);

		return module;
	}

	/**
	 * Obtains a SubComponent from a GenericModule
	 * 
	 * @param genericModuleId the id of the GenericModule and its SubComponent
	 * @return a VisualObject that represents the SubComponent of the
	 *         GenericModule
	 * @throws ZuiException a runtime exception
	 */
	protected final VisualObject getSubComponent(GenericModuleId genericModuleId) {
		checkGenericModuleIdForNull(genericModuleId);

		GenericModule module = getGenericModuleFromRepository(genericModuleId);
		// The same id selects both the module and, through its sub component id string, the part
		// inside that module.
		VisualObject object = module
				.getSubComponent(genericModuleId.getSubComponentIdString());

		StringBuilder builder = new StringBuilder();
		builder.append("Could not find the sub component associated with the id: ");
		builder.append(genericModuleId.getSubComponentIdString());

		// A missing sub component is reported as target-not-found, the same as a missing module.
		checkNull(object, builder.toString(), LogType.WARN,
				StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);

		return object;
	}

	/**
	 * Retrieves the viewer
	 * 
	 * @return a Viewer instance
	 * @throws ZuiException a runtime exception
	 */
	protected Viewer getViewer() {
		Viewer viewer = controller.getViewer();

		checkNull(viewer, "Viewer cannot be null", LogType.ERROR,
				StatusType.OPERATION_FAILED_INVALID_STATE);

		return viewer;
	}

	/**
	 * Retrieves the Canvas
	 * 
	 * @return a VisualCanvas instance
	 * @throws ZuiException a runtime exception
	 */
	protected VisualCanvas getCanvas() {
		// getViewer() throws first if the viewer is null, so this check covers only a missing
		// inner canvas.
		VisualCanvas canvas = getViewer().getInnerCanvas();

		checkNull(canvas, "VisualCanvas cannot be null", LogType.ERROR,
				StatusType.OPERATION_FAILED_INVALID_STATE);

		return canvas;
	}

	/**
	 * Checks to see if a zoom value is within bounds determined by the
	 * ViewType's lower and upper bounds
	 * 
	 * @param viewType the ViewType to check
	 * @param zoom the zoom value
	 * @return true if the zoom value is within the bounds of the viewType
	 */
	protected boolean isZoomInBounds(ViewType viewType, double zoom) {
		// Condition is false if either is false, condition is true if all are
		// true
		boolean isTrue = true;
		// viewType is not checked here, so a null viewType throws NullPointerException rather than
		// a ZuiException.
		isTrue &= zoom >= viewType.getLowerZoomBound();
		// The lower bound is inclusive and the upper bound exclusive: with bounds 1 and 4, zoom 1
		// is in bounds and zoom 4 is not.
		isTrue &= zoom < viewType.getUpperZoomBound();

		return isTrue;
	}

}
