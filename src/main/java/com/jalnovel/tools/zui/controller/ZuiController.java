/*
 * Builds the central controller from a list of view types and a rectangular matrix of them, then
 * sets the shared viewer's scale from the top-left entry's preferred zoom. It gets the alarm,
 * module, event, group, movement, overlay and widget APIs from a factory, and the module API must
 * also serve as the module repository. Focus is tracked per view in a map, which is filled on
 * demand with the view's first module. A refresh gathers graphics from the focus module's ancestor
 * views first, then from the requested view, and replaces the canvas contents with that list.
 * dispose releases the sub-APIs and the viewer, and finalize calls it if it has not run yet.
 */
package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.controller.module.GenericModuleRepositoryI;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.Viewer;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiLogger.LogType;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.AbstractLayoutManager;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.GenericModuleStatus;
import com.jalnovel.tools.zui.lib.LayoutManagerI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

public class ZuiController implements ZuiControllerI {

	protected static final String NULL_GMID = "GenericModuleId cannot be null";
	protected static final String NULL_VIEW = "ViewType is null, nothing done";

	private final Viewer viewer;
	private final List<ViewType> viewTypeList = new ArrayList<ViewType>();
	private final ViewType[][] viewTypeMatrix;
	/**
	 * Maps each view to its focused module. setFocusModuleId fills it explicitly, and
	 * getFocusModuleId fills it on demand with the view's first module.
	 */
	private final Map<ViewType, GenericModuleId> currentModuleMap = new HashMap<ViewType, GenericModuleId>();
	private ViewType currentViewType;

	/**
	 * Volatile because finalize, which may run on the finalizer thread, reads it to skip a second
	 * dispose.
	 */
	private volatile boolean disposed = false;

	private final ZuiAlarmI alarmInterface;
	private final ZuiModuleI moduleInterface;
	private final ZuiEventServicesI eventServicesInterface;
	private final ZuiGroupI groupInterface;
	private final ZuiMovementI movementInterface;
	private final ZuiOverlayI overlayInterface;
	private final ZuiWidgetI widgetInterface;
	private final GenericModuleRepositoryI repository;

	private ZuiController(List<ViewType> viewTypes, ViewType[][] matrix) {
		viewTypeList.addAll(viewTypes);
		// Every row gets the length of row 0, so the matrix must be non-empty and rectangular. A
		// shorter later row makes arraycopy throw IndexOutOfBoundsException, and a longer one is
		// cut off.
		viewTypeMatrix = new ViewType[matrix.length][matrix[0].length];
		for (int i = 0; i < matrix.length; i++) {
			System.arraycopy(matrix[i], 0, viewTypeMatrix[i], 0, viewTypeMatrix[i].length);
		}

		viewer = Viewer.getInstance();
		// Starts at the top-left view's preferred zoom, matching currentViewType, which is set to
		// the same cell at the end of the constructor.
		viewer.setScale(viewTypeMatrix[0][0].getPreferredZoom());

		ApiFactoryCreator creator = new ApiFactoryCreator(this);
		ApiFactory factory = creator.getApiFactory(ApiFactoryCreator.FactoryType.SAFE_IMPL);

		alarmInterface = factory.createZuiAlarmApi();
		moduleInterface = factory.createZuiModuleApi();
		// The repository is the same object as the module API, so both see the same modules. Any
		// other implementation aborts construction with a ZuiException.
		if (moduleInterface instanceof GenericModuleRepositoryI) {
			repository = (GenericModuleRepositoryI) moduleInterface;
		}
		else {
			throw new ZuiException("Must have an internal reference to GenericModule repository");
		}
		eventServicesInterface = factory.createZuiEventServicesApi();
		groupInterface = factory.createGroupApi();
		movementInterface = factory.createZuiMovementApi();
		overlayInterface = factory.createZuiOverlayApi();
		widgetInterface = factory.createZuiWidgetApi();

		// initialize the view
		currentViewType = viewTypeMatrix[0][0];
	}

	public void init() {
		
	}

	public static ZuiController getInstance(List<ViewType> list, ViewType[][] matrix) {
		ZuiController ctrl = new ZuiController(list, matrix);
		ctrl.init();
		return ctrl;
	}

	public JPanel getViewerPanel() {
		return getViewer();
	}

	public Viewer getViewer() {
		return viewer;
	}

	public ZuiStatus setFocusModuleId(GenericModuleId currentId) {
		try {
			checkGenericModuleIdForNull(currentId);
			GenericModule module = getGenericModule(currentId);
			// Focus is keyed by the module's own view, not by the current view, so focusing a
			// module never changes another view's focus.
			currentModuleMap.put(module.getViewType(), currentId);
			return new ZuiStatus(StatusType.OPERATION_SUCCESSFUL);
		}
		catch (ZuiException ze) {
			ZuiLogger.log(ze, ze.getSuggestedLogType());
			return ze.getStatus();
		}
		catch (RuntimeException re) {
			ZuiLogger.error(re);
			return new ZuiStatus(StatusType.OPERATION_FAILED);
		}
	}

	public GenericModuleId getFocusModuleId() {
		ViewType type = getCurrentView();
		return getFocusModuleId(type);
	}

	public GenericModuleId getFocusModuleId(ViewType viewType) {
		try {
			checkViewTypeForNull(viewType);
			GenericModuleId id = currentModuleMap.get(viewType);
			// return the first GenericModuleId in the view if no focus is set
			if (id == null) {
				List<GenericModule> modules = repository.getModules(viewType);
				if (modules != null && modules.size() > 0) {
					currentModuleMap.put(viewType, modules.get(0).getId());
					id = modules.get(0).getId();
				}
				else {
					ZuiLogger.warn("No GenericModules in requested view");
				}
			}
			return id;
		}
		catch (ZuiException ze) {
			ZuiLogger.log(ze, ze.getSuggestedLogType());
			return null;
		}
		catch (RuntimeException re) {
			ZuiLogger.error(re);
			return null;
		}
	}

	public List<ViewType> getViewTypeList() {
		return Collections.unmodifiableList(viewTypeList);
	}

	public ZuiMovementI getZuiMovementI() {
		return movementInterface;
	}

	public ZuiModuleI getZuiModuleI() {
		return moduleInterface;
	}

	public ZuiAlarmI getZuiAlarmI() {
		return alarmInterface;
	}

	public ZuiOverlayI getZuiOverlayI() {
		return overlayInterface;
	}

	public ZuiWidgetI getZuiWidgetI() {
		return widgetInterface;
	}

	public ZuiEventServicesI getZuiEventServicesI() {
		return eventServicesInterface;
	}

	public ZuiGroupI getZuiGroupI() {
		return groupInterface;
	}

	private GenericModule getGenericModule(GenericModuleId id) {
		checkGenericModuleIdForNull(id);
		GenericModule m = repository.getGenericModule(id);
		// A missing module throws with TARGET_NOT_FOUND, and the public callers' catch blocks turn
		// that into a returned status.
		checkNull(m, "Could not find GenericModule for id " + id, LogType.WARN, StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);
		return m;
	}

	protected void checkViewTypeForNull(ViewType view) {
		checkNull(view, NULL_VIEW, LogType.WARN, StatusType.OPERATION_FAILED_INVALID_INPUT);
	}

	protected void checkGenericModuleIdForNull(GenericModuleId id) {
		checkNull(id, NULL_GMID, LogType.WARN, StatusType.OPERATION_FAILED_INVALID_INPUT);
	}

	/**
	 * Null message, log type or status fall back to an empty string, ERROR and OPERATION_FAILED.
	 * The method only throws when arg is null.
	 */
	protected void checkNull(Object arg, String message, LogType logType, StatusType statusType) {
		if (message == null) {
			message = "";
		}
		if (logType == null) {
			logType = LogType.ERROR;
		}
		if (statusType == null) {
			statusType = StatusType.OPERATION_FAILED;
		}
		if (arg == null) {
			throw new ZuiException(message, logType, new ZuiStatus(statusType));
		}
	}

	public void setCurrentView(ViewType type) {
		this.currentViewType = type;
	}

	public ViewType getCurrentView() {
		// A null set through setCurrentView falls back to the top-left cell here. refreshView
		// reads the field directly, so a null view there throws ZuiException instead.
		if (currentViewType == null) {
			currentViewType = viewTypeMatrix[0][0];
		}
		return currentViewType;
	}

	public ZuiStatus refreshView() {
		return refreshCanvasForViewType(currentViewType);
	}

	public ZuiStatus refreshCanvasForViewType(ViewType viewType) {
		List<VisualObject> graphics = getGraphicsForView(viewType);
		viewer.getInnerCanvas().replaceVisualObjects(graphics);
		return new ZuiStatus(StatusType.OPERATION_SUCCESSFUL);
	}

	private List<VisualObject> getGraphicsForView(ViewType viewType) {
		return getGraphicsForView(viewType, GenericModuleStatus.SHOW_EXTERNAL_GRAPHICS);
	}

	/**
	 * Before adding this view's modules, the focus module's parent view is rendered recursively
	 * with SHOW_INTERNAL_GRAPHICS. For example, if view C's focus has parent view B, and B's focus
	 * has parent view A, the list holds A's graphics, then B's, then C's.
	 */
	private List<VisualObject> getGraphicsForView(ViewType viewType, GenericModuleStatus status) {
		checkViewTypeForNull(viewType);
		checkNull(status, "GenericModuleStatus cannot be null", LogType.ERROR, StatusType.OPERATION_FAILED_INVALID_INPUT);
		// This call may also store a default focus for the view as a side effect.
		GenericModuleId focusId = getFocusModuleId(viewType);
		List<VisualObject> rval = new ArrayList<VisualObject>();
		GenericModule module;

		if (focusId != null && repository.contains(focusId)) {
			module = getGenericModule(focusId);
			if (module != null && module.getParentView() != null) {
				rval.addAll(getGraphicsForView(module.getParentView(), GenericModuleStatus.SHOW_INTERNAL_GRAPHICS));
			}
		}
		else {
			ZuiLogger.info("No focus module for view: " + viewType);
		}

		List<GenericModule> modules = repository.getModules(viewType);
		checkNull(modules, "Invalid value of null for returned modules", LogType.ERROR, StatusType.OPERATION_FAILED_INVALID_STATE);
		List<VisualObject> allGraphicsList = new ArrayList<VisualObject>();
		allGraphicsList.addAll(rval);
		for (GenericModule m : modules) {
			if (m == null) {
				ZuiLogger.warn("Unexpected null value in GenericModule list");
				continue;
			}
			// Mutates each module's status before reading its graphics, so the graphics reflect
			// the status set for this level.
			m.setGenericModuleStatus(status);
			allGraphicsList.addAll(m.getAllGraphics());
			// Only the ancestor levels, which are rendered as internal, apply the layout of each
			// module's child view to that module's delegate.
			if (!GenericModuleStatus.SHOW_EXTERNAL_GRAPHICS.equals(status)) {

				LayoutManagerI laymgr = null;
				try {
					if(m.getChildView() != null)
						laymgr = m.getLayoutManager(m.getChildView());
				}
				catch (ZuiException e) {
					StringBuilder bldr = new StringBuilder();
					bldr.append("No layout found for ").append(m.getChildView());
					bldr.append( " child view of module").append(m.getId());
					ZuiLogger.debug(bldr.toString());
				}
				if (laymgr instanceof AbstractLayoutManager) {
					((AbstractLayoutManager)laymgr).apply(getZuiModuleI().getDelegate(m.getId()), this);
				}
			}
		}
		return allGraphicsList;
	}

	public ZuiStatus dispose() {
		// The flag is set before releasing anything, so finalize will not start a second dispose
		// even if a release below throws.
		disposed = true;
		eventServicesInterface.dispose();
		groupInterface.dispose();
		movementInterface.dispose();
		overlayInterface.dispose();
		widgetInterface.dispose();
		viewer.dispose();
		return new ZuiStatus(StatusType.OPERATION_SUCCESSFUL);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	@Override
	public void finalize() {
		// Errors are printed rather than rethrown, and the finally block still runs the superclass
		// finalizer.
		try {
			if (!disposed) {
				dispose();
			}
		}
		catch (Throwable e) {
			e.printStackTrace();
		}
		finally {
			try {
				super.finalize();
			}
			catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	public ViewType convertViewType(ViewType type) {
		// indexOf matches by equals and returns the controller's own instance, which carries the
		// zoom bounds set at construction. An unknown type throws with INVALID_INPUT.
		int index = viewTypeList.indexOf(type);
		if (index == -1) {
			throw new ZuiException("Invalid view type", LogType.ERROR, new ZuiStatus(StatusType.OPERATION_FAILED_INVALID_INPUT));
		}
		return viewTypeList.get(index);
	}

	public ViewType convertViewType(Class klass) {
		return convertViewType(new ViewType(klass));
	}

	public GenericModuleId getCurrentModule() {
		return getFocusModuleId();
	}

	public GenericModuleId getCurrentModule(ViewType type) {
		return getFocusModuleId(type);
	}

	public ZuiStatus setCurrentModule(GenericModuleId currentId) {
		return setFocusModuleId(currentId);
	}

	public ZuiStatus setCurrentModule(ViewType type, GenericModuleId currentId) {
		// The type is ignored, because setFocusModuleId takes the view from the module itself.
		return setFocusModuleId(currentId);
	}

	public void refreshIfInView(ViewType type) {
		// Goes through getCurrentView so a null current view falls back to the top-left cell. A
		// null type never matches, so nothing is refreshed.
		if (getCurrentView().equals(type))
			refreshView();
	}
}
