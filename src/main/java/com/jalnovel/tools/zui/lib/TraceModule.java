package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiControllerI;
import com.jalnovel.tools.zui.controller.ZuiModuleI;
import com.jalnovel.tools.zui.controller.ZuiOverlayI;
import com.jalnovel.tools.zui.controller.module.GenericModuleRepositoryI;
import com.jalnovel.tools.zui.controller.movement.AbstractZuiMouseOverAction;
import com.jalnovel.tools.zui.data.ConnectionAttributes;
import com.jalnovel.tools.zui.data.TraceAttributes;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.Viewer;
import com.jalnovel.tools.zui.engine.VisualCanvas;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.engine.visualelements.TextObject;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A single logical trace connecting two or more components together
 */
public class TraceModule extends GenericModule
{
   // base string for all trace IDs, identifies type of entity
   public static final String TRACE_STRING = "TRACE";
   // delimiter for all names and IDs
   public static final String SEPERATOR = "-";
   //Mechanism to make sure we don't have overlapping trace names
   public static final AtomicLong traceNum = new AtomicLong(1);

   /**
    * Ordered set of components which the trace connect to
    */
   private final List<GenericModuleId> moduleList = new ArrayList<GenericModuleId>();

   /** All connections associated with this trace */
   private final List<ConnectionModule> connectionList = new ArrayList<ConnectionModule>();

   private final TraceAttributes attributes = new TraceAttributes();

   private final ZuiControllerI controller;

   private final GenericModuleRepositoryI repository;

   private final TraceOver traceOverAction;

   /**
    * @param _view
    *           mandatory
    *           the {@link ViewType} containing this Generic Module
    * @param _controller
    *           mandatory
    *           the {@link ZuiControllerI} instance to retrieve associated modules with
    */
   public TraceModule(final ViewType _view, final ZuiControllerI _controller)
   {
      // Each trace has its own unique name
      super(_view, new TraceModuleId(new String[] { TRACE_STRING + traceNum.getAndIncrement() }));

      controller = _controller;
      repository = (GenericModuleRepositoryI) controller.getZuiModuleI();

      // A controller without an overlay or a Viewer with a canvas makes TraceOver throw; the error
      // is logged and traceOverAction stays null, which turns off mouse-over support rather than
      // failing construction.
      TraceOver temp = null;
      try
      {
         temp = new TraceOver(_controller);
      }
      catch (final IllegalArgumentException e)
      {
         ZuiLogger.error(e.getMessage());
      }
      traceOverAction = temp;
   }

   /**
    * Adds the component to the ordered set of components which the trace
    * connects to.
    * @param _module
    *           the ID associated with an already {@link GenericModuleI}
    *           component on the view
    */
   public void addGenericModule(final GenericModuleId _module)
   {
      if (_module == null)
      {
         ZuiLogger.warn("ModuleId was null, nothing done");
         return;
      }
      // there must be two components at least to create a connection
      if (moduleList.size() > 0)
      {
         // The new module is joined to the last one added, so a trace over A, B, C yields
         // connections A-B and B-C; the first module added creates no connection.
         final GenericModuleId fromModule = moduleList.get(moduleList.size() - 1);
         final GenericModuleId toModule = _module;

         // And connect them
         final ConnectionModule conn = new ConnectionModule(ZuiModuleI.ConnectionType.LINE, viewType,
            fromModule, toModule, controller, getTraceModuleId());

         // Attributes are copied from the trace before the connection is registered, so the
         // connection starts with the trace's thickness and colour and centre-to-centre
         // orientation.
         updateConnectionAttributes(conn);

         // Both end modules record the connection ID so each side can find the connections
         // attached to it.
         updateConnectionModuleList(fromModule, conn.getConnectionId());
         updateConnectionModuleList(toModule, conn.getConnectionId());

         connectionList.add(conn);

         // The trace ID keeps the same connection IDs in the same order as connectionList, one per
         // consecutive pair of modules.
         getTraceModuleId().addConnectionModuleId(conn.getConnectionId());
      }

      // only add mouseover if trace type is a mouse over
      if (ZuiOverlayI.TraceType.MOUSE_OVER.equals(attributes.getTraceType()) && traceOverAction != null)
      {
         // The mouse-over action is attached only if the trace type is already MOUSE_OVER when the
         // module is added; modules added before the type is set never receive it.
         repository.getGenericModule(_module).getSubComponent(_module.getSubComponentIdString())
            .addMouseOverAction(traceOverAction);
      }

      // The module is appended last so the size check above and the "last module" lookup see the
      // list before this addition.
      moduleList.add(_module);
   }

   /**
    * Takes care of adding the appropriate connections to the connected modules.
    *
    * @param _module The Id of the module to update
    * @param _connection The Id of the connection to be added to the given module
    */
   private void updateConnectionModuleList(final GenericModuleId _module,
      final ConnectionModuleId _connection)
   {
      if (_module == null || _connection == null)
      {
         ZuiLogger.warn("Invalid connection information, nothing done");
      }
      else
      {
         ((GenericModuleRepositoryI) controller.getZuiModuleI()).getGenericModule(_module)
            .addConnectionModule(_connection);
      }
   }

   /**
    * Sets the connections attributes according to set trace attributes.
    *
    * @param _conn The connection to be given attributes
    */
   private void updateConnectionAttributes(final ConnectionModule _conn)
   {
      final ConnectionAttributes connAttr = _conn.getConnectionAttributes();
      connAttr.setConnectionThickness(attributes.getLineThickness());
      connAttr.setBaseConnectionColor(attributes.getTraceColor());
      connAttr.setFromOrientation(Orientation.CENTER);
      connAttr.setToOrientation(Orientation.CENTER);
      _conn.setConnectionAttributes(connAttr);
   }

   /**
    * @return the internal connections connected to this trace
    */
   public List<ConnectionModule> getTraceConnections()
   {
      return Collections.unmodifiableList(connectionList);
   }

   /**
    * Sets the attributes used when creating traces.
    * @param _attributes
    *           input for defining the properties of the trace.
    */
   public void setTraceAttributes(final TraceAttributes _attributes)
   {
      // Changed attributes are pushed to every existing connection, because connections copy the
      // values when created instead of reading them from the trace.
      attributes.setAllAttributes(_attributes);
      // Iterate through the connections which make up this trace
      // since any change here affects every connection
      for (final ConnectionModule conn : ZuiUtils.cleanListOfNulls(connectionList, true))
      {
         updateConnectionAttributes(conn);
      }
   }

   /**
    * @return the attributes associated with this trace
    */
   public TraceAttributes getTraceAttributes()
   {
      // A copy is returned, so callers must go through setTraceAttributes for changes to reach the
      // connections.
      return new TraceAttributes(attributes);
   }

   @Override
   public ZuiStatus dispose()
   {
      // Only local references are dropped; connection IDs already registered on the end modules
      // and the trace ID are left unchanged.
      moduleList.clear();
      connectionList.clear();
      return super.dispose();
   }

   /**
    * @see com.jalnovel.tools.zui.lib.GenericModule#getExternalGraphics()
    */
   @Override
   public List<VisualObject> getExternalGraphics()
   {
      return getGraphicsImpl(true);
   }

   @Override
   public List<VisualObject> getInternalGraphics()
   {
      return getGraphicsImpl(false);
   }

   /**
    * No graphics are ever returned here; the trace is drawn by its connections, and this only
    * toggles their visibility, shown for external views and hidden for internal ones.
    */
   private List<VisualObject> getGraphicsImpl(final boolean externalVisible)
   {
      final List<VisualObject> traces = new ArrayList<VisualObject>();
      for (final ConnectionModule conn : ZuiUtils.cleanListOfNulls(connectionList, true))
      {
         conn.setVisible(externalVisible);
      }

      return traces;
   }

   public TraceModuleId getTraceModuleId()
   {
      return (TraceModuleId) getId();
   }

   /* (non-Javadoc)
    * @see com.jalnovel.tools.zui.lib.GenericModule#getAllGraphics()
    */
   @Override
   public List<VisualObject> getAllGraphics()
   {
      // set the order such that all text elements are pulled to the front
      final List<VisualObject> graphics = setTextToFront(super.getAllGraphics());

      if (graphics == null)
      {
         ZuiLogger.error("textFrontList should never be null");

         return new ArrayList<VisualObject>();
      }

      return graphics;
   }

   /**
    * Sets the ordering within the given list such that all text is at the end
    * of the list.
    *
    * @param _listToBeOrdered The list for which the ordering is to be performed
    *
    * @return A reference to the input list
    */
   private List<VisualObject> setTextToFront(final List<VisualObject> _listToBeOrdered)
   {
      // Iteration below runs over the input list, not over ret; ret is cleared and refilled, so
      // text objects end up last and are painted over the other graphics.
      final List<VisualObject> ret = ZuiUtils.cleanListOfNulls(_listToBeOrdered, true);
      final List<VisualObject> nontextFrontList = new ArrayList<VisualObject>();
      final List<VisualObject> textFrontList = new ArrayList<VisualObject>();

      for (final VisualObject g : _listToBeOrdered)
      {
         if (g instanceof TextObject)
         {
            textFrontList.add(g);
         }
         else
         {
            nontextFrontList.add(g);
         }
      }

      ret.clear();
      ret.addAll(nontextFrontList);
      ret.addAll(textFrontList);

      return ret;
   }

   @Override
   public ZuiStatus setVisible(final boolean visible)
   {
      // Force update of visibility status.
      final Iterator<ConnectionModule> iter = ZuiUtils.cleanListOfNulls(connectionList, true).iterator();
      while (iter.hasNext())
      {
         final ConnectionModule con = iter.next();

         con.setVisible(visible);
      }

      // Connections are updated first so they follow the trace even when the superclass call
      // reports a status.
      return super.setVisible(visible);
   }



   /**
    * Helper class that is instantiated when there is input received indicating
    * the trace type being drawn is <i>mouse_over</i>. <p>
    *
    */
   private class TraceOver extends AbstractZuiMouseOverAction
   {
      private final ZuiOverlayI overlay;

      private final VisualCanvas visualCanvas;

      /**
       * Creates the mouse over action for the trace. <p>
       * @param _controller
       *           the controller providing the overlay and the viewer
       */
      public TraceOver(final ZuiControllerI _controller)
      {
         super();
         // Validation reads the enclosing module's controller, which is assigned before TraceOver
         // is created in the TraceModule constructor.
         validateController();
         overlay = _controller.getZuiOverlayI();
         visualCanvas = ((Viewer) _controller.getViewerPanel()).getInnerCanvas();
         this.setController(_controller);
      }

      private void validateController()
      {
         if (TraceModule.this.controller == null)
         {
            throw new IllegalArgumentException(
               "Controller cannot be null, no mouseover support");
         }

         if (TraceModule.this.controller.getZuiOverlayI() == null)
         {
            throw new IllegalArgumentException(
               "Overlay cannot be null, no mouseover support");
         }

         if (!(TraceModule.this.controller.getViewerPanel() instanceof Viewer))
         {
            throw new IllegalArgumentException(
               "Viewer instance required to redraw graphics, no mouseover support");
         }

         if (((Viewer) TraceModule.this.controller.getViewerPanel()).getInnerCanvas() == null)
         {
            throw new IllegalArgumentException(
               "VisualCanvas instance required to redraw graphics, no mouseover support");
         }
      }

      /**
       * @see com.jalnovel.tools.zui.controller.movement.AbstractZuiMouseOverAction#performZuiMouseEnteredAction(GenericModuleId, java.awt.event.MouseEvent)
       */
      @Override
      public void performZuiMouseEnteredAction(final GenericModuleId _id,
         final MouseEvent _event)
      {
         // Entering any module on the trace shows the whole trace in the overlay, and leaving
         // hides it again; the event arguments are not used.
         overlay.setTraceVisibility(getTraceModuleId(), true);
         visualCanvas.redraw();
      }

      /**
       * @see com.jalnovel.tools.zui.controller.movement.AbstractZuiMouseOverAction#performZuiMouseExitedAction(GenericModuleId, java.awt.event.MouseEvent)
       */
      @Override
      public void performZuiMouseExitedAction(final GenericModuleId _id,
         final MouseEvent _event)
      {
         overlay.setTraceVisibility(getTraceModuleId(), false);
         visualCanvas.redraw();
      }
   }
}
