/*
 * Keeps a registry of modules keyed by id, plus a list of ids for each view type, and implements
 * the module API on top of it. add puts a module in both maps, registers it with the canvas
 * selection listeners and registers it with the view's event listeners. Parent/child links and
 * connection ids are stored on the modules themselves. connect creates a ConnectionModule that is
 * registered like any other module, and its id is recorded on both endpoints. remove tears down in
 * a fixed order (connections, groups, registry entries, parent and child links, selection,
 * disposal) and cascades to auto-removable children left without parents. Property, coordinate,
 * layout, visibility and highlight calls look the module up by id and delegate to it, with
 * failures reported through the inherited checkNull using a log level and status type.
 */
package com.jalnovel.tools.zui.controller.module;

import com.jalnovel.tools.zui.controller.ApiHelper;
import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiController;
import com.jalnovel.tools.zui.controller.ZuiEventServicesI;
import com.jalnovel.tools.zui.controller.ZuiListenerI;
import com.jalnovel.tools.zui.controller.ZuiModuleI;
import com.jalnovel.tools.zui.controller.module.filters.Filter;
import com.jalnovel.tools.zui.data.ConnectionAttributes;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.lib.ConnectionModule;
import com.jalnovel.tools.zui.lib.ConnectionModuleId;
import com.jalnovel.tools.zui.lib.Coordinate;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.LayoutManagerI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>Public API for retrieving ZUI modules</p>
 * <p>
 *   TODO: Issue a warning if a class adds a new GenericModule in constructor
 *         and ModuleId length not set correctly (or setModuleName never called)
 * </p>
 */
public class ZuiModuleImpl extends ApiHelper implements ZuiModuleI, GenericModuleRepositoryI {

    /**
     * Registry of every module stored by add or putGenericModule, keyed by id. Connection modules
     * created by connect are stored here too, so a ConnectionModuleId resolves through
     * getGenericModule like any other id.
     */
    private final Map<GenericModuleId, GenericModule> moduleMap = new ConcurrentHashMap<GenericModuleId, GenericModule>();
    
    //holds a list of modules that reside in a given view type
    private final Map<ViewType, List<GenericModuleId>> viewToIdMap = new ConcurrentHashMap<ViewType, List<GenericModuleId>>();
    
    /**
     * Shared message for checkGenericModuleForNull; protected so subclasses report a null module
     * with the same text.
     */
    protected static final String NULL_GENERIC_MODULE = "GenericModule cannot be null";
    
    /**
     * 
     * @param controller ZuiController instance
     */
    public ZuiModuleImpl(ZuiController controller) {
        // The controller passed up is the one later read as controller for event services, groups
        // and delegates.
        super(controller);
    }

    
    /**
     * <p>Retrieves the list of GenericModuleIds underneath given ViewType</p>
     * <p>
     *   Note that on creation, it also puts it in the list 
     * </p>
     * @param vtIn  ViewType to get list information for
     * @param isCreating if true, will also create an entry if one was not found
     * @return NonNull list of GenericModuleIds
     * @throws ZuiException  if ViewType not valid
     * @throws ZuiException  if the expected return value is null
     */
    private List<GenericModuleId> getIdList(ViewType vtIn, boolean isCreating) {
        // checkViewType returns the value used as the map key, and that result replaces vtIn for
        // both lookup and creation.
        ViewType vt = checkViewType(vtIn);
        
        List<GenericModuleId> list = viewToIdMap.get(vt);
        // With isCreating, a missing entry is created as an empty ArrayList and stored, so the
        // caller can append to it and later calls for the same view type get the same list.
        if (isCreating) {
            if (list == null) { 
                list = new ArrayList<GenericModuleId>();
                viewToIdMap.put(vt, list);
            }
        } else {
            // Without isCreating, no entry is created; checkNull reports a missing list with WARN
            // level and TARGET_NOT_FOUND status, which the javadoc documents as a ZuiException.
            String errMsg = "Could not find specified list for ViewType " + vt;        
            checkNull(list, errMsg, ZuiLogger.LogType.WARN, 
                    ZuiStatus.StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);            
        }                    
        return list;
    }
    
    /**
     * {@inheritDoc} 
     */   
    public ZuiStatus add(ViewType vtIn, GenericModule module) {
        ZuiStatus status = null;
        
        // Both checks run before any state changes, so a bad view type or a null module leaves the
        // maps, listeners and canvas untouched.
        ViewType vt = checkViewType(vtIn);
        checkGenericModuleForNull(module);
        
        //TODO: check for dups ?
        getIdList(vt, true).add(module.getId());
        // The id was appended to the view list just above, and the module now goes into moduleMap.
        // Adding the same module twice appends its id twice while moduleMap keeps one entry, and
        // removeFromViewMap later drops only one of the two copies.
        putGenericModule(module);

        // Paired with removeSelectionListener in remove.
        getCanvas().addSelectionListener(module);
        
        // Only listeners present on the view at this moment are registered by this call.
        registerWithViewListeners(vt, module);
        status = getSuccessStatus();
        
        return status;
    }
    
    private void registerWithViewListeners(ViewType vtIn, GenericModule module) {
        ViewType vt = checkViewType(vtIn);
        checkGenericModuleForNull(module);
        
        // Event services must exist; their absence is reported as ERROR with INVALID_STATE status,
        // before any listener is touched.
        ZuiEventServicesI events = controller.getZuiEventServicesI();
        String errMsg = "Event services cannot be null";
        checkNull(events, errMsg, ZuiLogger.LogType.ERROR, 
                ZuiStatus.StatusType.OPERATION_FAILED_INVALID_STATE);
                
        // Null listeners are filtered out, and the module's id is registered with each remaining
        // one.
        for (ZuiListenerI listener : 
            ZuiUtils.cleanListOfNulls(events.getViewListenerList(vt), true)) {
            events.register(module.getId(), listener);
        }
    }
        
    /**
     * {@inheritDoc}
     */
    public ZuiStatus remove(GenericModuleId id) {
        
        //TODO: move a lot of the logic to central location (e.g. have an AUTO_REMOVAL flag)

        //Disconnect all connected objects
        try {
            // Connections are removed first, while the module is still in moduleMap, because
            // disconnectAll finds the connection ids through getGenericModule(id). Each connection
            // removal re-enters remove with the connection's own id. Failures are logged so the
            // rest of the teardown still runs.
            disconnectAll(id);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        }
        
        //Remove from all groups
        try {
            // Group membership is cleared before the module leaves the registry; a failure here is
            // logged, not propagated.
            controller.getZuiGroupI().removeFromAllGroups(id);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        }
        
        // Only now does the module leave moduleMap and its view list. A missing module is reported
        // here, before any parent/child links or listeners are touched.
        GenericModule module = removeGenericModule(id);
        String errMsg = "Could not find the specified GenericModule";
        
        checkNull(module, errMsg, ZuiLogger.LogType.WARN, 
                ZuiStatus.StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);

        // Parents first drop this module from their child lists; then each child loses this module
        // as parent, which may recursively remove children left without parents.
        removeAsChild(module);
        removeAsParent(module);
        
        //Remove from selection list
        getCanvas().removeSelectionListener(module);

        //todo: should occur once element removed from canvas
        module.dispose();
        
        // Success is returned even if the connection or group steps above logged failures.
        return getSuccessStatus();
    }
    
    /**
     * Removes the specified GenericModule from the child lists of its 
     * registered parents
     * @param module  GenericModule to remove from the parents' child lists
     */
    private void removeAsChild(GenericModule module) {
        //Removes given GenericModule from its parents
        List<GenericModuleId> moduleParentList = module.getAllParents();
        
        // A null parent list is logged as an error and skipped, so the rest of remove still
        // proceeds.
        if (moduleParentList == null) {
            ZuiLogger.error("Parent list should never be null");
            return;
        }
        for (GenericModuleId mId : moduleParentList) {
            if (mId != null) {
                // The parent is resolved through getGenericModule, so a parent id no longer in
                // moduleMap is reported there and stops this loop.
                GenericModule parentGenericModule  = getGenericModule(mId);  
                
                //Remove it from all parents
                parentGenericModule.removeChild(module.getViewType(), module.getId());
            
            } else {
                ZuiLogger.warn("Unexpected null value while searching through parent list");
            }
        }
    }
    
    /**
     * Removes the specified GenericModule from the parentlist of its registered 
     * children
     * @param module  GenericModule to remove from children list
     */
    private void removeAsParent(GenericModule module) {
        
        //Go through all the children's parent lists and remove 
        List<GenericModuleId> childList = module.getAllChildren();
        
        // A null child list is logged and skipped, like a null parent list in removeAsChild.
        if (childList == null) {
            ZuiLogger.error("Complete child list should never be null");
            return;
        }
        
        //Make sure there are no duplicate entries
        List<GenericModuleId> scrubbedChildList = removeDuplicates(childList);
        
        // After deduplication, a child listed more than once gets one removeParent call and at
        // most one cascading remove.
        for (GenericModuleId childId : scrubbedChildList) {
            if (childId != null) {
                GenericModule childModule = getGenericModule(childId);
                
                //Remove as parent
                childModule.removeParent(module.getViewType());
                
                // The child's remaining parents decide whether it survives. A non-empty list keeps
                // it; a null list is only warned about and is treated like an empty one, so such a
                // child can still be auto-removed.
                List<GenericModuleId> parentModuleList = childModule.getAllParents();
                
                if (parentModuleList == null) {
                    ZuiLogger.warn("Parent list should not be null");
                }
                if (parentModuleList != null && parentModuleList.size() != 0) {
                    continue;
                }
                  
                //It has no parent and can be removed
                if (childModule.isAutoRemovalEnabled()) {
                    // Recursive remove repeats the whole teardown for the child, including its
                    // connections and its own children.
                    remove(childId);
                }
            } else {
                ZuiLogger.warn("Unexpected null value found in scrubbedChildList");
            }
        }

    }
    
    /**
     * @param list of GenericModuleIds (need not be unique)
     * @return list of unique GenericModuleIds
     */
    private List<GenericModuleId> removeDuplicates(List<GenericModuleId> list) {
        // Works on a LinkedList copy, so the caller's list is not modified.
        LinkedList<GenericModuleId> idLList = new LinkedList<GenericModuleId>();
        idLList.addAll(list);
        
        // Each pass pulls the entry at idx, deletes its other copies and puts it at the front. The
        // processed prefix then holds distinct ids and idx points at the next unprocessed one.
        // Example: [A, B, A, C] becomes [A, B, C], then [B, A, C], then [C, B, A]. One copy of
        // each id is kept, in reverse order of first appearance.
        for (int idx = 0; idx < idLList.size(); ++idx) {
            GenericModuleId entry = idLList.remove(idx);
            
            //Remove all other instances
            while (idLList.remove(entry));
            
            //Add entry as first item in list
            idLList.addFirst(entry);
        }
        
        return idLList;
    }
    
    /**
     * {@inheritDoc}
     */  
    public ZuiStatus addChild(ViewType vt, GenericModuleId parent, ViewType childVt, GenericModuleId child) {
        // Delegates as a single-element varargs call, so the null-id scrubbing and partial status
        // of addChildren apply.
        return addChildren(vt, parent, childVt, child);
    }

    /**
     * {@inheritDoc}
     */    
    public ZuiStatus addChildren(ViewType vt, GenericModuleId parent, ViewType childVt, GenericModuleId... childen) {
        GenericModuleId[] childArry;
        
        // The parent id and child view type are checked; the scrubbing below catches a null array
        // before the parent is looked up.
        checkGenericModuleIdForNull(parent);
        checkViewType(childVt);
        
        List<GenericModuleId> newChildren = new ArrayList<GenericModuleId>();
        // Null ids are dropped. For example, {a, null, b} gives the parent [a, b], and the call
        // returns PARTIALLY_SUCCESSFUL.
        boolean allValid = getScrubbedIds(childen, newChildren);
        childArry = newChildren.toArray(new GenericModuleId[0]);
        
        // The parent must already be in moduleMap; the child ids are handed over without being
        // looked up.
        GenericModule p = getGenericModule(parent);
        p.addChildren(childVt, childArry);
        
        // Any null id among the children downgrades the result from success to partial success,
        // even though the valid ids were added.
        if (!allValid) {
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_PARTIALLY_SUCCESSFUL);    
        }
        
        return getSuccessStatus();    
    }
    
    /**
     * <p>
     *   Iterates through the childIdArry and stores all valid entries into 
     *   childIdList.
     * </p>
     * @param childIdArry Expected to contain a list of child ids
     * @return  true if all the entries are non-null
     */
    private boolean getScrubbedIds(GenericModuleId[] childIdArry, List<GenericModuleId> childIdList) {
        boolean validList = true;

        String errMsg = "Childrean cannot be null";
        // A null array is reported with WARN level and INVALID_INPUT status.
        checkNull(childIdArry, errMsg, ZuiLogger.LogType.WARN, 
                ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);

        // The output list is cleared first, so it holds only this call's ids. An empty array
        // yields an empty list and true.
        childIdList.clear();
        
        for (GenericModuleId gi : childIdArry) {
            if (gi != null) {
                childIdList.add(gi);
            } else {
                validList = false;
            }
        }
           
        return validList;
    }
    
    /**
     * {@inheritDoc}
     */    
    public GenericModuleId[] getChildren(ViewType vt, GenericModuleId parentId, ViewType childViewType) {
        checkGenericModuleIdForNull(parentId);
        checkViewType(childViewType);
        GenericModule p = getGenericModule(parentId);
        List<GenericModuleId> children = p.getChildren(childViewType);
        // A parent with no list for that view type gives an empty array, so callers never receive
        // null.
        if (children == null) {
            return new GenericModuleId[0];
        }
        return children.toArray(new GenericModuleId[0]);
    }
    
    /**
     * This is no longer going to be supported 
     */
    public ZuiStatus setEnabled(ViewType vt, GenericModuleId id, boolean isEnabled) {
        checkGenericModuleIdForNull(id);
        // The module lookup still runs, so an unknown id is reported before the unsupported status
        // is returned.
        getGenericModule(id).setEnabled(false);
        
        //TODO: remove this once issue resolved
        return getUnsupportedStatus();
    }

    //TODO: this should be an operation of delegate now. Fix this
    public boolean isEnabled(ViewType vt, GenericModuleId id) {
        checkGenericModuleIdForNull(id);
        // Reads the flag stored on the module; an unknown id is reported by the lookup.
        return getGenericModule(id).isEnabled();
    } 

    /**
     * {@inheritDoc} 
     */ 
    public ConnectionModuleId connect(ConnectionType cType, 
                                      GenericModuleId moduleId, 
                                      GenericModuleId otherModuleId) {
        // A null type falls back to GENERIC rather than being rejected.
        if (cType == null) {
            cType = ZuiModuleI.ConnectionType.GENERIC;
        }

        checkGenericModuleIdForNull(moduleId);
        checkGenericModuleIdForNull(otherModuleId);
        
        GenericModule sourceModule = getGenericModule(moduleId);
        GenericModule targetModule = getGenericModule(otherModuleId);
        // The connection takes its view type from the source module.
        ViewType sourceViewType    = getGenericModule(moduleId).getViewType();
        
        ConnectionModule conModule = new ConnectionModule(cType, sourceViewType,
            moduleId, otherModuleId, controller);

        // Registered through add under the connection's own view type, so it sits in moduleMap and
        // its view list and receives selection and view-listener registration like an ordinary
        // module.
        add(conModule.getViewType(), conModule);
        
        // Both endpoints record the id. disconnect intersects these two lists and disconnectAll
        // walks one of them, so both entries are needed for either to find the connection.
        sourceModule.addConnectionModule(conModule.getConnectionId());
        targetModule.addConnectionModule(conModule.getConnectionId());
                
        return conModule.getConnectionId();
    }
        
    /**
     * {@inheritDoc}
     */ 
    public ZuiStatus disconnect(GenericModuleId moduleId,
            GenericModuleId otherModuleId) {
        checkGenericModuleIdForNull(moduleId);
        checkGenericModuleIdForNull(otherModuleId);

        GenericModule sourceModule = getGenericModule(moduleId);
        GenericModule targetModule = getGenericModule(otherModuleId);
   
        List<ConnectionModuleId> sourceConnectorList = 
            sourceModule.getConnectionModules();
        
        List<ConnectionModuleId> targetConnectorList = 
            targetModule.getConnectionModules();
        
        // Shared connections are found by comparing every pair. For example, source [c1, c2] and
        // target [c2, c3] give [c2]. An id listed twice on either side appears in the result more
        // than once.
        List<ConnectionModuleId> commonConnectorList = 
            new ArrayList<ConnectionModuleId>();
        for (ConnectionModuleId cOne : sourceConnectorList) {
            for (ConnectionModuleId cTwo : targetConnectorList) {
                if (cOne.equals(cTwo)) {
                    commonConnectorList.add(cOne);
                }
            }                
        }
        
        // Each removal is caught separately so one failure does not stop the rest; the method
        // returns success whatever the individual removals did.
        for (ConnectionModuleId cModuleId : commonConnectorList) {
            try {
                //TODO: may do more cleanup.
                remove(cModuleId);
            } catch (ZuiException e) {
                ZuiLogger.log(e, e.getSuggestedLogType());
            } catch (Exception e) {
                ZuiLogger.error(e);
            }
        }
        
        return getSuccessStatus();
    }
    
    /**
     * <p>
     * Removes all the connections that have the specified GenericModuleId
     * at either end
     * </p>
     * @param moduleId  id of the module whose connections are removed
     * @return success status
     */
    public ZuiStatus disconnectAll(GenericModuleId moduleId) {
        // No explicit null-id check here; getGenericModule performs it and reports unknown ids.
        GenericModule module = getGenericModule(moduleId);
        List<ConnectionModuleId>  connectorList = module.getConnectionModules();
        // A null connection list is an ERROR with INVALID_STATE status, since connect always
        // records ids on the module.
        checkNull(connectorList, "ConnectorList cannot be null", 
                ZuiLogger.LogType.ERROR, 
                ZuiStatus.StatusType.OPERATION_FAILED_INVALID_STATE);
        
        ZuiStatus status = new ZuiStatus(ZuiStatus.StatusType.OPERATION_SUCCESSFUL);
                        
        // Null ids are skipped, and every remaining connection goes through the full remove
        // teardown.
        for (ConnectionModuleId conId : 
            ZuiUtils.cleanListOfNulls(connectorList, true)) {
            remove(conId);            
        }
        
        return status;
    }   
    
    
    /**
     * {@inheritDoc}
     */
    public List<ConnectionModuleId> getConnectionList(GenericModuleId moduleId) {
        checkGenericModuleIdForNull(moduleId);
        GenericModule module = getGenericModule(moduleId);
        // A second null check on the looked-up module, before its own connection list is returned.
        checkGenericModuleForNull(module);
        
        return module.getConnectionModules();
    }    

    /**
     * {@inheritDoc} 
     */    
    public ZuiStatus setProperty(GenericModuleId id, String key, String value) {
        checkGenericModuleIdForNull(id);

        String errMsg = "Null name, nothing done";
        checkNull(key, errMsg, ZuiLogger.LogType.WARN, 
                ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);        
        
        errMsg = "Null value, nothing done";
        checkNull(key, errMsg, ZuiLogger.LogType.WARN, 
                ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);        
                
        // A sub-component id string selects the sub-component resolved by getSubComponent;
        // otherwise the attribute is set on the module taken from the repository.
        if (id.getSubComponentIdString() != null) {
            // The key is interpreted directly as an attribute name of the subComponent
            getSubComponent(id).setAttribute(key, value);
        } else {
            GenericModule module = getGenericModuleFromRepository(id);
            module.setAttribute(key, value);
        }
        
        return getSuccessStatus();     
    }

    /**
     * {@inheritDoc}
     */
    public ZuiStatus removeProperty(GenericModuleId id, String name) {
        checkGenericModuleIdForNull(id);
        Object retVal = null;
        if (id.getSubComponentIdString() != null) {
            retVal = getSubComponent(id).removeAttribute(name);
        } else {
            GenericModule module = getGenericModuleFromRepository(id);
            retVal = module.removeAttribute(name);
        }
        
        // A null result from removeAttribute means no such attribute. It is reported with
        // TARGET_NOT_FOUND status, using the message from getInvalidPropertyString.
        checkNull(retVal, getInvalidPropertyString(id, name), 
                ZuiLogger.LogType.WARN, 
                ZuiStatus.StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);        
        
        return getSuccessStatus();
    }

    /**
     * {@inheritDoc}
     */
    public String getProperty(GenericModuleId id, String name) {
        checkGenericModuleIdForNull(id);
                
        String retVal = null;
        if (id.getSubComponentIdString() != null) {
            // Sub-component attributes are cast to String, so a non-String value raises
            // ClassCastException; the module path uses getStringAttribute instead.
            retVal = (String) getSubComponent(id).getAttribute(name);
        } else {
            GenericModule module = getGenericModuleFromRepository(id);
            retVal = module.getStringAttribute(name);
        }
        // A missing property is only logged, and null is returned, unlike removeProperty, which
        // reports through checkNull.
        if (retVal == null) {
            ZuiLogger.warn(getInvalidPropertyString(id, name));
        }
        
        return retVal;
    }

    private String getInvalidPropertyString(GenericModuleId id, String name) {
        // For name "width" the message is "Could not find property width for " followed by the
        // id's string form.
        StringBuilder sb = new StringBuilder();
        sb.append("Could not find property ").append(name);
        sb.append(" for ").append(id);
        return sb.toString();
    }

    /**
     * {@inheritDoc}
     */
    public ZuiStatus morph(GenericModuleId id, Object newValue) {
        checkGenericModuleIdForNull(id);
        GenericModule genericModule = getGenericModule(id);

        try {
            // Only UnsupportedOperationException is turned into the unsupported status; any other
            // exception from the module propagates to the caller.
            return genericModule.morph(newValue);
        } catch (UnsupportedOperationException e) {
            ZuiLogger.warn(e);
        } 

        return getUnsupportedStatus();
    }
    
    /**
     * {@inheritDoc}
     */
    public ZuiStatus setAutoRemoval(GenericModuleId id, boolean enableFlag) {
        // The flag is read by removeAsParent and removeChildren when a child is left with no
        // parents.
        getGenericModule(id).setAutoRemoval(enableFlag);
        return getSuccessStatus();
    }
    
    /**
     * {@inheritDoc}
     */
    public ZuiStatus cleanParentlessModules() {
        // No modules are examined; the call only reports that the operation is unsupported.
        return getUnsupportedStatus();
    }

    protected void checkGenericModuleForNull(GenericModule module) {
        String errMsg = NULL_GENERIC_MODULE;
        // Null modules are reported with WARN level and INVALID_INPUT status.
        checkNull(module, errMsg, ZuiLogger.LogType.WARN, 
                ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);
    }
    
    /**
     * {@inheritDoc}
     */
    public void putGenericModule(GenericModule module) {
        checkGenericModuleForNull(module);
        
        GenericModuleId genericModuleId = module.getId();
        checkGenericModuleIdForNull(genericModuleId);
        
        // Map.put replaces any module stored under an equal id. Only moduleMap is updated; the
        // view list and listener registration are done by add, so a module stored only through
        // this method does not appear in getModules.
        moduleMap.put(genericModuleId, module);
    }

    public boolean contains(GenericModuleId genericModuleId) {
        checkGenericModuleIdForNull(genericModuleId);
        // ConcurrentHashMap never stores null values, so a non-null get means the id is present.
        // Unlike getGenericModule, a missing id is not reported.
        return (moduleMap.get(genericModuleId) != null);
    }
    
    /**
     * {@inheritDoc}
     */
    public GenericModule getGenericModule(GenericModuleId genericModuleId) {
        checkGenericModuleIdForNull(genericModuleId);

        GenericModule module = moduleMap.get(genericModuleId);
        
        String errMsg = "Could not find associated module for id: " + genericModuleId.getIdString();
        // An unknown id is reported with WARN level and TARGET_NOT_FOUND status, and the message
        // carries the id string.
        checkNull(module, errMsg, ZuiLogger.LogType.WARN, 
                ZuiStatus.StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);
        
        return module;
    }
    
    /**
     * {@inheritDoc}
     */    
    public GenericModule removeGenericModule(GenericModuleId genericModuleId) {
        checkGenericModuleIdForNull(genericModuleId);

        // The module leaves moduleMap first; a missing module is reported before the view list is
        // touched.
        GenericModule module = moduleMap.remove(genericModuleId);
        
        String errMsg = "Could not find associated module for id: " + genericModuleId.getIdString();
        checkNull(module, errMsg, ZuiLogger.LogType.WARN, 
                ZuiStatus.StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);

        // Keeps viewToIdMap in step with moduleMap for modules stored through add.
        removeFromViewMap(module);
        
        return module;
    }
    
    /**
     * Removes the module's id from the list of its ViewType
     * @param genericModule  module whose id is removed
     * @throws ZuiException if the module is null
     */
    private void removeFromViewMap(GenericModule genericModule) {
        checkGenericModuleForNull(genericModule);
        
        // With isCreating true, a view type with no list gets an empty one instead of an error;
        // the removal then finds nothing and only warns. List.remove(Object) drops only the first
        // matching id.
        List<GenericModuleId> list = getIdList(genericModule.getViewType(), true);
        if (!list.remove(genericModule.getId())) {
            ZuiLogger.warn("Could not find an entry in ViewType List " + 
                    genericModule.getViewType() + " for " + genericModule.getId());
        }
    }

    /**
     * {@inheritDoc}
     */
    public List<GenericModule> getModules(ViewType vtIn) {
        ViewType vt = checkViewType(vtIn);
        
        List<GenericModule> retList = new ArrayList<GenericModule>();
        // Read directly rather than through getIdList, so no entry is created for a view type that
        // has none.
        List<GenericModuleId> idList = viewToIdMap.get(vt);
        idList = ZuiUtils.cleanListOfNulls(idList, false);
        
        // Ids whose module lookup fails are logged and skipped, so the result can be shorter than
        // the view's id list.
        for (GenericModuleId id : idList) {
            GenericModule module = null;
            try {
                module  = getGenericModule(id);
                retList.add(module);
            } catch (ZuiException e) {
                ZuiLogger.log(e, e.getSuggestedLogType());
            }
        }

        return retList;
    }

    /**
     * {@inheritDoc}
     */    
    public ZuiStatus removeChild(ViewType vt, GenericModuleId parent, ViewType childVt,
        GenericModuleId child) {
        checkGenericModuleIdForNull(parent);
        childVt = checkViewType(childVt);
        checkGenericModuleIdForNull(child);
        
        // Wraps the single id in an array so removeChildren performs the same cascade check.
        return removeChildren(vt, parent, childVt, new GenericModuleId[]{child});
    }

    /**
     * {@inheritDoc}
     */    
    public ZuiStatus removeChildren(ViewType vt, GenericModuleId parent,
            ViewType childVt, GenericModuleId[] childIdArry) {
        
        // The parent drops the ids before any child is examined below; an unknown parent stops the
        // call before that happens.
        GenericModule parentModule = getGenericModule(parent);
        parentModule.removeChildren(childVt, childIdArry);

        boolean validityStatus = true;
                
        //Remove the children that have no parents and can be removed
        for (GenericModuleId childId : childIdArry) {
            if (childId != null) {
                // Each child must still be registered. A child whose parent list is then empty or
                // null, and which has auto-removal enabled, goes through the full remove.
                GenericModule childModule = getGenericModule(childId);
                
                List<GenericModuleId> parentModuleList = childModule.getAllParents();
                
                if (parentModuleList == null) {
                    ZuiLogger.warn("parentModuleList should not be null");
                }
                if (parentModuleList != null && parentModuleList.size() != 0) {
                    continue;
                }
                
                if (childModule.isAutoRemovalEnabled()) {
                    remove(childId);
                }
            } else {
                // A null entry is skipped and turns the result into partial success. For example,
                // [c1, null] processes c1 and returns PARTIALLY_SUCCESSFUL.
                ZuiLogger.warn("Unexpected null value found when iterating through childIdArry");
                validityStatus = false;
            }
        } //end for

        ZuiStatus retVal = getSuccessStatus();
        if (!validityStatus) {
            retVal = new ZuiStatus(ZuiStatus.StatusType.OPERATION_PARTIALLY_SUCCESSFUL);
        }
        
        return retVal;
    }

    /**
     * {@inheritDoc}
     */
    public ZuiStatus removeAllChildren(ViewType vt, GenericModuleId parent,
        ViewType childVt) {
        vt = checkViewType(vt);
        checkGenericModuleIdForNull(parent);
        childVt = checkViewType(childVt);

        // A null child list for an existing parent is reported as ERROR with INVALID_STATE status.
        List<GenericModuleId> childIdList = getGenericModule(parent).getChildren(childVt);
        checkNull(childIdList, "childIdList should not be null", 
                ZuiLogger.LogType.ERROR, 
                ZuiStatus.StatusType.OPERATION_FAILED_INVALID_STATE);
        // The ids are copied into an array before removeChildren asks the parent to drop them, so
        // the ids passed on do not depend on the parent's list.
        GenericModuleId[] childIdArry = childIdList.toArray(new GenericModuleId[0]);
        return removeChildren(vt, parent, childVt, childIdArry);
    }
    
    /**
     * {@inheritDoc}
     */
    public ZuiStatus setCoordinate(GenericModuleId id, Coordinate newCoordinate) {
        checkGenericModuleIdForNull(id);
        
        String errMsg = "Coordinate specified cannot be null";
        // A null coordinate is rejected with INVALID_INPUT status before the module is looked up.
        checkNull(newCoordinate, errMsg, ZuiLogger.LogType.WARN, 
                ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);
        
        GenericModule module = getGenericModule(id);
        module.setCoordinate(newCoordinate);
        
        return getSuccessStatus();
    }

    /**
     *{@inheritDoc}
     */
    
    public ZuiStatus setConnectionAttributes(ConnectionModuleId id, ConnectionAttributes attributes) {
        // The cast assumes the id names a connection; any other module raises ClassCastException
        // here, while getConnectionAttributes checks with instanceof.
        ConnectionModule module = (ConnectionModule)getGenericModule(id);        
        module.setConnectionAttributes(attributes);
        return getSuccessStatus();
    }

    /**
     * {@inheritDoc}
     */
    public ZuiStatus init() {
        // There is nothing to set up, since both maps exist from construction.
        return getSuccessStatus();
    }

    
    /**
     * {@inheritDoc}
     * @throws  ZuiException if cannot find any of the needed elements
     */
    public Orientation getConnectorOrientation(GenericModuleId parentId, ConnectionModuleId connectionId) {
        // Null arguments give UNKNOWN with a warning instead of an exception.
        Orientation retVal = Orientation.UNKNOWN;
        
        if (connectionId == null) {
            ZuiLogger.warn("Invalid null connectionId, returning unknown orientation");
            return retVal;
        }
        
        if (parentId == null) {
            ZuiLogger.warn("Invalid moduleId, returning unknown orientation");
            return retVal;
        }
        
        ConnectionModule conModule = (ConnectionModule)getGenericModule(connectionId);
        if (conModule == null) {
            ZuiLogger.warn("Could not find ConnectionModule for Id" + connectionId);
            return retVal;
        }
        
        // The connection module computes its orientation relative to parentId.
        retVal = conModule.getOrientationToNext(parentId);
        
        return retVal;
    }

    /**
     *{@inheritDoc}
     */
    public ZuiStatus setVisibility(GenericModuleId id, boolean visibilityFlag) {
        checkGenericModuleIdForNull(id);
        GenericModule module = getGenericModule(id);
        checkGenericModuleForNull(module);
        // Visibility is stored on the module itself; the registry and view lists are unchanged.
        module.setVisible(visibilityFlag);
        return getSuccessStatus();       
    }

    /**
     *{@inheritDoc}
     */
    public ZuiStatus dispose() {
        // Each remove can cascade to children and connections. A module already removed by an
        // earlier cascade is skipped.
        for (GenericModule module : ZuiUtils.cleanCollectionOfNulls(moduleMap.values(), true)) {
            if (contains(module.getId())) {
                remove(module.getId());
            }
        }
        
        return getSuccessStatus();
    }
    
    
    /**
     * {@inheritDoc}
     */
    public ConnectionAttributes getConnectionAttributes(ConnectionModuleId id) {
        GenericModule genericModule = getGenericModule(id);
        // A module that is not a ConnectionModule is rejected with a ZuiException at WARN level
        // with INVALID_INPUT status.
        if (!(genericModule instanceof ConnectionModule)) {
            String msg = "Could not find associated ConnectionModule, returning null";
            ZuiStatus status = new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);
            throw new ZuiException(msg, ZuiLogger.LogType.WARN, status);
        }
        
        ConnectionModule connectionModule = (ConnectionModule)genericModule;
        return connectionModule.getConnectionAttributes();
    }

    /**
     * {@inheritDoc}
     */
    public List<GenericModule> getAllModules() {
        List<GenericModule> retList = new ArrayList<GenericModule>();
        // The values are copied into a new ArrayList, so changes to the returned list do not
        // affect the registry.
        retList.addAll(moduleMap.values());
        return retList;
    }
    
    /**
     *{@inheritDoc}
     */
    //TODO: move these down one level to GM level
    public ZuiStatus setHighlight(GenericModuleId id, boolean highlight) {
        checkGenericModuleIdForNull(id);
        GenericModule genericModule = getGenericModule(id);
        
        // The highlight key is the sub-component id string when present, otherwise the module's id
        // string.
        String str = id.getIdString();
        if (id.getSubComponentIdString() != null) {
            str = id.getSubComponentIdString();
        }
        return genericModule.setHighlight(str, highlight);
                
    }

    /**
     *{@inheritDoc}
     */
    public List<GenericModuleId> getGenericModuleIds(Filter filter) {
        String errMsg = "filter cannot be null";
        checkNull(filter, errMsg, ZuiLogger.LogType.WARN, 
                ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);
                
        // Null entries are dropped before filtering, so filter.matches never receives null.
        List<GenericModule> genericModuleList = 
            ZuiUtils.cleanListOfNulls(getAllModules(), true);
        
        List<GenericModuleId> matchingIdList = new ArrayList<GenericModuleId>();
        
        // The order follows ConcurrentHashMap iteration, which has no defined order.
        for (GenericModule gm : genericModuleList) {
            if (filter.matches(gm)) {
                matchingIdList.add(gm.getId());
            }  
        }
        
        return matchingIdList;
    }

    /**
     * {@inheritDoc}
     */
    public ZuiStatus setLayout(GenericModuleId id, ViewType vt, LayoutManagerI layoutManger) {
        checkGenericModuleIdForNull(id);
        vt = checkViewType(vt);
        // The layout is stored on the module for the given view type, so one module can hold a
        // different layout for each view.
        getGenericModule(id).setLayout(vt, layoutManger);
        return getSuccessStatus();
    }

    /**
     * {@inheritDoc}
     */
    public GenericModuleDelegateI getDelegate(GenericModuleId id) {
        checkGenericModuleIdForNull(id);
        
        GenericModule genericModule = null;
        // An unknown id yields null instead of an exception; a null id is still reported by the
        // check above.
        try {
            genericModule = getGenericModule(id);
        } catch (ZuiException e) {
            return null;
        }
        
        // A new delegate wrapping the controller and the module is created on every call.
        return new DefaultGenericModuleDelegateImpl(controller, genericModule);    
    }

    /**
     * {@inheritDoc}
     */
    public  ConnectionModule.ConnectionCoordinateInfo getConnectionCoordinateInfo(ConnectionModuleId connectionId) {
        checkGenericModuleIdForNull(connectionId);
        GenericModule genericModule = getGenericModule(connectionId);
        // Only connection modules can produce coordinate info; any other module falls through to
        // the ZuiException below with TARGET_NOT_FOUND status.
        if (genericModule instanceof ConnectionModule) {
            ConnectionModule connectionModule = (ConnectionModule)genericModule;
            return connectionModule.createConnectionInfo();
        }
        
        ZuiStatus status = new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);
        throw new ZuiException("Could not find associated connectionModule", 
                               ZuiLogger.LogType.WARN, status);
    }
}
