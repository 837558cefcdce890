/*
 * Builds a bordered panel of ten check boxes, each created lazily by its own getter and cached in
 * a field, so initialize and getCheckBoxGroup get the same instances. The constructor calls
 * initialize, which places the boxes in rows 0 through 9 of one GridBagLayout column.
 * getCheckBoxGroup returns them in that same row order. A RuntimeException while creating a box or
 * building the layout is printed and swallowed rather than rethrown, and a later getter call
 * retries any box whose field is still null.
 */
package craft.base.fwk.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Panel of check boxes for choosing alarm information criteria,
 * laid out in a single column.
 */
public class AlarmInfoCriteriaWidget extends JPanel {
	/**
	 * Unique serial ID for this class
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Each box field stays null until its getter first runs, and after that it holds the same
	 * instance, since no code reassigns a non-null field.
	 */
	private JCheckBox disabledCheckBox = null;
	private JCheckBox cardTypeCheckBox = null;
	private JCheckBox waveLengthCheckBox = null;
	private JCheckBox fICCheckBox = null;
	private JCheckBox subnetNameCheckBox = null;
	private JCheckBox physicalShelfIdCheckBox = null;
	private JCheckBox bayNumberCheckBox = null;
	private JCheckBox labelCheckBox = null;
	private JCheckBox cLFICheckBox = null;
	private JCheckBox nameCheckBox = null;
	/**
	 * Preferred size shared by every box, 181 by 16 pixels. With ten rows, a 5-pixel gap above
	 * each and 5 pixels below the last, the column's preferred height is 10 × 16 + 10 × 5 + 5 =
	 * 215 pixels inside the border.
	 */
	private int cb_Width = 181;
	private int cb_Height = 16;

	/**
	 * Replaced by a new list on every getCheckBoxGroup call, so callers each get their own list of
	 * the shared boxes.
	 */
	private List<JCheckBox> checkBoxGrp;

	/**
	 * Default constructor
	 * 
	 */
		
	public AlarmInfoCriteriaWidget() {
		super();
		// Because initialize runs inside the constructor, every box exists once construction
		// returns unless creating it threw.
		initialize();
	}
	
	/**
	 * This method initializes jCheckBox
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getSubnetNameCheckBox(){
		// Created only on the first call; later calls return the cached box. It sits in layout row
		// 4 and at index 4 of getCheckBoxGroup.
		if(subnetNameCheckBox == null){
			try {
				subnetNameCheckBox = new JCheckBox();
				subnetNameCheckBox.setName("SubnetNameCheckBox");
				subnetNameCheckBox.setText("Subnet Name");
				subnetNameCheckBox.setPreferredSize(new Dimension(cb_Width, cb_Height));

			} catch(java.lang.RuntimeException exception){
				// If a setter throws after the assignment above, the field keeps the partly
				// configured box, and later calls return it without retrying the setup.
				handleException(exception);
			}
		}
		return subnetNameCheckBox;
	}

	/**
	 * This method initializes jCheckBox
	 * 	
	 * @return javax.swing.JCheckBox	
	 * 
	 */
	public JCheckBox getBayNumberCheckBox(){
		// Lazily created like the others; it sits in layout row 6 and at index 6 of the group
		// list.
		if(bayNumberCheckBox == null){
			try {
				bayNumberCheckBox = new JCheckBox();
				bayNumberCheckBox.setName("BayNumberCheckBox");
				bayNumberCheckBox.setText("Bay Number");
				bayNumberCheckBox.setPreferredSize(new Dimension(cb_Width, cb_Height));

			} catch(java.lang.RuntimeException exception){
				handleException(exception);
			}
		}
		return bayNumberCheckBox;
	}

	/**
	 * This method initializes jCheckBox
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getLabelCheckBox(){
		// Lazily created; it sits in layout row 7 and at index 7 of the group list.
		if(labelCheckBox == null){
			try {
				labelCheckBox = new JCheckBox();
				labelCheckBox.setName("LabelCheckBox");
				labelCheckBox.setText("Label");
				labelCheckBox.setPreferredSize(new Dimension(cb_Width, cb_Height));

			} catch(java.lang.RuntimeException exception){
				handleException(exception);
			}
		}
		return labelCheckBox;
	}

	/**
	 * This method initializes jCheckBox
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getCLFICheckBox(){
		// Lazily created; it sits in layout row 8 and at index 8 of the group list.
		if(cLFICheckBox == null){
			try {
				cLFICheckBox = new JCheckBox();
				cLFICheckBox.setName("CLFICheckBox");
				cLFICheckBox.setText("CLFI");
				cLFICheckBox.setPreferredSize(new Dimension(cb_Width, cb_Height));

			} catch(java.lang.RuntimeException exception){
				handleException(exception);
			}
		}
		return cLFICheckBox;
	}

	/**
	 * This method initializes jCheckBox
	 * 	
	 * @return javax.swing.JCheckBox	
	 * 
	 */
	public JCheckBox getNameCheckBox(){
		// Lazily created; it sits in the last layout row, 9, and at the last index of the group
		// list. That row alone carries a bottom inset.
		if(nameCheckBox == null){
			try {
				nameCheckBox = new JCheckBox();
				nameCheckBox.setName("NameCheckBox");
				nameCheckBox.setText("Name");
				nameCheckBox.setPreferredSize(new Dimension(cb_Width, cb_Height));

			} catch(java.lang.RuntimeException exception){
				handleException(exception);
			}
		}
		return nameCheckBox;
	}

	/**
	 * This method initializes jCheckBox
	 * 	
	 * @return javax.swing.JCheckBox	
	 * 
	 */
	public JCheckBox getPhysicalShelfIdCheckBox(){
		// Lazily created; it sits in layout row 5 and at index 5 of the group list.
		if(physicalShelfIdCheckBox == null){
			try {
				physicalShelfIdCheckBox = new JCheckBox();
				physicalShelfIdCheckBox.setName("PhysicalShelfIdCheckBox");
				physicalShelfIdCheckBox.setText("Physical Shelf ID");
				physicalShelfIdCheckBox.setPreferredSize(new Dimension(cb_Width, cb_Height));

			} catch(java.lang.RuntimeException exception){
				handleException(exception);
			}
		}
		return physicalShelfIdCheckBox;
	}

	/**
	 * This method initializes jCheckBox
	 * 	
	 * @return javax.swing.JCheckBox	
	 * 
	 */
	public JCheckBox getFICCheckBox() {
		// Lazily created; it sits in layout row 3 and at index 3 of the group list.
		if(fICCheckBox == null){
			try {
				fICCheckBox = new JCheckBox();
				fICCheckBox.setName("FICCheckBox");
				fICCheckBox.setText("Frame Identification Code");
				fICCheckBox.setPreferredSize(new Dimension(cb_Width, cb_Height));

			} catch(java.lang.RuntimeException exception){
				handleException(exception);
			}
		}
		return fICCheckBox;
	}

	/**
	 * This method initializes jCheckBox
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getDisabledCheckBox(){
		// First box in both layout and list, at row 0 and index 0. Its component name is
		// "DSBLCheckBox", which does not follow the field-name pattern of the other boxes.
		if(disabledCheckBox == null){
			try {
				disabledCheckBox = new JCheckBox();
				disabledCheckBox.setName("DSBLCheckBox");
				disabledCheckBox.setText("Disabled");
				disabledCheckBox.setPreferredSize(new Dimension(cb_Width, cb_Height));

			} catch(java.lang.RuntimeException exception){
				handleException(exception);
			}
		}
		return disabledCheckBox;
	}

	/**
	 * This method initializes jCheckBox
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getWaveLengthCheckBox(){
		// Lazily created; it sits in layout row 2 and at index 2 of the group list.
		if(waveLengthCheckBox == null){
			try {
				waveLengthCheckBox = new JCheckBox();
				waveLengthCheckBox.setName("WaveLengthCheckBox");
				waveLengthCheckBox.setText("Wavelength");
				waveLengthCheckBox.setPreferredSize(new Dimension(cb_Width, cb_Height));

			} catch(java.lang.RuntimeException exception){
				handleException(exception);
			}
		}
		return waveLengthCheckBox;
	}

	/**
	 * This method initializes jCheckBox
	 * 	
	 * @return javax.swing.JCheckBox	
	 * 
	 */
	public JCheckBox getCardTypeCheckBox() {
		// Lazily created; it sits in layout row 1 and at index 1 of the group list.
		if(cardTypeCheckBox == null){
			try {
				cardTypeCheckBox = new JCheckBox();
				cardTypeCheckBox.setName("CardTypeCheckBox");
				cardTypeCheckBox.setText("Card Type");
				cardTypeCheckBox.setPreferredSize(new Dimension(cb_Width, cb_Height));

			} catch(java.lang.RuntimeException exception){
				handleException(exception);
			}
		}
		return cardTypeCheckBox;
	}

	/**
	 * handleException - Handle the exception by printing its stack trace.
	 * @param exception - Exception that occurred
	 */
	private void handleException(RuntimeException exception) {
		// Writes the trace to standard error, and the calling code then carries on as if nothing
		// failed.
		exception.printStackTrace();
	}

	/**
	 * initialize - Initialize the viewer and lay out the check boxes
	 */
	private void initialize () {
		// Every constraint uses gridx 0 and anchor WEST, so the boxes form one left-aligned
		// column. Only gridy and the last row's bottom inset differ from box to box.
		try {
			this.setName("AlarmInfoCriteriaWidget");
			this.setBorder(new EtchedBorder());
			this.setLayout(new GridBagLayout());
			GridBagConstraints constraintsDisabledCheckBox = new GridBagConstraints();
			constraintsDisabledCheckBox.gridx = 0;
			constraintsDisabledCheckBox.gridy = 0;
			constraintsDisabledCheckBox.anchor = GridBagConstraints.WEST;
			// Insets are top, left, bottom, right, so 5,0,0,0 leaves a 5-pixel gap above the box
			// and none beside or below it.
			constraintsDisabledCheckBox.insets = new Insets(5,0,0,0);
			// The getter creates the box here on its first use.
			this.add(getDisabledCheckBox(), constraintsDisabledCheckBox);

			GridBagConstraints constraintsCardTypeCheckBox = new GridBagConstraints();
			constraintsCardTypeCheckBox.gridx = 0;
			constraintsCardTypeCheckBox.gridy = 1;
			constraintsCardTypeCheckBox.anchor = GridBagConstraints.WEST;
			constraintsCardTypeCheckBox.insets = new Insets(5,0,0,0);
			this.add(getCardTypeCheckBox(), constraintsCardTypeCheckBox);

			GridBagConstraints constraintsWaveLengthCheckBox = new GridBagConstraints();
			constraintsWaveLengthCheckBox.gridx = 0;
			constraintsWaveLengthCheckBox.gridy = 2;
			constraintsWaveLengthCheckBox.anchor = GridBagConstraints.WEST;
			constraintsWaveLengthCheckBox.insets = new Insets(5,0,0,0);
			this.add(getWaveLengthCheckBox(), constraintsWaveLengthCheckBox);

			GridBagConstraints constraintsFICCheckBox = new GridBagConstraints();
			constraintsFICCheckBox.gridx = 0;
			constraintsFICCheckBox.gridy = 3;
			constraintsFICCheckBox.anchor = GridBagConstraints.WEST;
			constraintsFICCheckBox.insets = new Insets(5,0,0,0);
			this.add(getFICCheckBox(), constraintsFICCheckBox);

			GridBagConstraints constraintsSubnetNameCheckBox = new GridBagConstraints();
			constraintsSubnetNameCheckBox.gridx = 0;
			constraintsSubnetNameCheckBox.gridy = 4;
			constraintsSubnetNameCheckBox.anchor = GridBagConstraints.WEST;
			constraintsSubnetNameCheckBox.insets = new Insets(5,0,0,0);
			this.add(getSubnetNameCheckBox(), constraintsSubnetNameCheckBox);

			GridBagConstraints constraintsPhysicalShelfIdCheckBox = new GridBagConstraints();
			constraintsPhysicalShelfIdCheckBox.gridx = 0;
			constraintsPhysicalShelfIdCheckBox.gridy = 5;
			constraintsPhysicalShelfIdCheckBox.anchor = GridBagConstraints.WEST;
			constraintsPhysicalShelfIdCheckBox.insets = new Insets(5,0,0,0);
			this.add(getPhysicalShelfIdCheckBox(), constraintsPhysicalShelfIdCheckBox);

			GridBagConstraints constraintsBayNumberCheckBox = new GridBagConstraints();
			constraintsBayNumberCheckBox.gridx = 0;
			constraintsBayNumberCheckBox.gridy = 6;
			constraintsBayNumberCheckBox.anchor = GridBagConstraints.WEST;
			constraintsBayNumberCheckBox.insets = new Insets(5,0,0,0);
			this.add(getBayNumberCheckBox(), constraintsBayNumberCheckBox);

			GridBagConstraints constraintsLabelCheckBox = new GridBagConstraints();
			constraintsLabelCheckBox.gridx = 0;
			constraintsLabelCheckBox.gridy = 7;
			constraintsLabelCheckBox.anchor = GridBagConstraints.WEST;
			constraintsLabelCheckBox.insets = new Insets(5,0,0,0);
			this.add(getLabelCheckBox(), constraintsLabelCheckBox);

			GridBagConstraints constraintsCLFICheckBox = new GridBagConstraints();
			constraintsCLFICheckBox.gridx = 0;
			constraintsCLFICheckBox.gridy = 8;
			constraintsCLFICheckBox.anchor = GridBagConstraints.WEST;
			constraintsCLFICheckBox.insets = new Insets(5,0,0,0);
			this.add(getCLFICheckBox(), constraintsCLFICheckBox);

			GridBagConstraints constraintsNameCheckBox = new GridBagConstraints();
			constraintsNameCheckBox.gridx = 0;
			constraintsNameCheckBox.gridy = 9;
			constraintsNameCheckBox.anchor = GridBagConstraints.WEST;
			// Only this last row adds a 5-pixel bottom inset, which pads the column against the
			// lower border.
			constraintsNameCheckBox.insets = new Insets(5,0,5,0);
			this.add(getNameCheckBox(), constraintsNameCheckBox);

		} catch (java.lang.RuntimeException exception) {

			// A failure partway through leaves the boxes added so far on the panel and the
			// remaining rows empty.
			handleException(exception);

		}
	}

	// Return the check boxes as a list, in display order.
	public List<JCheckBox> getCheckBoxGroup() {
		// Calling the getters rather than reading the fields creates any box that is still
		// missing. The list always has ten entries, in the same order as the layout rows.
		checkBoxGrp = new ArrayList<JCheckBox>();
		checkBoxGrp.add(getDisabledCheckBox());
		checkBoxGrp.add(getCardTypeCheckBox());
		checkBoxGrp.add(getWaveLengthCheckBox());
		checkBoxGrp.add(getFICCheckBox());
		checkBoxGrp.add(getSubnetNameCheckBox());
		checkBoxGrp.add(getPhysicalShelfIdCheckBox());
		checkBoxGrp.add(getBayNumberCheckBox());
		checkBoxGrp.add(getLabelCheckBox());
		checkBoxGrp.add(getCLFICheckBox());
		checkBoxGrp.add(getNameCheckBox());
		return checkBoxGrp;
	}

}
