/*
 * Static helpers for AWT and Swing: positioning windows, giving groups of components one width,
 * enabling whole component trees, tearing trees down, finding ancestor frames and dialogs,
 * collecting visible components of a type, escaping characters and sizing dialogs in width steps.
 * disintegrate relies on removeListeners, which uses a per-class cache of remove...Listener
 * methods built by getRemoveableMethods. The title icon and title text are static state shared by
 * every caller through their getters and setters.
 */
package craft.base.fwk.util.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JWindow;
import javax.swing.text.JTextComponent;

public class WidgetUtilities implements WidgetConstantsI
{
   /**
    * Maps a component's class name to its list of remove...Listener methods, so the reflective
    * scan runs once per class.
    */
   private static HashMap methodCacheMap = new HashMap(100);
   
   /**
    * Stays null until setTitleIcon is called; the title text below likewise stays null until it is
    * set.
    */
   private static Icon titleIcon;
    
   private static String titleManagementSystem;
    
   private WidgetUtilities()
   {
   }

   /**
    * Later calls for the same class return the cached list, so callers share one list instance.
    * getMethods yields public methods, inherited ones included, and a name must both start with
    * remove and end with Listener to be kept.
    */
   private static List getRemoveableMethods(final Component compToClean)
   {
      final String componentClassName = compToClean.getClass().getName();
      if (methodCacheMap.containsKey(componentClassName))
      {
          return (ArrayList)methodCacheMap.get(componentClassName);
      }
        
      final Method[] methods = compToClean.getClass().getMethods();
      final ArrayList methodsToRemove = new ArrayList(10);

      for (int i = 0; i < methods.length; i++)
      {
        Method method = methods[i];
        String name = method.getName();
        if (name.startsWith("remove") && name.endsWith("Listener"))
        {
           methodsToRemove.add(method);
        }
      }
      methodCacheMap.put(componentClassName, methodsToRemove);
      return methodsToRemove;
   }
    
   /**
    * Uses the window's current size, so the window must be sized first. With a 1920x1080 screen
    * and a 400x300 window, x is 760 and y is (1080-300)/3 = 260, above the vertical middle; a
    * window larger than the screen is clamped to the top-left edge.
    */
   public static void center(final Window window)
   {
      final Dimension screen = window.getToolkit().getScreenSize();
      final Dimension windowSize = window.getSize();
        
      int centeredX = (screen.width - windowSize.width) / 2;
      int centeredY = (screen.height - windowSize.height) / 3;
        
      if (centeredX < 0)
      {
         centeredX = 0;
      }
      if (centeredY < 0)
      {
         centeredY = 0;
      }
        
      window.setLocation(centeredX, centeredY);
   }
    
   /**
    * Offsets target within source's size, then adds source's location; a null source falls back to
    * centring on the screen. For an 800x600 source at (100, 50) and a 400x300 target, the offsets
    * are 200 and 100, so target lands at (300, 150).
    */
   public static void center(final Window source, final Window target)
   {
      if (source == null)
      {
         center(target);
         return;
      }
      final Dimension background = source.getSize();
      final Dimension size = target.getSize();
       
      int centeredX = (background.width - size.width) / 2;
      int centeredY = (background.height - size.height) / 3;
               
      if (centeredX < 0)
      {
         centeredX = 0;
      }
      if (centeredY < 0)
      {
         centeredY = 0;
      }
              
      Point origin = source.getLocation();
      target.setLocation(origin.x + centeredX, origin.y + centeredY);
   }
    
   /**
    * Gives every component the greatest preferred width, but at least minWidth, plus the given
    * height, as both preferred and minimum size. Widths 60 and 82 with minWidth 75 give 82. Each
    * element must be a JComponent, or the cast throws ClassCastException.
    */
   public static void matchBothWidth(Component[] components, int minWidth,
                                     int height)
   {
      int width = minWidth;
      int currentWidth;
      // Each preferred size is cleared first, so getPreferredSize reports the computed width again
      // rather than a size fixed by an earlier call.
      for (int i=0; i < components.length; i++)
      {
         ((JComponent)components[i]).setPreferredSize(null);
         currentWidth = components[i].getPreferredSize().width;
         if (currentWidth > width) width = currentWidth;
      }                               

      Dimension preferredSize = new Dimension(width, height);
                                       
      for (int i=0; i < components.length; i++)
      {
         ((JComponent)components[i]).setPreferredSize(preferredSize);
         ((JComponent)components[i]).setMinimumSize(preferredSize);
      }
   }
                                                                              
   /**
    * Works like matchBothWidth but sets only the preferred size, leaving each minimum size
    * unchanged.
    */
   public static void matchWidth(Component[] components, int minWidth,
                                 int height)
   {
      int width = minWidth;
      int currentWidth;
      for (int i=0; i < components.length; i++)
      {
         ((JComponent)components[i]).setPreferredSize(null);
         currentWidth = components[i].getPreferredSize().width;
         if (currentWidth > width) width = currentWidth;
      }

      Dimension preferredSize = new Dimension(width, height);

      for (int i=0; i < components.length; i++)
      {
         ((JComponent)components[i]).setPreferredSize(preferredSize);
      }
   }
                                 
   /**
    * Depth-first: sets the flag on root, then recurses into each child that is a Container. Every
    * Swing JComponent is a Container, so only plain AWT leaf components are skipped; a null root
    * does nothing.
    */
   public static void setAllEnabled(Container root,
                                    boolean enable )
   {
      if (root == null)
      {
         return;
      }
      root.setEnabled(enable);
      Component[] child = root.getComponents();
      if (child == null)
      {
         return;
      }
      for (int index=0; index<child.length; index++)
      {                                                                       
         if (child[index] instanceof Container)
            setAllEnabled((Container)child[index], enable);
      }
   }
   
   
   // Detaches every registered listener via the component's public remove*Listener methods.
   private static void removeListeners(Component comp)
   {
      List removeMethods = getRemoveableMethods(comp);
                
      Iterator i = removeMethods.iterator();
      while (i.hasNext())
      {
         Method method = (Method)i.next();
         String name = method.getName();
                    
         Class[] params = method.getParameterTypes();
         if (params.length == 1)
         {
            EventListener[] listeners = null;
            try
            {
               // getListeners throws when the type is not an EventListener; the message is printed
               // and listeners stays null, so that method is skipped.
               listeners = comp.getListeners(params[0]);
            }
            catch (Exception e)
            {
               System.out.println("WidgetUtilities.removeListeners: "
                  + " Listener " + params[0]
                  + " does not extend EventListener");
            }
                    
            if (listeners != null)
            {
               for (int j=0; j<listeners.length; j++)
               {
                  try
                  {
                     method.invoke(comp, new Object[] { listeners[j] });
                  }
                  catch (Exception e)
                  {
                     System.out.println("Cannot invoke removeListener "
                        + method.getName() + e);
                  }
               }
            }
         }
         else if (name.equals("removePropertyChangeListener") ||
                  name.equals("removePanelMouseListener"))
         {
         }
      }
   }
                                                                        
   
  
   /**
    * Listeners are removed first, then children are disintegrated before their parent's removeAll,
    * while they can still be reached, and finally text components and labels have their text
    * cleared. JWindow, JDialog and JFrame go through their content panes rather than the generic
    * Container branch.
    */
   public static void disintegrate(Component toZap)
   {
      if (toZap == null)
      {
         return;
      }
                
      removeListeners(toZap);
       
      if (toZap instanceof JWindow)
      {
         JWindow w = (JWindow) toZap;
         disintegrate(w.getContentPane());
         w.removeAll();
      }
      else if (toZap instanceof JDialog)
      {
         JDialog w = (JDialog) toZap;
         // A NullPointerException here is swallowed, so teardown of that dialog stops quietly and
         // the text clearing below still runs.
         try
         {
            disintegrate(w.getContentPane());
            w.removeAll();
         }
         catch (NullPointerException ignore)
         {
         }
      }
      else if (toZap instanceof JFrame)
      {
         JFrame w = (JFrame) toZap;
         disintegrate(w.getContentPane());
         w.removeAll();
      }
      else if (toZap instanceof Container)
      {
         Container parent = (Container) toZap;
         Component[] kids = parent.getComponents();
         if (kids != null)
         {
            for (int count = 0; count < kids.length; count++)
            {
               disintegrate(kids[count]);
            }
         }
         parent.removeAll();
         parent.setLayout(null);

      }
      if (toZap instanceof JTextComponent)
      {
         ((JTextComponent) toZap).setText(null);
      }
      if (toZap instanceof JLabel)
      {
         ((JLabel) toZap).setText(null);
      }
   }
    
   public static Icon getTitleIcon()
   {
      return titleIcon;
   }
    
   public static String getTitleManagementSystem()
   {
      return titleManagementSystem;
   }
    
   public static void setTitleIcon(Icon newTitleIcon)
   {
      titleIcon = newTitleIcon;
   }
    
   public static void setTitleManagementSystem(String newTitleManagementSystem)
   {
      titleManagementSystem = newTitleManagementSystem;
   }
    
   /**
    * Centres the dialog over its parent, halving with a right shift; the parent must not be null.
    * A 1000x800 parent at (0, 0) with a 300x200 dialog puts the dialog at (350, 300).
    */
   public static void centerWindowParent(JDialog dlg)
   {
      int nX = 0;
      int nY = 0;

      Rectangle rctParent = dlg.getParent().getBounds();
      Rectangle rctThis = dlg.getBounds();
      Dimension dmScreen = Toolkit.getDefaultToolkit().getScreenSize();

      // A hidden parent is replaced by an 800x600 area at the origin, and the dialog is centred in
      // that area instead.
      if (!dlg.getParent().isVisible())
      {
         rctParent = new Rectangle(0, 0, 800, 600);
      }

      nX = rctParent.x + ((rctParent.width - rctThis.width) >> 1);
      nY = rctParent.y + ((rctParent.height - rctThis.height) >> 1);

      // If the dialog would extend past any screen edge, it is centred on the whole screen
      // instead.
      if (nX < 0 || nY < 0 || (nX + rctThis.width) > dmScreen.width
          || (nY + rctThis.height) > dmScreen.height)
      {
         nX = (dmScreen.width - rctThis.width) >> 1;
         nY = (dmScreen.height - rctThis.height) >> 1;
      }

      dlg.setLocation(nX, nY);
   }
                                                          
   /**
    * Walks the ancestors of conChild, never conChild itself, returning the nearest Frame or null
    * when there is none; conChild must not be null.
    */
   public static Frame getFrame(Container conChild)
   {
      boolean bFound = false;
      Container conTemp = conChild;
      
      while (!bFound && (conTemp = conTemp.getParent()) != null)
      {
         if (conTemp instanceof Frame)
         {
            bFound = true;
         }
      }
      
      return (bFound ? (Frame)conTemp : null);
   }
   
   public static Dialog getDialog(Container conChild)
   {
      boolean bFound = false;
      Container conTemp = conChild;
      
      while (!bFound && (conTemp = conTemp.getParent()) != null)
      {
         if (conTemp instanceof Dialog)
         {
            bFound = true;
         }
      }
      
      return (bFound ? (Dialog)conTemp : null);
   }
   
   public static Window getActiveWindow()
   {
      return KeyboardFocusManager.
         getCurrentKeyboardFocusManager().getFocusedWindow();
   }
   
   /**
    * Follows the owner chain from the focused window until a Frame is found; returns null when no
    * window has focus or no owner is a Frame.
    */
   public static Frame getActiveFrame()
   {
      Window activeWin;
      for (activeWin = getActiveWindow();
           !(activeWin instanceof Frame) && activeWin != null;
           activeWin = activeWin.getOwner());
      return (Frame)activeWin;
   }
   
   /**
    * Collects matching visible components depth-first in component order; getComponents decides
    * which branches are pruned.
    */
   public static ArrayList getVisibleComponents(
      final Container container,
      final Class classToLookFor)
   {
      final ArrayList data = new ArrayList();
      getComponents(container, data, classToLookFor);
      return data;
   }
   
   /**
    * Puts a backslash before each character of value that appears in escapeChars, so "a,b;c" with
    * ",;" gives "a\,b\;c". Delimiters come back as one-character tokens, and only those can be
    * found in escapeChars. A null value throws, and an empty value yields an empty string.
    */
   public static String escapeCharacters(String value, String escapeChars)
   {
      StringTokenizer st = new StringTokenizer(value, escapeChars, true);     
      
      StringBuffer       newStr = new StringBuffer();
      
      while (st.hasMoreTokens())
      {
         String token = st.nextToken();         
         if (escapeChars.indexOf(token) != -1)
            newStr.append('\\');
         newStr.append(token);
      }
      return newStr.toString();
   }
            
   /**
    * A matching visible component is added and its children are not searched. Hidden children are
    * skipped, though the starting component is searched even when hidden. Only the selected tab of
    * a JTabbedPane is searched, and a pane with no selection passes null, which returns at once.
    */
   private static void getComponents(
              final Component component,
              final ArrayList data,
              final Class classToLookFor)
   {
      if (component == null)
      {
         return;
      }
      else if (classToLookFor.isInstance(component) && component.isVisible())
      {
          data.add(component);
          return;
      } 
      else if (component instanceof Container)
      {
         final Container container = (Container)component;
         if (container.getComponentCount() == 0)
         {
            return;
         }
         for (int i=0; i<container.getComponentCount(); i++)
         {
            final Component subComponent = container.getComponent(i);
            if (subComponent.isVisible())
            {
               if (subComponent instanceof JTabbedPane)
               {
            	   getComponents(
            			   ((JTabbedPane)subComponent).getSelectedComponent(),
                    data, classToLookFor);
               }
               else
               {
                   getComponents(subComponent, data, classToLookFor);
               }
            }
         }
      }
                    
   }
   
   /**
    * Packs the dialog, then keeps its preferred height and sets the width to at least DLG_WD,
    * rounding wider dialogs up to a DLG_WD_INC step.
    */
   public static void setDialogSize(JDialog dialog)
   {
      int newWidth = 0;
      
      dialog.pack();
      Dimension size = dialog.getPreferredSize();
	      
      if (size.width <= DLG_WD )
      {
         size.width = DLG_WD;
      }
      else
      {
            // Widen to the next step of DLG_WD_INC above the preferred width
            newWidth = DLG_WD + DLG_WD_INC * (((size.width-DLG_WD) / DLG_WD_INC) + 1);
            // With 300 and 50, a width of 360 gives 300 + 50 * (60 / 50 + 1) = 400, and exactly
            // 350 also gives 400, because one step more than those already covered is always
            // added.
            size.width = newWidth;
      }
      dialog.setSize(size);
   }   
}
