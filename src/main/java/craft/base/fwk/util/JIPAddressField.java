/*
 * Provides an IP address entry field on top of JAddressField, with the validation and the
 * zero-address rule held in an IPFilterDocument. Every constructor chains to the three-argument
 * one, which passes IP_VALUE_CHANGED to the superclass, installs the filter document, sets the
 * zero-allowed flag and then applies the initial text. The accessors all read through the
 * inherited doc field, cast to IPFilterDocument. The main method builds a demo frame with three
 * fields, validity checkboxes kept current by document listeners, zero-allowed toggles, and a
 * plain text box plus button that copies its text into the first two fields.
 */
package craft.base.fwk.util;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * JIPAddressField presents and validates IP Address entry. The user may indicate whether or not
 * the address may be all zeros or not.
 * 
 */
public class JIPAddressField extends JAddressField implements DocumentListener {

    /**
     * Name handed to the superclass constructor by every instance, since all constructors end in
     * the three-argument one.
     */
    public static String IP_VALUE_CHANGED = "IP_VALUE_CHANGED";

    /**
     * Starts with null text and allows an all-zero address.
     */
    public JIPAddressField() {
        this(null, true);
    }
    
    public JIPAddressField(String text) {
        this(text, true);
    }

    
    /**
     * @param text
     * @param initialZeroAllowed
     */
    public JIPAddressField(String text, boolean initialZeroAllowed) {
        // Defaults to the v4 form of the filter document.
        this(true, text, initialZeroAllowed);
    }
    
    
    /**
     * @param v4
     * @param text
     * @param initialZeroAllowed
     */
    public JIPAddressField(boolean v4, String text, boolean initialZeroAllowed) {
        // The document is installed before the next two lines because both work through doc: the
        // cast needs doc to be an IPFilterDocument, and the initial text should pass through this
        // filter.
        super(IP_VALUE_CHANGED);
        setFieldFilterDocument(new IPFilterDocument(this, v4));
        ((IPFilterDocument) doc).setZeroAllowed(initialZeroAllowed);
        // Text may be null here when the no-argument constructor was used.
        setAddress(text);
    }
    
    
   /**
     * Retrieves the current IP address in String form.
     * @return the current address
     */
    public String getIPAddress() {
        // Same string as getAddress(); no separate copy is kept here.
        return getAddress();
    }
    
    /**
     * Retrieves whether or not the IP address is valid.
     * @return true if the address is valid
     */
    public boolean isIPAddressValid() {
        // Validity is decided by the filter document, not by this field, so it reflects the
        // document's current text.
        return doc.isAddressValid();
    }
    
    
    public boolean isZeroAllowed() {
        // Reads the flag from the document, so it matches whatever setZeroAllowed or the
        // constructor last stored there.
        return ((IPFilterDocument) doc).isZeroAllowed();
    }
    
    /**
     * Sets the IP address based on a the supplied string. If the string is
     * malformed, the address is still set and must be checked with isIPAddressValid().
     * @param text
     */
    public void setIPAddress(String text) {
        // Goes through setText, so the text lands in the filter document; per the method comment,
        // malformed text is kept and only flagged through isIPAddressValid().
        setText(text);
    }
    
    /**
     * Determines whether or not a zero address is allowed.
     * @param initialZeroAllowed
     */
    public void setZeroAllowed(boolean initialZeroAllowed) {
        ((IPFilterDocument) doc).setZeroAllowed(initialZeroAllowed);
    }

    /**
     * Run standalone test of this class.
     * @param args
     */
    public static void main(String[] args)  {
    
        // Applies the platform look and feel but swaps the text field UI for the basic one, so the
        // demo fields use BasicTextFieldUI.
        String lnfName = UIManager.getSystemLookAndFeelClassName();
        
        // Each of the four failures is only printed; the demo then goes on with whatever look and
        // feel is in effect.
        try  {
            UIManager.setLookAndFeel(lnfName);
            Object overrides[] = {
                "TextFieldUI", "javax.swing.plaf.basic.BasicTextFieldUI"
            };
            UIManager.getDefaults().putDefaults(overrides);
        } catch (ClassNotFoundException e1){ 
            e1.printStackTrace();
        } catch (InstantiationException e1){
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (UnsupportedLookAndFeelException e1) {
            e1.printStackTrace();
        }
        JFrame test = new JFrame("IP Address Tester");
        JIPAddressField ip1 = new JIPAddressField();
        JIPAddressField ip2 = new JIPAddressField("127.0.0.0");
        JIPAddressField ip3 = new JIPAddressField("203.0.113.1"); // Normal
        ip1.setEditable(false);
        ip2.setEditable(false);
        
        // Prints the given prefix and the released key's character, so typing in ip3 and in the
        // plain field can be compared on the console.
        class KL implements KeyListener {
            private String start = "";
            KL(String aStart) { start = aStart; }
            public void keyTyped(KeyEvent e) { }
            public void keyPressed(KeyEvent e) { }
            public void keyReleased(KeyEvent e) {
                System.out.println(start + e.getKeyChar());
            }
        }
        
        ip3.addKeyListener(new KL("IP: "));

        // Each box shows the field's validity at startup and is disabled so it acts only as an
        // indicator.
        JCheckBox c1 = new JCheckBox("", ip1.isIPAddressValid());
        c1.setEnabled(false);
        JCheckBox c2 = new JCheckBox("", ip2.isIPAddressValid());
        c2.setEnabled(false);
        JCheckBox c3 = new JCheckBox("", ip3.isIPAddressValid());
        c3.setEnabled(false);

        // Recomputes validity on each insert, remove or change event; the cast holds because these
        // fields' constructor installed an IPFilterDocument.
        class Validator implements DocumentListener {
            private JCheckBox check;
            Validator(JCheckBox cb) { check = cb; }
            public void changedUpdate(DocumentEvent e) { validate(e); }
            public void insertUpdate(DocumentEvent e) { validate(e); }
            public void removeUpdate(DocumentEvent e) { validate(e); }
            private void validate(DocumentEvent e) {
                check.setSelected(((IPFilterDocument) e.getDocument()).isAddressValid());
            }
        }

        ip1.getDocument().addDocumentListener(new Validator(c1));
        ip2.getDocument().addDocumentListener(new Validator(c2));
        ip3.getDocument().addDocumentListener(new Validator(c3));

        // Each box starts from the field's current zero-allowed flag; all three fields begin with
        // it on, as their constructors pass true.
        JCheckBox z1 = new JCheckBox("Zero", ip1.isZeroAllowed());
        JCheckBox z2 = new JCheckBox("Zero", ip2.isZeroAllowed());
        JCheckBox z3 = new JCheckBox("Zero", ip3.isZeroAllowed());

        // Copies the checkbox's selected state into the field's zero-allowed flag on each state
        // change of the box.
        class ZeroSet implements ChangeListener {
            private JIPAddressField field;
            ZeroSet(JIPAddressField aField) { field = aField; }
            public void stateChanged(ChangeEvent e) {
                field.setZeroAllowed(((JCheckBox) e.getSource()).isSelected());
            }
        }
        
        z1.addChangeListener(new ZeroSet(ip1));
        z2.addChangeListener(new ZeroSet(ip2));
        z3.addChangeListener(new ZeroSet(ip3));

        JTextField jtf = new JTextField();
        jtf.setEditable(true);
        jtf.setColumns(15);
        jtf.addKeyListener(new KL("Plain: "));

        // Build the UI
        Container contentPane = test.getContentPane();
        contentPane.setLayout(new GridBagLayout());
        GridBagConstraints gbc;

        // Rows run ip3, ip2, ip1 and then the string-set row; in each row column 0 holds the
        // label, column 1 the field, column 2 the validity box and column 3 the zero toggle.
        int row = 0;
        // Only this first label also gets weighty 1.0, and the labels take the spare width through
        // weightx 1.0.
        gbc = new GridBagConstraints(0,row,1,1,1.0,1.0,GridBagConstraints.EAST, GridBagConstraints.NONE,
                                        new Insets(0,0,4,2),0,0);
        contentPane.add(new JLabel("IP Display 3:"), gbc);

        gbc = new GridBagConstraints(1,row,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        new Insets(0,0,4,0),0,0);
        contentPane.add(ip3, gbc);

        gbc = new GridBagConstraints(2,row,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        new Insets(0,0,4,0),0,0);
        contentPane.add(c3, gbc);

        gbc = new GridBagConstraints(3,row,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        new Insets(0,6,4,0),0,0);
        contentPane.add(z3, gbc);

        row++;
        gbc = new GridBagConstraints(0,row,1,1,1.0,0.0,GridBagConstraints.EAST, GridBagConstraints.NONE,
                                        new Insets(0,0,4,2),0,0);
        contentPane.add(new JLabel("IP Display 2:"), gbc);

        gbc = new GridBagConstraints(1,row,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        new Insets(0,0,4,0),0,0);
        contentPane.add(ip2, gbc);

        gbc = new GridBagConstraints(2,row,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        new Insets(0,0,4,0),0,0);
        contentPane.add(c2, gbc);

        gbc = new GridBagConstraints(3,row,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        new Insets(0,6,4,0),0,0);
        contentPane.add(z2, gbc);

        row++;
        gbc = new GridBagConstraints(0,row,1,1,1.0,0.0,GridBagConstraints.EAST, GridBagConstraints.NONE,
                                        new Insets(0,0,4,2),0,0);
        contentPane.add(new JLabel("IP Editor 1:"), gbc);

        gbc = new GridBagConstraints(1,row,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        new Insets(0,0,4,0),0,0);
        contentPane.add(ip1, gbc);

        gbc = new GridBagConstraints(2,row,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        new Insets(0,0,4,0),0,0);
        contentPane.add(c1, gbc);

        gbc = new GridBagConstraints(3,row,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        new Insets(0,6,4,0),0,0);
        contentPane.add(z1, gbc);

        row++;
        gbc = new GridBagConstraints(0,row,1,1,1.0,0.0,GridBagConstraints.EAST, GridBagConstraints.NONE,
                                        new Insets(0,0,4,2),0,0);
        contentPane.add(new JLabel("String Set:"), gbc);

        gbc = new GridBagConstraints(1,row,1,1,0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        new Insets(0,0,4,0),0,0);
        contentPane.add(jtf, gbc);

        // The button spans columns 2 and 3 and takes the spare height of the last row.
        gbc = new GridBagConstraints(2,row,2,1,0.0,1.0,GridBagConstraints.CENTER,  GridBagConstraints.NONE,
                                        new Insets(0,0,4,2),0,0);
        final JButton setIP = new JButton("Set Displays");
        contentPane.add(setIP, gbc);
        // Reads the plain field and pushes the same text into ip1 and ip2, whose Validator
        // listeners then update c1 and c2.
        setIP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String text = jtf.getText();
                System.out.println("Set: " + text);
                ip1.setIPAddress(text);
                ip2.setIPAddress(text);
            }
        });

        // Closing the frame disposes it rather than exiting the JVM.
        test.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        test.pack();
        ip3.requestFocus();
        test.setVisible(true);

    }

}
