package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiControllerI;
import com.jalnovel.tools.zui.data.GroupAttributes;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.GraphicsManager;
import com.jalnovel.tools.zui.engine.GraphicsManager.GraphicConstant;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.engine.visualelements.Rectangle;
import com.jalnovel.tools.zui.engine.visualelements.TextObject;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.GroupModuleId.GroupType;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Module subclass that is an overlay on multiple other modules. This type of module has NO concentric level structure.
 * The internal graphics are the same as the external graphics. This type of module may contain any number of other
 * modules.
 * <p />
 * Internally this class contains a list of modules, which may be modified using @addModuleToGroup and
 * @removeGroupedModule.
 * <p />
 * The graphics shown depend on the GroupType: REGION and OUTLINE draw an outline around the bounds of all grouped
 * modules, while INVISIBLE and HIGHLIGHT draw nothing. Only HIGHLIGHT groups pass highlighting on to their members.
 */
public class GroupModule extends GenericModule
{
    private final GroupAttributes attributes = new GroupAttributes();
    // NOT const size, values may be null or GenericModule objects
    private List<GenericModule> moduleList = Collections.synchronizedList(new ArrayList<GenericModule>());
    private final ZuiControllerI controller;
    /**
     * Shared across all instances and incremented atomically, so each group gets a distinct number
     * even when groups are built on several threads.
     */
    private static AtomicLong groupNum = new AtomicLong(1);
    private static final String GROUP_STRING = "Group";

    public GroupModule(ViewType type, GroupType gType, ZuiControllerI controller)
    {
        // The counter value becomes part of the id, so ids differ between groups even when the
        // group types are the same.
        super(type, new GroupModuleId(gType, GROUP_STRING, Long.toString(groupNum.getAndIncrement())));
        this.attributes.setGroupType(gType);
        // Keeps the id's type in step with the attributes.
        this.getGroupModuleId().setGroupType(gType);
        this.controller = controller;
    }

    // adds to the end of the list; does not affect any other modules
    public void addModuleToGroup(GenericModule module)
    {
        // A duplicate module is rejected too, though the log message only mentions null.
        if (module == null || moduleList.contains(module))
        {
            ZuiLogger.warn("Null module passed in, nothing done");
            return;
        }

        moduleList.add(module);
    }

    // returns reference to module after removing from list, or null otherwise
    public GenericModule removeGroupedModule(GenericModuleId id)
    {
        // Iterates over a null-free list so the loop never dereferences null, while the removal
        // itself acts on the shared list.
        List<GenericModule> myList = ZuiUtils.cleanListOfNulls(moduleList, true);
        GenericModule rc = null;
        for (GenericModule m : myList)
        {
            if (m.getId().equals(id))
            {
                rc = m;
                // The break is needed because only the first matching module is removed.
                moduleList.remove(m);
                break;
            }
        }
        return rc;
    }

    @Override
    public List<VisualObject> getExternalGraphics()
    {
        return getExternalGraphicsImpl();
    }

    @Override
    public List<VisualObject> getInternalGraphics()
    {
        return getInternalGraphicsImpl();
    }

    private List<VisualObject> getInternalGraphicsImpl()
    {
        return this.getExternalGraphicsImpl();
    }

    private List<VisualObject> getExternalGraphicsImpl()
    {
        // Every path assigns rc, so callers always get a list, possibly empty.
        List<VisualObject> rc = null;
        try
        {
            switch (this.attributes.getGroupType())
            {
                case REGION:
                    rc = getOutlineGraphics();
                    break;
                case INVISIBLE:
                    rc = getInvisibleGraphics();
                    break;
                // HIGHLIGHT draws nothing itself; it only forwards highlighting in setHighlight.
                case HIGHLIGHT:
                    rc = getInvisibleGraphics();
                    break;
                case OUTLINE:
                    rc = getOutlineGraphics();
                    break;
                // SPOTLIGHT and POSITIONAL land here and show nothing.
                default:
                    ZuiLogger.warn("Unsupported GroupType, no graphics shown");
                    rc = getInvisibleGraphics();
            }
        }
        catch (ZuiException e)
        {
            ZuiLogger.log(e, e.getSuggestedLogType());
            // A failure yields an empty list rather than null.
            rc = new ArrayList<VisualObject>();
        }
        return rc;
    }

    private List<VisualObject> getOutlineGraphics()
    {
        BoundsInfo b = this.getBounds();
        Rectangle2D r = b.boundsRect;
        if (r.getWidth() < 0 || r.getHeight() < 0)
            return getInvisibleGraphics();
        // expand rectangle a bit: line draw is actually centered on coord system
        int expandAmnt = Math.max(b.maxLineThickness, this.attributes.getLineThickness()) * 2;
        List<VisualObject> rc = new ArrayList<VisualObject>();
        Rectangle rect =
            new Rectangle(getId().getIdString(), (float) (r.getMinX() - expandAmnt), (float) (r.getMinY() - expandAmnt),
                (float) (r.getWidth() + 2 * expandAmnt), (float) (r.getHeight() + 2 * expandAmnt),
                this.attributes.getLineThickness());
        rect.setLineColor(getGroupColorSafely());
        rect.setFill(false);
        rc.add(rect);
        return rc;
    }

    private List<VisualObject> getInvisibleGraphics()
    {
        // do nothing with graphics
        return new ArrayList<VisualObject>();
    }

    private Color getGroupColorSafely()
    {
        if (attributes.getGroupColor() == null)
            return GraphicsManager.getColor(GraphicConstant.SELECTED);
        else
            return attributes.getGroupColor();
    }

    private BoundsInfo getBounds()
    {
        List<GenericModule> myMods = ZuiUtils.cleanListOfNulls(moduleList, true);
        List<VisualObject> objList = new ArrayList<VisualObject>();
        for (GenericModule m : myMods)
        {
            objList.addAll(m.getAllGraphics());
        }

        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        // Maxima start at the most negative value so graphics at negative coordinates are counted.
        double maxX = -Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        // Stays at Integer.MIN_VALUE when no graphics are counted.
        int maxThickness = Integer.MIN_VALUE;
        final List<VisualObject> updatedList = ZuiUtils.cleanListOfNulls(objList, true);
        final boolean ignoreText = this.attributes.isIgnoreTextInGrouping();
        for (VisualObject v : updatedList)
        {
            // With ignoreText set, text objects do not widen the bounds.
            if (ignoreText && v instanceof TextObject)
                continue;

            final double vMinX = v.getX();
            final double vMinY = v.getY(); // top-level since y increases down
            final double vMaxX = v.getX() + v.getWidth();
            final double vMaxY = v.getY() + v.getHeight(); // bottom-level since y increases down
            final int vThickness = v.getLineThickness();

            if (vMinX < minX)
                minX = vMinX;
            if (vMinY < minY)
                minY = vMinY;
            if (vMaxX > maxX)
                maxX = vMaxX;
            if (vMaxY > maxY)
                maxY = vMaxY;
            if (vThickness > maxThickness)
                maxThickness = vThickness;
        }
        // Java's coordinate system is Y down, origin at top-left.
        Rectangle2D.Double bounds = new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY);
        return new BoundsInfo(bounds, maxThickness);
    }

    public static class BoundsInfo
    {
        public final Rectangle2D boundsRect;
        public final int maxLineThickness;

        public BoundsInfo(Rectangle2D b, int max)
        {
            boundsRect = b;
            maxLineThickness = max;
        }
    }

    public void setGroupAttributes(GroupAttributes attr)
    {
        if (attr == null)
        {
            ZuiLogger.warn("GroupAttributes object is null, nothing done");
            return;
        }

        // Keeps the id's type in step with the attributes.
        getGroupModuleId().setGroupType(attr.getGroupType());

        attributes.setAllAttributes(attr);
    }

    public GroupAttributes getGroupAttributes()
    {
        // Returns a new GroupAttributes built from the current ones, so callers cannot alter this
        // group's attributes through it.
        return new GroupAttributes(attributes);
    }

    public GroupModuleId getGroupModuleId()
    {
        return (GroupModuleId) this.getId();
    }

    @Override
    public ZuiStatus dispose()
    {
        // by default, nothing else to clean up.
        this.moduleList.clear(); // wipe out all content
        return super.dispose();
    }

    @Override
    public ZuiStatus setHighlight(String simpleName, boolean highlight)
    {
        // Only HIGHLIGHT groups pass highlighting on to their members; every other type reports
        // the operation as unsupported.
        if (attributes == null || !GroupType.HIGHLIGHT.equals(attributes.getGroupType()))
            return new ZuiStatus(StatusType.OPERATION_UNSUPPORTED);

        List<GenericModule> myMods = ZuiUtils.cleanListOfNulls(moduleList, true);
        for (GenericModule m : myMods)
        {
            // Each member is highlighted under its own id string; the simpleName passed in is
            // ignored.
            m.setHighlight(m.getId().getIdString(), highlight);
        }
        return new ZuiStatus(StatusType.OPERATION_SUCCESSFUL);
    }

    public int getGroupSize()
    {
        List<GenericModule> myList = ZuiUtils.cleanListOfNulls(this.moduleList, true);
        // Counts only non-null entries.
        return myList.size();
    }
}
