/*
 * Renders a table cell as a button. Its sort state chooses the button: the instance itself with a
 * blank icon when unsorted, or one of two lazily built static buttons with arrow icons otherwise.
 * The static buttons and the border are shared by every instance and are reconfigured on each
 * render call. The caller must set the sort state and the pressed flag before repainting, since
 * rendering reads both.
 */
package craft.base.fwk.util.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.table.TableCellRenderer;

public class SortButtonRender extends JButton 
	implements TableCellRenderer {
	/**
	 * Any value other than UNSORTED or DESCENDING renders as ascending, because of the final else.
	 */
	int state = UNSORTED;
	private static JButton downButton;
	private static JButton upButton;

	public static final int ASCENDING = 1;
	private static CompoundBorder compBorder;
	public static final int DESCENDING = 2;

	public SortButtonRender() {
		super();
		initialize();
	}

	/**
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)
	 */
	public java.awt.Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {
		JButton button = this;
		int colState = getSortState();
		if (colState == UNSORTED) {
			button = this;
		} else if (colState == DESCENDING) {
			button = getDownButton();
		} else {
			button = getUpButton();
		}
		button.setText((value == null) ? "" : value.toString());
		// Pressed and armed both follow the pressed flag, so the button is drawn pushed in, with
		// its pressed icon, while the flag is set.
		button.getModel().setPressed(isPressed);
		button.getModel().setArmed(isPressed);
		try{
			Class o = table.getColumnClass(column);
			if (o == JLabel.class) {
				button.setHorizontalAlignment(
					((JLabel) table.getCellRenderer(row, column)).getHorizontalAlignment());
			}
			// Number and Integer columns are aligned right and all others left; any exception also
			// gives left alignment.
			if (o == Number.class || o == Integer.class) {
				button.setHorizontalAlignment(SwingConstants.RIGHT);
			} else {
				button.setHorizontalAlignment(SwingConstants.LEFT);
			}
		}catch (Exception e) {
			button.setHorizontalAlignment(SwingConstants.LEFT);
			e.printStackTrace(System.out);
		}
		return button;
	}

	boolean isPressed = false;
	public static final int UNSORTED = 0;

	private static CompoundBorder getCompoundBorder() {
		// Built on first use and then shared by all three kinds of button; the empty margin adds
		// no padding.
		if (compBorder == null) {
			Border border =
				new BasicBorders.ButtonBorder(Color.gray, Color.black, Color.lightGray, Color.white);
			Border margin = new EmptyBorder(0, 0, 0, 0);
			compBorder = new CompoundBorder(border, margin);
		}
		return compBorder;
	}

	/**
	 * Gets the DownButton property (JButton) value.
	 * @return The DownButton property value.
	 */
	public static JButton getDownButton() {
		// Created once and reused by every instance; the text and alignment are overwritten on
		// each render.
		if (downButton == null) {
			downButton = new JButton();
			
			downButton.setHorizontalTextPosition(SwingConstants.LEFT);
			downButton.setIcon(new ArrowIcon(1, false));
			downButton.setPressedIcon(new ArrowIcon(1, true));
			downButton.setBorder(getCompoundBorder());
		}
		return downButton;
	}

	/**
	 * Gets the state (int) value.
	 * @return The sortState (int) value.
	 */
	public int getSortState() {
		return state;
	}

	/**
	 * Gets the UpButton property (JButton) value.
	 * @return The UpButton property value.
	 */
	public static JButton getUpButton() {
		if (upButton == null) {
			upButton = new JButton();
			upButton.setHorizontalTextPosition(SwingConstants.LEFT);
			upButton.setIcon(new ArrowIcon(0, false));
			upButton.setPressedIcon(new ArrowIcon(0, true));
			upButton.setBorder(getCompoundBorder());
		}
		return upButton;
	}

	/**
	 * Resets the renderer to unsorted and not pressed, and installs the blank icon and the shared
	 * border.
	 */
	public void initialize() {
		isPressed = false;
		state = UNSORTED;
		setHorizontalTextPosition(SwingConstants.LEFT);
		setIcon(new BlankIcon());
		setBorder(getCompoundBorder());
	}

	public void setPressedColumn(boolean b) {
		isPressed = b;
	}

	/**
	 * @param newState (int)
	 */
	public void setSortState(int newState) {
		state = newState;
	}
}
