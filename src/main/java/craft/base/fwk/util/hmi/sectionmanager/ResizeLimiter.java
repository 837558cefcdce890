package craft.base.fwk.util.hmi.sectionmanager;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * Window resize limiter.  Limits resizing during component restoration so that
 * the component does not grow off screen. A ResizeLimter instance can serve as the
 * ComponentListener for a single container, {@link #setComponent}.  Calling
 * {@link #enforceLimits} will constrict the component.
 *
 * @see Frame
 * @see JInternalFrame
 **/

public class ResizeLimiter extends ComponentAdapter {

    /**
     * The minimum number of pixels we require of the component to remain visible
     * (if component shrinks further, then it might be impossible to select title
     * bar and move the component onto screen).
     **/
    static final int MIN_VISIBLE_PIXELS = 20;

    /** Whether to use the preferred size as the minimum size limit. **/
    private boolean usePreferred;

    /** Container being resized. **/
    private Container parent;

    /** A current record of the parent size. **/
    private Dimension parentSize;

    /**
     * Constructs a new {@link ResizeLimiter} instance which will use
     * the preferred size as the dimension limit.
     **/
    public ResizeLimiter() {
        this(null, true);
    }

    /**
     * Constructs a new {@link ResizeLimiter} instance.
     * @param usePreferredSize	true if the preferred size of the container
     *		will be used as the minimum size allowed; false, if the minimum
     *		size of the container should be used instead
     **/
    public ResizeLimiter(boolean usePreferredSize) {
        this(null, usePreferredSize);
    }

    /**
     * Constructs a new {@link ResizeLimiter} instance which will use
     * the preferred size as the dimension limit.
     * @param jc the component whose enclosing container is limited
     **/
    public ResizeLimiter(JComponent jc) {
        this(jc, true);
    }

    /**
     * Constructs a new {@link ResizeLimiter} instance.
     * @param jc the component whose enclosing container is limited
     * @param usePreferredSize	true if the preferred size of the container
     *		will be used as the minimum size allowed; false, if the minimum
     *		size of the container should be used instead
     **/
    public ResizeLimiter(JComponent jc, boolean usePreferredSize) {
        // set the size to use (min or pref?)
        usePreferred = usePreferredSize;
        
        if (jc != null) {
            // Requires jc to already be inside a root pane; its parent is the window or internal
            // frame that gets limited.
            parent = (Container) jc.getRootPane().getParent();
            addListenerTo(parent);
            // parentSize is the last accepted size; enforceLimits only clips growth beyond it.
            parentSize = parent.getSize();
        }
    }

    /**
     * Set to use the preferred size instead of the minimum size (or vice versa). 
     * Calls {@link #enforceLimits} to apply the new size limit.
     * @param usePreferredSize specifies whether to use the preferred size
     **/
    public void setUsePreferredSize(boolean usePreferredSize) {
        if (usePreferred == usePreferredSize)
            return;

        usePreferred = usePreferredSize;
        // apply the new limit...
        enforceLimits();	
    }


    /**
     * Adds the ResizeLimiter to the specified Container as a listener if the
     * Container does not already have a ResizeLimiter in its list of
     * ComponentListener objects.
     * @param c destination Container
     **/
    private void addListenerTo(Container c) {
        if (c == null)
            return;

        // Only one limiter per container, so two limiters never fight over the same resize.
        ComponentListener[] cl = c.getComponentListeners();
        for (int i=0; i<cl.length ;i++) {
            if (cl[i] instanceof ResizeLimiter)
                return;
        }

        c.addComponentListener(this);
    }

    /**
     * Sets the component to be resized.  Adds ourself as listener to the parent
     * of the component's root pane and records the last size as "parentSize".
     * @param jc the JComponent that contains the Section Manager
     **/
    public void setComponent(JComponent jc) {
        Container c = (Container) jc.getRootPane().getParent();

        // Re-setting the same container keeps the recorded size and listener unchanged.
        if (c == parent)
            return;

        // remove listener from old parent
        if (parent != null)
            parent.removeComponentListener(this);

        parent = c;
        addListenerTo(parent);
        parentSize = parent.getSize();
    }	

    /**
     * Enforces the limits on the dialog size.
     * @return <code>true</code> if the size was altered beyond what the user has
     *		requested, <code>false</code> if no size alteration was made
     **/
    public boolean enforceLimits() {
        if (parent == null)
            return false;

        // ignore if maximized in either direction
        if ((parent instanceof Frame) && (((Frame)parent).getExtendedState() & Frame.MAXIMIZED_BOTH) != 0)
            return false;
            
        boolean resize = false;
        int width = parent.getWidth();
        int height = parent.getHeight();

        Rectangle bounds = computeMaxBounds();
        if (bounds == null)
            return false;

        // get the limit
        Dimension limit;
        if (usePreferred) 
            limit = new Dimension(parent.getPreferredSize());
        else
            limit = new Dimension(parent.getMinimumSize());
            
        // A limit larger than the available area is dropped to 0 so it cannot force the window off
        // screen.
        if (limit.width > bounds.width)
            limit.width = 0;
        if (limit.height > bounds.height)
            limit.height = 0;

        // Only growth that pushes the bottom edge past the usable area is clipped, e.g. y=600,
        // height grown to 700, bounds bottom 1040 gives height 440.
        if (height > parentSize.height && ((parent.getY() + height) > (bounds.y + bounds.height))) {
            resize = true;
            height = (bounds.y + bounds.height) - parent.getY();
        }
        
        if (width > parentSize.width && ((parent.getX() + width) > (bounds.x + bounds.width))) {
            resize = true;
            width = (bounds.x + bounds.width) - parent.getX();
        }

        // The minimum is applied after the screen clip, so when both apply the size limit wins.
        if (width < limit.width) {
            resize = true;
            width = limit.width;
        }

        if (height < limit.height) {
            resize = true;
            height = limit.height;
        }
              
        // The accepted size is recorded even when nothing changed, so the next resize compares
        // against it.
        parentSize.height = height;
        parentSize.width = width;

        // setSize raises another resize event; the second pass finds nothing to change, which ends
        // the cycle.
        if (resize)
            parent.setSize(width, height);
            
        return resize;
    } // enforceLimits()

    /**
     * Removes this limiter from the {@link #parent} container.
     **/
    public void dispose() {
        if (parent != null)
            parent.removeComponentListener(this);
    }

    /* === COMPONENT ADAPTER =============================================== */
    
    /**
     * Enforces minimum (preferred) size restrictions on the {@link #parent}
     * container when it is resized.
     **/
    @Override
    public void componentResized(ComponentEvent e) {
        enforceLimits();
    }

    /**
     * Enforces location restrictions to ensure the {@link #parent} component
     * stays visible to the user when it is moved.
     **/
    @Override
    public void componentMoved(ComponentEvent e) {
        int x = parent.getX();
        int y = parent.getY();
        boolean move = false;

        Rectangle bounds = computeMaxBounds();
        if (bounds == null)
            return;

        // keep at least MIN_VISIBLE_PIXELS of the window on screen in both
        // directions so the user still has a chance to move it.
        if (x+parent.getWidth() < 0) {
            move = true;
            // Places the window so MIN_VISIBLE_PIXELS of its right edge remain visible, e.g. width
            // 300 gives x = -280.
            x = ResizeLimiter.MIN_VISIBLE_PIXELS - parent.getWidth();
        }
        
        // Compares against bounds width only, not x plus width, so the usable area is taken to
        // start at 0.
        if (x > bounds.width) {
            move = true;
            x = bounds.width - ResizeLimiter.MIN_VISIBLE_PIXELS;
        }
        
        if (y+parent.getHeight() < 0) {
            move = true;
            y = ResizeLimiter.MIN_VISIBLE_PIXELS - parent.getHeight();
        }
        
        if (y > bounds.height ) {
            move = true;
            y = bounds.height - ResizeLimiter.MIN_VISIBLE_PIXELS;
        }

        if (move)
            parent.setLocation(x, y);
    }

    /**
     * Computes the maximum bounds within which our Component can successfully reside.
     * This will simply be the bounds of the desktop pane or graphics environment
     * that contains the parent container.
     **/
    private Rectangle computeMaxBounds() {
        if (parent instanceof JInternalFrame) {
            JDesktopPane dp = ((JInternalFrame)parent).getDesktopPane();
            // An internal frame not yet in a desktop pane has no bounds to enforce, so limiting is
            // skipped.
            if (dp == null)
                return null;
            return dp.getBounds();
        } else {
            return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        }
    }
} // class ResizeLimiter
