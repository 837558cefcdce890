package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Drawer for the NDproxy panel, adding the delete button and dialog.
 */
public class OverGenDraw extends GenDraw {

  /** '_ndProxyDlt_Button' button to initiate the delete of an NDproxy entity */
  protected JButton _ndproxyDlt_Button;
  
  /** delete option user choose for setup NDproxy sub-dialog */
  protected NdProxyDltDialog ndproxyDltDialog;

  /** The confirm completion button */
  JButton _confirmCompletionButton;

  
  /**
   * OverGenDraw constructor.
   * 
   * @param _instance CRAFT instance
   * @param slatContainer Slat container that needs be notified
   * @param processor the processor this class will govern
   */
  public OverGenDraw(final CraftContainer _instance, final SlatContainer slatContainer, Processor processor) {
    super(_instance, slatContainer, processor);
  }
  
  @Override
  public void assemble(final JPanel _mainPanel, final Container cont, final Color _InnerPane2Color, String coreShelfSlot) {
    super.assemble(_mainPanel, cont, _InnerPane2Color, coreShelfSlot);
    // Edit and delete buttons are enabled only once a row is selected; deselection events with an
    // empty selection are ignored here.
    ndProxy_elemList.setOnRowSelect(new ListSelectionListener() {
      public void valueChanged(final ListSelectionEvent e) {
        if (ndProxy_elemList.getSelected().size() > 0) {
          processTableSelection();
        }
      }
    });
  }

  /**
   * Refresh the buttons
   */
  @Override
  public void refreshButtons() {
    // Buttons are added in display order: add, edit, delete, confirm completion; the refresh at
    // the end reloads the table.
    _slatContainer.addButton(get__ndproxyEnt_Button());
    _slatContainer.addButton(get__ndproxyEd_Button());
    _slatContainer.addButton(get__ndproxyDlt_Button());
    _slatContainer.addButton(getConfirmCompletionButton());
    _slatContainer.addRefreshArea(_refreshButtonArea);
    _slatContainer.clearInfoArea();
    refreshButtonClicked();
  }

  /**
   * Method to retrieve the Ndproxydlt button used to initiate the delete of a NDproxy entry
   */
  public JButton get__ndproxyDlt_Button() {
    if (_ndproxyDlt_Button == null) {
      JButton tempButton = new JButton();
      tempButton.setText("Delete");
      tempButton.setName("_ndProxyDlt_Button");
      tempButton.setBounds(15, 180, 110, 20);
      tempButton.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent event) {
          ndProxyDlt_clicked();
        }
      });
      _ndproxyDlt_Button = tempButton;
    }
    return _ndproxyDlt_Button;
  }

  /** 
   * Distribute the dialog for NDproxy delete 
   */
  public NdProxyDltDialog get_NdProxyDltDialog() {
    return ndproxyDltDialog;
  }

  /**
   * The dialog is assembled before it is stored, so get_NdProxyDltDialog never returns an
   * unassembled dialog.
   */
  public void set_NdProxyDltDialog(NdProxyDltDialog dialog) {
    dialog.assembleDialog();
    ndproxyDltDialog = dialog;
  }

  /** 
   * Inidicated that the user has chosen to delete an NDproxy entity 
   */
  public void ndProxyDlt_clicked() {
    get_NdProxyDltDialog().getData();
    get_NdProxyDltDialog().setVisible(true);
  }

  /**
   * Process the NdProxy table selection items
   */
  public void processTableSelection() {
    _ndproxyDlt_Button.setEnabled(true); 
    _ndproxyDlt_Button.setToolTipText(null);
    
    _ndproxyEd_Button.setEnabled(true);
    _ndproxyEd_Button.setToolTipText(null);
  }

  /**
   * Do the standard post refresh actions
   */
  protected void edt_post_RefreshAction() {
      super.edt_post_RefreshAction();
  }
}
