package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiControllerI;
import com.jalnovel.tools.zui.controller.ZuiModuleI;
import com.jalnovel.tools.zui.controller.module.GenericModuleRepositoryI;
import com.jalnovel.tools.zui.data.ConnectionAttributes;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.GraphicsManager;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.visualelements.Line;
import com.jalnovel.tools.zui.engine.visualelements.SpotlightPath;
import com.jalnovel.tools.zui.engine.visualelements.TextObject;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

/**
 * A connection between modules.
 * 
 */
public class ConnectionModule extends GenericModule {

   private GenericModuleId fromId;
   private GenericModuleId toId;
   private TraceModuleId traceId;
   private final ConnectionAttributes attributes = new ConnectionAttributes();
   public static final String CONNECTOR_STRING = "connector";
   public static final String INVALID_MODULES = "Could not reference one or more modules in this connection, connection invalid.";
   public static final String INVALID_OBJECTS = "Could not find the internal graphics referenced by the the given GeenricModuleIds, connection invalid";
   public static final int MIN_FONT_SIZE = 2;
   private final ZuiControllerI controller;
   private final GenericModuleRepositoryI repository;

   private final String NO_ENDPOINT_ERROR = "Could not lookup connection endpoints";

   /**
    * Initializes the connection with the given GenericModuleId's and populates the default
    * attributes for the given ConnectionType.
    * 
    * @param type
    * @param fromId
    *           The source/from GenericModuleId.
    * @param toId
    * @param controller
    *           This must be the same instance as the one which maintains all the modules
    *           that are connected by this ConnectionModule
    */
   public ConnectionModule(ZuiModuleI.ConnectionType type, ViewType viewType, GenericModuleId fromId,
         GenericModuleId toId, ZuiControllerI controller) {
      this(type, viewType, fromId, toId, controller, null);
   }

   /**
    * Initializes the connection with the given GenericModuleId's and populates the default
    * attributes for the given ConnectionType.
    * 
    * @param type
    * @param fromId
    *           The source/from GenericModuleId.
    * @param toId
    * @param controller
    *           This must be the same instance as the one which maintains all the modules
    *           that are connected by this ConnectionModule
    * @param traceId
    */
   public ConnectionModule(ZuiModuleI.ConnectionType type, ViewType viewType, GenericModuleId fromId,
         GenericModuleId toId, ZuiControllerI controller, TraceModuleId traceId) {
      // The id is built before the null check on controller, so a null fromId or toId fails inside
      // ConnectionModuleId before any controller validation runs.
      super(viewType, new ConnectionModuleId(fromId, toId));

      this.controller = controller;
      if (this.controller == null) {
         throw new ZuiException("Illegal argument: controller cannot be null",
               ZuiLogger.LogType.ERROR, new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT));
      }
      // The controller's module interface is cast to the repository type; every endpoint lookup in
      // this class goes through it, so the controller must be the one holding both endpoint
      // modules.
      repository = (GenericModuleRepositoryI) this.controller.getZuiModuleI();

      this.fromId = fromId;
      this.toId = toId;
      attributes.setConnectionType(type);

      // A null traceId is allowed; getTraceModule then returns null and dispose skips the trace
      // module.
      this.traceId = traceId;
   }

   /**
    * @return A List with the graphics belonging to the connection, including its text.
    */
   @Override
   public List<VisualObject> getExternalGraphics() {
      return getExternalGraphicsImpl();
   }

   /**
    * The implementation of getExternalGraphics().
    * 
    * @return A List with the graphics belonging to the connection.
    */
   private List<VisualObject> getExternalGraphicsImpl() {
      try {
         // The list from the shared base class is emptied on every call, so previously cached
         // graphics do not survive a rebuild.
         currentGraphics.clear();
         List<VisualObject> newGraphics = null;
         // Spotlight types draw a single SpotlightPath that carries its own end texts; every other
         // type, including any unlisted one, falls back to a plain line with text objects.
         switch (attributes.getConnectionType()) {
            case SPOTLIGHT_LINE:
            case SPOTLIGHT_UNIDIRECTIONAL:
            case SPOTLIGHT_BIDIRECTIONAL:
               newGraphics = getSpotlightGraphics(attributes.getConnectionType());
               break;
            case LINE:
               // drop-through case
            case BIDIRECTIONAL:
            case UNIDIRECTIONAL:
               newGraphics = getLineGraphics(true);
               break;
            default:
               newGraphics = getLineGraphics(true);
               break;
         }
         return newGraphics;
      }
      catch (ZuiException e) {
         // A failed lookup is logged and turned into an empty list, so callers never receive null
         // or an exception from here.
         ZuiLogger.log(e, e.getSuggestedLogType());
         return new ArrayList<VisualObject>();
      }
   }

   /**
    * @param withText
    * @return the graphics necessary to represent a line connection
    * @throws ZuiException
    *            If critical lookups fail
    */
   private List<VisualObject> getLineGraphics(boolean withText) throws ZuiException {
      ConnectionCoordinateInfo info = this.createConnectionInfo();
      List<VisualObject> answer = new ArrayList<VisualObject>();
      // When either endpoint graphic cannot be found, an empty list is returned rather than a
      // partial drawing.
      if (info != null) {
         Coordinate from = info.getFromCoordinate();
         Coordinate to = info.getToCoordinate();
         Line line = new Line(getId().getIdString(), from.getX(), to.getX(), from.getY(),
               to.getY(), attributes.getConnectionThickness(),
               getConnectionColorSafely(attributes.getBaseConnectionColor()));
         answer.add(line);
         if (withText) {
            answer.addAll(createLineTextObjects(from, to));
         }
      }
      return answer;
   }

   /**
    * @param from
    * @param to
    * @return the from, to and center text objects of the line
    */
   private List<VisualObject> createLineTextObjects(Coordinate from, Coordinate to) {
      if (from == null || to == null) {
         ZuiLogger.warn("Invalid null coordinates, nothing done");
         return new ArrayList<VisualObject>();
      }
      int textHeightOffset = 0;
      // When both ends sit on the same point the from and to labels would overlap. They are pushed
      // apart by the thickness, one up and one down: with a thickness of 3, the from text goes 3
      // above and the to text 3 below.
      if (from.getX() == to.getX() && from.getY() == to.getY()) {
         textHeightOffset = ((int) attributes.getConnectionThickness());
      }
      List<VisualObject> answer = new ArrayList<VisualObject>();
      if (attributes.getFromText() != null) {
         TextObject fromText = new TextObject(
               getId() + "-fromText",
               from.getX(),
               from.getY() - textHeightOffset, // add some margin
               attributes.getFromText(),
               new Font("Arial", Font.PLAIN, getFontSize(attributes
                     .getConnectionThickness())));
         fromText.setTextBackground(true, null, null);
         fromText.setAlignment(TextObject.Alignment.CENTER_ALIGNED);
         answer.add(fromText);
      }
      if (attributes.getToText() != null) {
         TextObject toText = new TextObject(getId() + "-toText", to.getX(), to.getY()
               + textHeightOffset, // add some margin
               attributes.getToText(), new Font("Arial", Font.PLAIN,
                     getFontSize(attributes.getConnectionThickness())));
         toText.setTextBackground(true, null, null);
         toText.setAlignment(TextObject.Alignment.CENTER_ALIGNED);
         answer.add(toText);
      }
      if (attributes.getCenterText() != null) {
         // The centre label sits at the midpoint of the two endpoints and gets no height offset.
         Coordinate center = to.getMiddleCoordinate(from);
         TextObject centerText = new TextObject(getId() + "-toText", center.getX(),
               center.getY(), attributes.getCenterText(), new Font("Arial", Font.PLAIN,
                     getFontSize(attributes.getConnectionThickness())));
         centerText.setAlignment(TextObject.Alignment.CENTER_ALIGNED);
         centerText.setTextBackground(true, null, null);
         answer.add(centerText);
         return answer;
      }
      return answer;
   }

   /**
    * @param connectionThickness
    * @return Returns either the user-defined font size if it exists, otherwise the
    *         maximum of 2 and the thickness * 2
    */
   private int getFontSize(float connectionThickness) {
      // Any positive font size set in the attributes wins. Otherwise the size is twice the
      // connection thickness, truncated to an int and never below MIN_FONT_SIZE: thickness 0.7
      // gives 1, raised to 2; thickness 3.4 gives 6.
      if (attributes.getFontSize() > 0) {
         return attributes.getFontSize();
      }
      else {
         return Math.max(((int) (attributes.getConnectionThickness() * 2.0f)),
               MIN_FONT_SIZE);
      }
   }

   /**
    * @param possibleColor
    * @return The color specified, or a default color if null
    */
   private Color getConnectionColorSafely(Color possibleColor) {
      // A null colour means "not set" and maps to the site connection colour from GraphicsManager.
      if (possibleColor == null) {
         return GraphicsManager.getColor(GraphicsManager.GraphicConstant.SITE_CONNECTION);
      }
      else {
         return possibleColor;
      }
   }

   /**
    * Creates a connection info given the from and to ModuleId's using their
    * oritentations stored in the attributes.
    * 
    * @return the ConnectionInfo object or null if the endpoints cannot be found or the
    *         coordinate calculation failed.
    * @throws ZuiException
    */
   public ConnectionCoordinateInfo createConnectionInfo() throws ZuiException {
      // these ids point at actual graphics
      VisualObject from = getInnerObject(fromId);
      VisualObject to = getInnerObject(toId);
      if (from == null || to == null) {
         ZuiLogger.info(NO_ENDPOINT_ERROR);
         return null;
      }
      try {
         // Orientations are resolved inside the try block, so a runtime failure in the orientation
         // or coordinate helpers is logged and produces null instead of propagating.
         final Orientation fromOrientation = getConnectionOrientation(true);
         final Orientation toOrientation = getConnectionOrientation(false);
         CoordinateHelper helperFrom = new CoordinateHelper(from);
         CoordinateHelper helperTo = new CoordinateHelper(to);
         Coordinate fromCoordinate = helperFrom.getCoordinate(fromOrientation);
         Coordinate toCoordinate = helperTo.getCoordinate(toOrientation);

         return new ConnectionCoordinateInfo(fromCoordinate, toCoordinate);
      }
      catch (RuntimeException e) {
         ZuiLogger.error(new ZuiException("Unexpected error creating connectionInfo: "
               + e.getMessage(), ZuiLogger.LogType.ERROR, new ZuiStatus(
               ZuiStatus.StatusType.OPERATION_FAILED)));
      }
      return null;
   }

   /**
    * @param forFromEndpoint
    * @return the appropriate orientation given the current state of the connection data
    */
   private Orientation getConnectionOrientation(boolean forFromEndpoint) {
      // An explicit orientation stored in the attributes always takes precedence over one computed
      // from the relative positions of the two endpoints.
      if (forFromEndpoint && attributes.getFromOrientation() != null) {
         return attributes.getFromOrientation();
      }
      if (!forFromEndpoint && attributes.getToOrientation() != null) {
         return attributes.getToOrientation();
      }
      VisualObject objectFrom = null;
      VisualObject objectTo = null;
      // For the to endpoint the roles are swapped, so the orientation is always measured from the
      // requested end toward the opposite one.
      if (forFromEndpoint) {
         objectFrom = getInnerObject(fromId);
         objectTo = getInnerObject(toId);
      }
      else {
         objectFrom = getInnerObject(toId);
         objectTo = getInnerObject(fromId);
      }
      if (objectFrom == null || objectTo == null) {
         ZuiLogger.warn(NO_ENDPOINT_ERROR);
         // UNKNOWN is returned instead of null so that CoordinateHelper always receives a value.
         return Orientation.UNKNOWN;
      }
      return CoordinateHelper.getRelativeOrientation(objectFrom, objectTo);

   }

   /**
    * Creates the SpotlightPath for the given spotlight type.
    * 
    * @return A List of VisualObjects with all the objects that should be drawn to
    *         represent the Connection
    * @throws ZuiException
    *            If critical failures occur such as an invalid type.
    */
   private List<VisualObject> getSpotlightGraphics(ZuiModuleI.ConnectionType type) throws ZuiException {
      List<VisualObject> answer = new ArrayList<VisualObject>();

      ConnectionCoordinateInfo connectionInfo = createConnectionInfo();
      if (connectionInfo == null) {
         return answer;
      }
      Coordinate fromCoordinate = connectionInfo.getFromCoordinate();
      Coordinate toCoordinate = connectionInfo.getToCoordinate();
      SpotlightPath.SpotlightType pathType = mapConnectionTypeToPathType(type);

      SpotlightPath spotlightPath = new SpotlightPath(getId().getIdString(), fromCoordinate
            .getX(), fromCoordinate.getY(), toCoordinate.getX(), toCoordinate.getY(),
            0.0f,
            (int) attributes.getConnectionThickness(), pathType, attributes.getToText(),
            attributes.getFromText());
      spotlightPath
            .setLineColor(getConnectionColorSafely(attributes.getBaseConnectionColor()));
      // The arrow colour is passed as is, with no default applied, unlike the line colour.
      spotlightPath.setTriangleColor(attributes.getArrowColor());
      answer.add(spotlightPath);
      return answer;
   }

   /**
    * @param type
    * @return the SpotlightPath type
    * @throws ZuiException
    *            If the connection type is not a spot light enum
    */
   private SpotlightPath.SpotlightType mapConnectionTypeToPathType(ZuiModuleI.ConnectionType type)
         throws ZuiException {
      SpotlightPath.SpotlightType pathType;
      // Only the three spotlight types are valid here; any other type throws, and
      // getExternalGraphicsImpl logs the exception and returns an empty list.
      switch (type) {
         case SPOTLIGHT_LINE:
            pathType = SpotlightPath.SpotlightType.LINE;
            break;
         case SPOTLIGHT_UNIDIRECTIONAL:
            pathType = SpotlightPath.SpotlightType.UNIDIRECTIONAL;
            break;
         case SPOTLIGHT_BIDIRECTIONAL:
            pathType = SpotlightPath.SpotlightType.BIDIRECTIONAL;
            break;
         default:
            throw new ZuiException("Unknown ConnectionType for " + getId()
                  + ". No connection drawn", ZuiLogger.LogType.ERROR, new ZuiStatus(
                  ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT));
      }
      return pathType;
   }

   /**
    * @return the line graphics without text, or an empty List for spotlight connections
    */
   private List<VisualObject> getInternalGraphicsImpl() {
      try {
         // Unlike the external graphics, the internal result is stored in currentGraphics after
         // clearing, so currentGraphics holds exactly the last internal result.
         currentGraphics.clear();
         List<VisualObject> answer;
         switch (attributes.getConnectionType()) {
            case SPOTLIGHT_LINE:
            case SPOTLIGHT_BIDIRECTIONAL:
            case SPOTLIGHT_UNIDIRECTIONAL:
               // Spotlight connections have no internal graphics; they are drawn only in the
               // external layer.
               answer = new ArrayList<VisualObject>();
               break;
            case LINE:
            case BIDIRECTIONAL:
            case UNIDIRECTIONAL:
            default:
               answer = getLineGraphics(false);
               break;
         }
         currentGraphics.addAll(answer);
         return answer;
      }
      catch (ZuiException e) {
         ZuiLogger.log(e, e.getSuggestedLogType());
         return new ArrayList<VisualObject>();
      }
   }

   /**
    * @return only the line of associated modules.
    */
   @Override
   public List<VisualObject> getInternalGraphics() {

      return getInternalGraphicsImpl();
   }

   /**
    * @return The connection's "from" GenericModule.
    */
   public GenericModule getFromModule() {
      return getModule(fromId);
   }

   /**
    * @param fromModuleId
    *           - or toModuleId in a Connection.
    * @return Relative orientation to next module in the connection. Orientation.UNKNOWN
    *         if the given id is not part of the connection.
    */
   public Orientation getOrientationToNext(GenericModuleId fromModuleId) {

      VisualObject objectFrom = null;
      VisualObject objectTo = null;

      // Only the two endpoints of this connection are accepted. Any other id, or null, yields
      // UNKNOWN rather than an orientation.
      if (fromModuleId == null
            || !(fromModuleId.equals(fromId) || fromModuleId.equals(toId))) {
         return Orientation.UNKNOWN;
      }

      if (fromModuleId.equals(fromId)) {
         objectFrom = getInnerObject(fromId);
         objectTo = getInnerObject(toId);
      }
      else {
         objectFrom = getInnerObject(toId);
         objectTo = getInnerObject(fromId);
      }

      if (objectFrom == null || objectTo == null) {
         ZuiLogger.warn(NO_ENDPOINT_ERROR);
         return Orientation.UNKNOWN;
      }

      return CoordinateHelper.getRelativeOrientation(objectFrom, objectTo);
   }

   /**
    * @return The module with the given id if it is one of the endpoints of this
    *         Connection, otherwise null
    * @param moduleID
    *           the id of the from or to module
    */
   public GenericModule getModule(GenericModuleId moduleID) {
      if (moduleID == null) {
         ZuiLogger.warn("Invalid GenericModuleId");
         return null;
      }
      // Lookup is limited to the endpoint ids; any other id yields null here.
      if (moduleID.equals(fromId) || moduleID.equals(toId)) {
         return repository.getGenericModule(moduleID);
      }
      return null;
   }

   /**
    * @return The connection's "to" module.
    */
   public GenericModule getToModule() {
      return getModule(toId);
   }

   /**
    * Sets the current connection attributes. A null value is ignored.
    * 
    * @param attributes
    */
   public void setConnectionAttributes(ConnectionAttributes attributes) {
      if (attributes != null) {
         // Values are copied into the existing final instance, so the attributes object never
         // changes identity and the caller keeps no reference into this module.
         this.attributes.setAllAttributes(attributes);
      }
      else {
         ZuiLogger.warn("Attributes value was null, nothing done");
      }
   }

   /**
    * @return A copy of the current connection's attributes
    */
   public ConnectionAttributes getConnectionAttributes() {
      // attributes cannot be null so the copy constructor alone is
      // enough
      return new ConnectionAttributes(attributes);
   }

   /**
    * @return the ConnectionModuleId for this Connection
    */
   public ConnectionModuleId getConnectionId() {
      // The cast holds because the constructor always passes a ConnectionModuleId to the
      // superclass.
      return (ConnectionModuleId) getId();
   }

   /**
    * Removes this Connection from its from, to and trace modules.
    */
   @Override
   public ZuiStatus dispose() {

      // The connection is detached from each endpoint before the base disposal runs. A missing
      // endpoint is only logged, so dispose still completes.
      if (getFromModule() != null) {
         getFromModule().removeConnectionModule(getConnectionId());
      }
      else {
         ZuiLogger.warn("Could not find From Module");
      }
      if (getToModule() != null) {
         getToModule().removeConnectionModule(getConnectionId());
      }
      else {
         ZuiLogger.warn("Could not find To Module");
      }

      if (getTraceModule() != null) {
         getTraceModule().removeConnectionModule(getConnectionId());
      }
      return super.dispose();
   }

   /**
    * @return - null if no Trace module exists with that id, otherwise the cast but
    *         guaranteed non null value
    */
   private TraceModule getTraceModule() {
      if (traceId != null) {
         GenericModule mod = repository.getGenericModule(traceId);
         if (mod instanceof TraceModule) {
            return (TraceModule) mod;
         }
      }
      return null;
   }

   /**
    * Returns the object associated with the given ModuleId. Note: This returns the
    * actual instance used in the module's inner graphics, so changes to it affect those
    * graphics. Use with care.
    * 
    * @return The VisualObject associated with the given GenericModuleId.
    */
   private VisualObject getInnerObject(GenericModuleId toOrFromId) {
      GenericModule mod = repository.getGenericModule(toOrFromId);
      // The module is looked up by the full id, then the sub component by the id's sub component
      // string; both ids of a connection must carry one for a graphic to be found.
      return (mod == null) ? null : mod.getSubComponent(toOrFromId
            .getSubComponentIdString());
   }

   /**
    * Immutable pair of endpoint coordinates. Copies are taken on construction and on every getter,
    * so callers cannot modify the stored points.
    */
   public static class ConnectionCoordinateInfo {
      private final Coordinate fromCoordinate;
      private final Coordinate toCoordinate;

      public ConnectionCoordinateInfo(Coordinate fromCoordinate, Coordinate toCoordinate) {
         this.fromCoordinate = new Coordinate(fromCoordinate);
         this.toCoordinate = new Coordinate(toCoordinate);
      }

      /**
       * @return the fromCoordinate
       */
      public Coordinate getFromCoordinate() {
         return new Coordinate(fromCoordinate);
      }

      /**
       * @return the toCoordinate
       */
      public Coordinate getToCoordinate() {
         return new Coordinate(toCoordinate);
      }

   }

}
