/*
 * Collapsible section: a title label carrying a triangle icon, with an optional component shown
 * below it when expanded. Clicking the label toggles the state. When the panel has focus, Down
 * expands and Up collapses. expand and collapse rebuild the GridBag layout, then notify registered
 * ChangeListeners. The icon object holds the single expanded flag that the other methods read.
 * Calls made off the event dispatch thread are re-posted to it. The focus listener repaints so
 * that the icon's focus rectangle appears or disappears.
 */
package craft.base.fwk.gui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BirdBeak extends JPanel {
	
	private JLabel titleLabel = new JLabel(" ");
	/**
	 * Holds the expanded state for the whole panel; it starts as true.
	 */
	private BirdBeakIcon birdBeakIcon = new BirdBeakIcon();
	private Component theComponent;
	/**
	 * Self-reference the inner icon compares against the keyboard focus owner.
	 */
	private BirdBeak birdBeak;
	/**
	 * Created lazily on the first non-null add.
	 */
	private List listenerList = null;

	private FocusListener focusListener = new FocusListener(){
		public void focusGained(FocusEvent e) {
			repaint();
		}
		
		public void focusLost(FocusEvent e){
			repaint();
		}
	};
	
	private MouseListener mouseListener = new MouseAdapter(){
		public void mouseClicked(MouseEvent e){
			processClicked(e);
		}
	};

	/**
	 * The initial layout holds only the label, with weight y 1, so nothing shows below it until
	 * setComponent is called.
	 */
	public BirdBeak(){
		this.birdBeak = this;
		this.addFocusListener(focusListener);
		titleLabel.addMouseListener(mouseListener);
		this.setFocusable(true);
		this.setLayout(new GridBagLayout());
		this.add(titleLabel, new GridBagConstraints(0,0,1,1,1,1,GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(0,3,0,0),0,0));
		titleLabel.setIcon(birdBeakIcon);
		// WHEN_FOCUSED bindings work only because the panel is made focusable above.
		InputMap inputMap = this.getInputMap(JComponent.WHEN_FOCUSED);
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,0), "EXPAND");
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP,0), "COLLAPSE");
		ActionMap actionMap = this.getActionMap();
		actionMap.put("EXPAND", new AbstractAction(){
			public void actionPerformed(ActionEvent e){
				BirdBeak.this.processKeyExpand();
			}
		});
		actionMap.put("COLLAPSE", new AbstractAction(){
			public void actionPerformed(ActionEvent e){
				BirdBeak.this.processKeyCollapse();
			}
		});
	}

	/**
	 * Null is ignored. Adding the same listener twice means it is notified twice.
	 */
	public void addChangeListener(ChangeListener listener){
		if(listener == null){
			return;
		}
		if(listenerList == null){
			listenerList = new ArrayList();
		}
		listenerList.add(listener);
	}
	
	public void removeChangeListener(ChangeListener listener){
		if(listener == null){
			return;
		}
		if(listenerList != null){
			listenerList.remove(listener);
		}
	}
	
	public boolean isExpanded(){
		return birdBeakIcon.isExpanded();
	}

	public void setText(String text){
		titleLabel.setText(text);
	}
	
	/**
	 * Off the event thread this returns at once, so the state change happens later.
	 */
	public void expand(){
		if(!SwingUtilities.isEventDispatchThread()){
			EventQueue.invokeLater(new Runnable(){
				public void run(){
					BirdBeak.this.expand();
				}
			});
			return;
		}
		// Sets the state to expanded, so a direct call while already expanded keeps the flag
		// in step with the expanded view.
		birdBeakIcon.setExpanded(true);
		this.removeAll();
		// Weight y 0 for the title lets the component in row 1, with weight y 1, take the extra
		// vertical space.
		this.add(titleLabel, new GridBagConstraints(0,0,1,1,1,0,GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(0,3,0,0),0,0));
		if(theComponent != null){
			this.add(theComponent, new GridBagConstraints(0,1,1,1,1,1,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0),0,0));
		}
		this.revalidate();
		this.repaint();
		fireChangeEvent();
	}
		
	public void collapse(){
		if(!SwingUtilities.isEventDispatchThread()){
			EventQueue.invokeLater(new Runnable(){
				public void run(){
					BirdBeak.this.collapse();
				}
			});
			return;
		}
		// Sets the state to collapsed; only the title is re-added, with weight y 1 so it takes the
		// freed space.
		birdBeakIcon.setExpanded(false);
		this.removeAll();
		this.add(titleLabel, new GridBagConstraints(0,0,1,1,1,1,GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(0,3,0,0),0,0));
		this.revalidate();
		this.repaint();
		fireChangeEvent();
	}
	
	/**
	 * Iterates over an array snapshot, so listeners may add or remove listeners during dispatch. A
	 * RuntimeException from one listener is printed and the remaining listeners are still called.
	 */
	protected void fireChangeEvent(){
		if(listenerList != null){
			Object[] listeners = listenerList.toArray();
			for (int x = 0; x < listeners.length; x++){
				try{
					((ChangeListener)listeners[x]).stateChanged(new ChangeEvent(this));
				}
				catch(RuntimeException e){
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Always lays out the component under the title, whatever the icon's flag. It neither
	 * revalidates nor fires a change event; the next expand or collapse applies the flag.
	 */
	public void setComponent(JComponent component){
		this.removeAll();
		theComponent = component;
		this.add(titleLabel, new GridBagConstraints(0,0,1,1,1,0,GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(0,3,0,0),0,0));
		if(theComponent != null){
			this.add(theComponent, new GridBagConstraints(0,1,1,1,1,1,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0),0,0));
		}
	}
	
	/**
	 * Toggles from the icon's flag, so each click flips between expand and collapse.
	 */
	private void processClicked(MouseEvent e){
		if(!birdBeakIcon.isExpanded()){
			expand();
		}
		else{
			collapse();
		}
		repaint();
	}
	
	/**
	 * Expands only while this panel owns focus and is collapsed, so repeated Down presses fire no
	 * extra change events.
	 */
	private void processKeyExpand(){
		Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		if(c == this && !birdBeakIcon.isExpanded()){
			expand();
		}
	}
	
	private void processKeyCollapse(){
		Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		if(c == this && birdBeakIcon.isExpanded()){
			collapse();
		}
	}

	
	class BirdBeakIcon implements Icon {
		
		private boolean expanded = true;

		/**
		 * Expanded draws a downward triangle (x,y), (x+10,y), (x+5,y+5); collapsed draws a
		 * right-pointing one (x,y), (x+5,y+5), (x,y+10). At x=0, y=0 both stay within the 10x10
		 * icon size.
		 */
		public void paintIcon(Component component, Graphics g, int x, int y){
			Graphics2D g2 = (Graphics2D)g;
			component.getHeight();
			GeneralPath gp = new GeneralPath();

			gp.moveTo(x,  y);
			g2.setPaint(Color.black);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			if(expanded){
				gp.lineTo(x+10,  y);
				gp.lineTo(x+5,  y+5);
			}
			else{
				gp.lineTo(x+5,  y+5);
				gp.lineTo(x,  y+10);
			}
			gp.closePath();
			g2.fill(gp);
			
			Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
			
			g2.getStroke();
			// When the panel owns focus, a rectangle at a fixed (0,1), 10 wide and 11 high, is
			// drawn regardless of x and y. Its style is picked by case-sensitive substrings of the
			// look-and-feel class name; other look and feels draw none.
			if(c == birdBeak){
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				Rectangle2D.Double r = new Rectangle2D.Double(0,1,10,11);
				if(UIManager.getLookAndFeel().getClass().getName().indexOf("windows") > -1){
					g2.setPaint(Color.black);
					// Dotted outline: 0.5 wide, dashes 1 on and 1.5 off.
					g2.setStroke(new BasicStroke(0.5f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 1.0f, new float[] { 1.0f, 1.5f }, 1.0f));
					g2.draw(r);
				}
				else if(UIManager.getLookAndFeel().getClass().getName().indexOf("metal") > -1){
					Color focusColor = UIManager.getColor("Button.focus");
					g2.setPaint(focusColor);
					g2.setStroke(new BasicStroke(1.0f));
					g2.draw(r);
				}
				else if(UIManager.getLookAndFeel().getClass().getName().indexOf("motif") > -1){
					Color focusColor = UIManager.getColor("activeCaptionBorder");
					g2.setPaint(focusColor);
					g2.setStroke(new BasicStroke(1.0f));
					g2.draw(r);
				}
			}
		}
		
		public int getIconWidth(){
			return 10;
		}
		
		public int getIconHeight(){
			return 10;
		}
		
		public void setExpanded(boolean expanded){
			this.expanded = expanded;
		}

		public boolean isExpanded(){
			return expanded;
		}
	}
	
	
}
