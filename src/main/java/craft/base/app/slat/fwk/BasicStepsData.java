package craft.base.app.slat.fwk;

import craft.base.fwk.gui.CraftContainer;

/**
* In this class we define the details of the different 
* steps of the SLAT Plug-In:
*   - application class path, 
*   - step title, 
*   - list of blocks who should not be displayed.
*/
public class BasicStepsData extends StepsData {

   /** Link with the CraftContainer */
   private CraftContainer craftContainer = null;

   /** Link to the SlatContainer */
   private SlatContainer slatContainer = null;

   /** Details of the different steps */
   private static StepXmlData[][] slatSteps = new StepXmlData[6][2];

  /**
   * This method fill the matrice containing the details of the different steps:
   *    - application class path, 
   *    - step title, 
   *    - list of blocks who should not be displayed.
   */
   public static StepXmlData[][] initializeSteps() {
      
      String[] blockList0 = new String[0];
      slatSteps[0][0] = new StepXmlData("0",
         "NE Identification",
         "craft.ome.ocp.app.slat.commissioningTool.neIdent.Main",
          blockList0);
      
      String[] blockList1 = new String[0];
      slatSteps[1][0] = new StepXmlData("0",
         "NE Configuration",
         "craft.ome.ocp.app.slat.commissioningTool.neConfig.Main",
         blockList1);
      
      
      // Steps after the first two list SHELF_UNDEFINED as a blocked value, so they are hidden in
      // that state, while the identification and configuration steps always show.
      String[] blockList2 = {"SHELF_UNDEFINED"};
      slatSteps[2][0] = new StepXmlData("0",
         "Proxy ARP GNE",
         "craft.ome.ocp.app.slat.commissioningTool.gneConfig.Main",
         blockList2);
      
      String[] blockList3 = {"SHELF_UNDEFINED"};
      slatSteps[3][0] = new StepXmlData("0",
         "COLAN Provisioning",
         "craft.ome.ocp.app.slat.commissioningTool.colan.Main",
         blockList3);
      
      String[] blockList4 = {"SHELF_UNDEFINED"};
      slatSteps[4][0] = new StepXmlData("0",
         "Security Provisioning",
         "craft.ome.ocp.app.slat.commissioningTool.Security",
         blockList4);
      
      String[] blockList5 = {"SHELF_UNDEFINED"};
      slatSteps[5][0] = new StepXmlData("0",
         "SNMP Provisioning",
         "craft.ome.ocp.app.slat.commissioningTool.SnmpTrapDest",
         blockList5);
     
      return slatSteps;
   }

   /**
   * The unique constructor of this class preforms initializations
   * and filled various fields.
   * @param craftContainer the craftContainer
   * @param slatContainer the SlatContainer
   */
  public BasicStepsData(CraftContainer craftContainer,
        SlatContainer slatContainer) {
      
      // The static table is rebuilt on each construction and shared by every instance, so all of
      // them end up referring to the same array.
      super(initializeSteps());
      this.craftContainer = craftContainer;
      this.slatContainer = slatContainer;
   }
   
  /** 
  * Gives the class name of the product specific features class.
  *
  * @return the class name of the product specific features.
  */
  public String getProductSpecificClassName() {
      // Returns the same class name as CommonStepsData.
      return "craft.ome.ocp.app.slat.StepCommonOmeOcp";
   }
}
