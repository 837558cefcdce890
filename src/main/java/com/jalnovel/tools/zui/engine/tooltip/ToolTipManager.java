package com.jalnovel.tools.zui.engine.tooltip;

import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.engine.VisualCanvas;
import com.jalnovel.tools.zui.engine.VisualCanvasCloseListener;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.engine.alarms.AlarmCount;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Tracks the mouse and delivers Tool Tip information when requested.
 * <p>
 * Each ToolTipManager should only be associated with a single VisualCanvas and both should be in place prior to calling
 * {@code activate(VisualCanvas)} on the ToolTipManager
 * 
 * The default implementation of ToolTipManager uses an Executor with only one thread
 */
public class ToolTipManager
        implements MouseMotionListener, VisualCanvasCloseListener
{
    /**
     * A single worker thread runs every scheduled tooltip lookup, so lookups never run
     * concurrently.
     */
    private final ScheduledExecutorService executor;
    /**
     * Stays null until activate runs; mouseDragged dereferences it without a check, so a drag
     * before activate throws.
     */
    private ScheduledFuture scheduledFuture;
    private long delayInMillis;
    private VisualCanvas canvas;
    private static final long DEFAULT_DELAY = 500;
    /**
     * Volatile because it is replaced on the event thread while the executor thread still runs the
     * previous instance.
     */
    private volatile ToolTipRunnable toolTipRunnable = null;
    private boolean showAlarmBar = true;
    private static final boolean XY_DEBUG = false;
    private boolean running = false;

    /**
     * Creates the Tool Tip manager with a default delay timeout
     */
    public ToolTipManager()
    {
        this(DEFAULT_DELAY);
    }

    /**
     * Creates the ToolTipManager with a specified delay timeout
     * 
     * @param delayInMillis The time to pause before displaying the tool tip when hovering over a part
     */
    public ToolTipManager(long delayInMillis)
    {
        this.delayInMillis = delayInMillis;
        this.executor = Executors.newScheduledThreadPool(1, new ToolTipThreadFactory());
    }

    /**
     * Tells the ToolTipManager to begin listening to the canvas in order to display tool tips
     * 
     * @param canvasToToolTip
     */
    public void activate(VisualCanvas canvasToToolTip)
    {
        if (canvasToToolTip == null)
        {
            throw new IllegalArgumentException("Cannot activate with a null canvas");
        }

        this.canvas = canvasToToolTip;
        toolTipRunnable = new ToolTipRunnable(new Point());
        running = true;
        // An initial lookup runs at the origin point after the delay, before any mouse movement is
        // reported.
        scheduledFuture = executor.schedule(toolTipRunnable, delayInMillis, TimeUnit.MILLISECONDS);
        this.canvas.addVisualCanvasCloseListener(this);
        this.canvas.addMouseMotionListener(this);
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        // Dragging cancels a pending tooltip but neither hides a shown popup nor schedules a new
        // one.
        scheduledFuture.cancel(true);
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        // Events that arrive before activate are ignored, as are events after a run found no
        // canvas and cleared this flag.
        if (!running)
        {
            return;
        }
        // Start counting the new event
        long entryTimeInMillis = System.currentTimeMillis();
        // The pending lookup is cancelled and any visible popup is hidden before the next lookup
        // is scheduled.
        scheduledFuture.cancel(true);
        toolTipRunnable.hidePopup();
        // Prepare a new runnable with the new point
        toolTipRunnable = new ToolTipRunnable(e.getPoint());

        // See how much time has elapsed to have the processing thread work correctly
        long processingTimeMillis = System.currentTimeMillis() - entryTimeInMillis;
        // The time spent here is taken off the delay; a negative result makes the lookup run at
        // once.
        scheduledFuture = executor.schedule(toolTipRunnable, delayInMillis - processingTimeMillis,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Removes the ToolTipManager and associated resources
     */
    @Override
    public void canvasDisposed(VisualCanvas visualCanvas)
    {
        // shutdown stops new scheduling; a later mouseMoved that tries to schedule would be
        // rejected by the executor.
        executor.shutdown();
    }

    public void setAlarmBannerVisible(boolean alarmBannerVisible)
    {
        showAlarmBar = alarmBannerVisible;
    }

    public boolean isAlarmBannerVisible()
    {
        return showAlarmBar;
    }

    /** Thread factory to make a better named Tool Tip thread **/
    private static class ToolTipThreadFactory implements ThreadFactory
    {
        private final AtomicInteger threadInt = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r)
        {
            return new Thread(r, "ZuiToolTipThread-" + threadInt.incrementAndGet());
        }
    }

    private static class PopupAlarmBanner extends JPanel
    {
        private static final Font ALARM_FONT = new Font("Arial", Font.PLAIN, 14);

        private static final long serialVersionUID = 1L;

        public PopupAlarmBanner(AlarmCount alarmCount)
        {
            AlarmCount.AlarmInfo[] ais = alarmCount.getInfoArray();

            // The grid gets one column per entry before nulls are removed, so dropped entries
            // leave empty columns.
            this.setLayout(new GridLayout(1, ais == null ? 0 : ais.length));

            if (ais != null)
            {
                AlarmCount.AlarmInfo[] alarmInfos = ZuiUtils.cleanArrayOfNulls(ais, true);
                for (AlarmCount.AlarmInfo ai : alarmInfos)
                {
                    add(getAlarmSlot(ai));
                }
            }
        }

        private JPanel getAlarmSlot(AlarmCount.AlarmInfo alarmInfo)
        {
            JPanel alarmBar = new JPanel();
            if (alarmInfo == null)
            {
                return alarmBar;
            }
            // The background is coloured only for a positive count, and such counts show as "-" in
            // the label.
            if (alarmInfo.count > 0)
            {
                alarmBar.setBackground(alarmInfo.color);
            }
            JLabel l = new JLabel();
            l.setFont(ALARM_FONT);
            l.setHorizontalAlignment(SwingConstants.CENTER);
            l.setText(getCountString(alarmInfo.count) + " " + alarmInfo.shortName);
            alarmBar.add(l);

            alarmBar.setBorder(BorderFactory.createLineBorder(Color.BLACK));

            return alarmBar;
        }

        private String getCountString(int count)
        {
            if (count <= 0)
            {
                return "-";
            }
            return Integer.toString(count);
        }
    }

    /**
     * This class is the runnable that gets invoked from the executor (in the case of the default constructor a
     * ScheduledThreadPoolExecutor). It takes the point to tool tip on and first determines if the VisualObject for that
     * point exists in the VisualModel before displaying one. If so, it then handles sizing the popup and removing it
     * once the mouse has moved off the component
     */
    private class ToolTipRunnable implements Runnable
    {

        private final Point mousePoint;
        private Popup pop;
        private RemoveListener removeListener;

        public ToolTipRunnable(Point point)
        {
            super();
            this.mousePoint = point;
        }

        @Override
        public void run()
        {
            if (canvas == null)
            {
                running = false;
                throw new IllegalStateException("Cannot operate without a valid canvas reference");
            }
            if (!canvas.isMouseEntered())
            {
                return;
            }
            // Only objects that carry a tooltip component or an alarm count lead to a popup.
            VisualObject visObject = canvas.getVisualObject(mousePoint.getX(), mousePoint.getY(), true, false);
            if (visObject != null)
            {
                Component peerComponent = null;

                if (visObject.getToolTip() != null)
                {
                    if (visObject.getToolTip().getComponent() != null)
                    {
                        peerComponent = visObject.getToolTip().getComponent();
                    } else
                    {
                        ZuiLogger.warn("Null component in tool tip");
                    }
                }

                PopupAlarmBanner bannerPanel = null;

                if (showAlarmBar && visObject.getTotalAlarmCount() != null)
                {
                    bannerPanel = new PopupAlarmBanner(visObject.getTotalAlarmCount());
                }

                Component toolTipComponent = getDisplayComponent(peerComponent, bannerPanel);
                if (toolTipComponent != null)
                {
                    manageToolTipDisplay(toolTipComponent);
                }
            }
        }

        private Component getDisplayComponent(Component peerComponent, PopupAlarmBanner bannerPanel)
        {
            Component toolTipComponent = null;

            // With both parts present they are stacked vertically with the tooltip above the
            // banner; with only one, it is shown alone; with neither, nothing is shown.
            if (peerComponent != null && bannerPanel != null)
            {
                // Create a vertical box layout to contain the items
                JPanel customComponent = new JPanel();
                customComponent.setLayout(new BoxLayout(customComponent, BoxLayout.Y_AXIS));
                customComponent.add(peerComponent);
                customComponent.add(bannerPanel);
                customComponent.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                toolTipComponent = customComponent;
            } else
            {
                if (peerComponent != null)
                {
                    toolTipComponent = peerComponent;
                } else if (bannerPanel != null)
                {
                    toolTipComponent = bannerPanel;
                }
            }

            return toolTipComponent;
        }

        private void manageToolTipDisplay(final Component displayComp)
        {
            if (displayComp == null)
            {
                ZuiLogger.warn("Attempting to display a null component, nothing done");
                return;
            }

            Runnable runnable = new Runnable()
            {
                @Override
                public void run()
                {
                    // Allow removal if the mouse moves off this object
                    removeListener = new RemoveListener(displayComp);
                    // The listener is put on the popup content, so moving the mouse over the popup
                    // itself dismisses it.
                    displayComp.addMouseMotionListener(removeListener);
                    // Initialize the component so it actually has a height
                    initComponentIfNeeded(displayComp);
                    // Adds up the positions of the canvas and all its parents, which gives the
                    // canvas position on screen for the popup.
                    Point offset = getCumulativeOffset(canvas);
                    if (offset == null)
                    {
                        offset = new Point(0, 0);
                    }
                    int popupScreenX = mousePoint.x + offset.x;
                    // Subtracting the height puts the bottom edge at the mouse; a height of 40 at
                    // mouse y 200 with offset y 100 gives y 260.
                    int popupScreenY = mousePoint.y + offset.y - displayComp.getHeight();
                    // Places the popup so that its bottom-left corner sits at the mouse point; a new popup is
                    // created each time this runs
                    pop = PopupFactory.getSharedInstance().getPopup(canvas, displayComp, popupScreenX, popupScreenY);
                    pop.show();
                }
            };
            if (SwingUtilities.isEventDispatchThread())
            {
                runnable.run();
            } else
            {
                try
                {
                    // invokeAndWait keeps the executor thread waiting until the popup exists, so a
                    // cancel afterward finds pop set.
                    SwingUtilities.invokeAndWait(runnable);
                } catch (InterruptedException e)
                {
                    ZuiLogger.warn("Attempt to show popup interrupted");
                    // When interrupted, the hide is queued on the event thread so it runs after
                    // any display work already queued there.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            hidePopup();
                        }
                    });
                } catch (InvocationTargetException e)
                {
                    ZuiLogger.error(e);
                }
            }
        }

        private Point getCumulativeOffset(Component component)
        {
            Point location = new Point(0, 0);
            Component parent = component;
            // Loop until the parent is no longer valid and keep adding up the offset location.
            while (parent != null)
            {
                location.x += parent.getX();
                location.y += parent.getY();
                parent = parent.getParent();
            }
            return location;
        }

        private void initComponentIfNeeded(Component component)
        {
            if (component != null)
            {
                // A height of 0 means the component has never been laid out, so it cannot yet be
                // placed above the mouse.
                if (component.getHeight() == 0)
                {
                    // Show and hide gets the popup to update so it knows how big it needs to be.
                    pop = PopupFactory.getSharedInstance().getPopup(canvas, component, 1, 1);
                    pop.show();
                    pop.hide();
                }
            } else
            {
                ZuiLogger.error("Component should not be null");
            }
        }

        /**
         * Safe to call repeatedly; each part is released once and then cleared to null.
         */
        public void hidePopup()
        {
            if (pop != null)
            {
                pop.hide();
                pop = null;
            }
            if (removeListener != null)
            {
                removeListener.getEventComponent().removeMouseMotionListener(removeListener);
                removeListener = null;
            }
        }

        private class RemoveListener implements MouseMotionListener
        {
            private final Component myComponent;

            private RemoveListener(Component eventComponent)
            {
                if (eventComponent == null)
                {
                    throw new ZuiException("Invalid component");
                }
                myComponent = eventComponent;
            }

            public Component getEventComponent()
            {
                return myComponent;
            }

            @Override
            public void mouseDragged(MouseEvent e)
            {
                handleMouseEvent(e);
            }

            @Override
            public void mouseMoved(MouseEvent e)
            {
                handleMouseEvent(e);
            }

            private void handleMouseEvent(MouseEvent e)
            {
                // The listener detaches itself on the first event, so any motion over the popup
                // hides it only once.
                myComponent.removeMouseMotionListener(this);
                hidePopup();
            }
        }
    }
}
