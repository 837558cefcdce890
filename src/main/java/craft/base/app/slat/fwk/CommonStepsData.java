/*
 * Builds the table of SLAT steps that this class hands to StepsData: 24 rows, one per step, each
 * with two slots of StepXmlData holding a title, a class name and a block list. Slot 0 is filled
 * in every row; slot 1 is filled in eight rows with a second class under the same title, most of
 * them in ipv6 packages, and stays null in the rest. The table is a static array shared by all
 * instances and refilled by every constructor call through initializeSteps().
 */
package craft.base.app.slat.fwk;

import craft.base.fwk.gui.CraftContainer;

/**
* In this class we define the details of the different 
* steps of the SLAT Plug-In:
*   - application class path, 
*   - step title, 
*   - list of blocks who should not be displayed.
*/
public class CommonStepsData extends StepsData {

    /** Link with the CraftContainer */
    private CraftContainer craftContainer = null;

    /** Link to the SlatContainer */
    private SlatContainer slatContainer = null;

    /** Details of the different steps */
    private static StepXmlData[][] slatSteps = new StepXmlData[24][2];

    /**
     * This method fill the matrice containing the details of the different steps:
     *    - application class path, 
     *    - step title, 
     *    - list of blocks who should not be displayed.
     */
    public static StepXmlData[][] initializeSteps() {

        // Steps 0 and 1 get empty block lists; every later row carries the single entry
        // SHELF_UNDEFINED.
        String[] blockList0 = new String[0];
        slatSteps[0][0] = new StepXmlData("0",
                    "NE Identification",
                    "craft.ome.ocp.app.slat.neIdent.Main",
                    blockList0);

        String[] blockList1 = new String[0];
        slatSteps[1][0] = new StepXmlData("0",
                    "NE Configuration",
                    "craft.ome.ocp.app.slat.neConfig.Main",
                    blockList1);
        // Both slots of row 1 are given the same blockList1 array and the same title; only the
        // class name differs.
        slatSteps[1][1] = new StepXmlData("0",
                "NE Configuration",
                "craft.ome.ocp.app.slat.ipv6.ipv6neConfig.Main",
                blockList1);

        // From here on each row gets its own new one-element array, all holding SHELF_UNDEFINED.
        String[] blockList2 = {"SHELF_UNDEFINED"};
        slatSteps[2][0] = new StepXmlData("0",
                "GNE Configuration",
                "" +
                        "craft.ome.ocp.app.slat.CommsConfig",
                        blockList2);
        // The second GNE Configuration class sits directly in the slat package rather than in a
        // sub-package, unlike most second slots.
        slatSteps[2][1] = new StepXmlData("0",
                "GNE Configuration",
                "craft.ome.ocp.app.slat.GneIpv6CommsConfig",
                blockList2);

        // Rows 3 and 4 name classes under craft.ome.app.slat instead of craft.ome.ocp.app.slat;
        // rows 10, 11 and 19 do the same in slot 0.
        String[] blockList3 = {"SHELF_UNDEFINED"};
        slatSteps[3][0] = new StepXmlData("0",
                    "Auto Equipping",
                    "craft.ome.app.slat.AutoEquipping",
                    blockList3);

        String[] blockList4 = {"SHELF_UNDEFINED"};
        slatSteps[4][0] = new StepXmlData("0",
                    "Lamp Test",
                    "craft.ome.app.slat.LampTest",
                    blockList4);

        String[] blockList5 = {"SHELF_UNDEFINED"};
        slatSteps[5][0] = new StepXmlData("0",
                "OSPF Router Provisioning",
                "craft.ome.ocp.app.slat.ospfRouter.Main",
                blockList5);
        // The second OSPF class is in an ospfv3Router package rather than under ipv6.
        slatSteps[5][1] = new StepXmlData("0",
                "OSPF Router Provisioning",
                "craft.ome.ocp.app.slat.ospfv3Router.Main",
                blockList5);
        
        String[] blockList6 = {"SHELF_UNDEFINED"};
        slatSteps[6][0] = new StepXmlData("0",
                "ILAN Provisioning",
                "craft.ome.ocp.app.slat.ilan.Main",
                blockList6);
        slatSteps[6][1] = new StepXmlData("0",
                "ILAN Provisioning",
                "craft.ome.ocp.app.slat.ipv6.ipv6ilan.Main",
                blockList6);

        String[] blockList7 = {"SHELF_UNDEFINED"};
        slatSteps[7][0] = new StepXmlData("0",
                "Shelf IP Provisioning",
                "craft.ome.ocp.app.slat.shelfIp.Main",
                blockList7);
        slatSteps[7][1] = new StepXmlData("0",
                "Shelf IP Provisioning",
                "craft.ome.ocp.app.slat.ipv6.shelfIp.Main",
                blockList7);
        
        // Row 8 has no second slot, so its slot 1 stays null, as in rows 0, 3, 4, 11 to 15 and 17
        // to 23.
        String[] blockList8 = {"SHELF_UNDEFINED"};
        slatSteps[8][0] = new StepXmlData("0",
                "IISIS Router Provisioning",
                "craft.ome.ocp.app.slat.iisisRouter.Main",
                blockList8);
        
        String[] blockList9 = {"SHELF_UNDEFINED"};
        slatSteps[9][0] = new StepXmlData("0",
                "COLAN Provisioning",
                "craft.ome.ocp.app.slat.colan.Main",
                blockList9);
        slatSteps[9][1] = new StepXmlData("0",
                "COLAN Provisioning",
                "craft.ome.ocp.app.slat.ipv6.ipv6colan.Main",
                blockList9);

        String[] blockList10 = {"SHELF_UNDEFINED"};
        slatSteps[10][0] = new StepXmlData("0",
                "ARP/ND Proxy Provisioning",
                "craft.ome.app.slat.ArpProv",
                blockList10);
        // Slot 0 of row 10 names a single class, while slot 1 names a Main class under an ipv6
        // package.
        slatSteps[10][1] = new StepXmlData("0",
                "ARP/ND Proxy Provisioning",
                "craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.Main",
                blockList10);

        String[] blockList11 = {"SHELF_UNDEFINED"};
        slatSteps[11][0] = new StepXmlData("0",
                    "NAT Provisioning",
                    "craft.ome.app.slat.NatProv",
                    blockList11);

        String[] blockList12 = {"SHELF_UNDEFINED"};
        slatSteps[12][0] = new StepXmlData("0",
                    "Dynamic NAT Provisioning",
                    "craft.ome.ocp.app.slat.dynamicnat.Main",
                    blockList12);

        String[] blockList13 = {"SHELF_UNDEFINED"};
        slatSteps[13][0] = new StepXmlData("0",
                    "Port Filtering Provisioning",
                    "craft.ome.ocp.app.slat.portFilter.Main",
                    blockList13);

        String[] blockList14 = {"SHELF_UNDEFINED"};
        slatSteps[14][0] = new StepXmlData("0",
                    "Reverse Port NAT Provisioning",
                    "craft.ome.ocp.app.slat.reversePort.Main",
                    blockList14);
        String[] blockList15 = {"SHELF_UNDEFINED"};
        slatSteps[15][0] = new StepXmlData("0",
		            "NDP Provisioning",
		            "craft.ome.ocp.app.slat.ndpProvisioning.Main",
                    blockList15);
        String[] blockList16 = {"SHELF_UNDEFINED"};
        slatSteps[16][0] = new StepXmlData("0",
		            "Static Routes Provisioning",
		            "craft.ome.ocp.app.slat.staticRoutes.Main",
                    blockList16);
        // Slot 1 of row 16 uses ipv6StaticRoutes, a sibling package rather than one under ipv6.
        slatSteps[16][1] = new StepXmlData("0",
                "Static Routes Provisioning",
                "craft.ome.ocp.app.slat.ipv6StaticRoutes.Main",
                blockList16);

        String[] blockList17 = {"SHELF_UNDEFINED"};
        slatSteps[17][0] = new StepXmlData("0",
		            "OSPF - Routes Distribution",
		            "craft.ome.ocp.app.slat.ospfDistribution.Main",
                    blockList17);
        String[] blockList18 = {"SHELF_UNDEFINED"};
        slatSteps[18][0] = new StepXmlData("0",
	            "IISIS - Routes Distribution",
	            "craft.ome.ocp.app.slat.iisisDistribution.Main",
                blockList18);
      

        String[] blockList19 = {"SHELF_UNDEFINED"};
        slatSteps[19][0] = new StepXmlData("0",
                "SNMP Provisioning",
                "craft.ome.app.slat.SnmpTrapDest",
                blockList19);

        String[] blockList20 = {"SHELF_UNDEFINED"};
        slatSteps[20][0] = new StepXmlData("0",
                "Security Provisioning",
                "craft.ome.ocp.app.slat.Security",
                blockList20);

        String[] blockList21 = {"SHELF_UNDEFINED"};
        slatSteps[21][0] = new StepXmlData("0",
                "SSH/TELNET and HTTP/HTTPS Server Provisioning",
                "craft.ome.ocp.app.slat.SSH.Main",
                blockList21);
        
        String[] blockList22 = {"SHELF_UNDEFINED"};
        slatSteps[22][0] = new StepXmlData("0",
                "Craft Provisioning",
                "craft.ome.ocp.app.slat.craftProvisioning.Main",
                blockList22);  
        
        String[] blockList23 = {"SHELF_UNDEFINED"};
        // Row 23 is the last index the 24-row array holds; adding a step needs a larger first
        // dimension, or the assignment throws ArrayIndexOutOfBoundsException.
        slatSteps[23][0] = new StepXmlData("0",
                "Craft OSPF/IISIS Provisioning",
                "craft.ome.ocp.app.slat.craftOspfIisisProvisioning.Main",
                blockList23);  
        
        // Returns the static array itself, so StepsData and every instance see the same table.
        return slatSteps;
    }

    /**
     * The unique constructor of this class preforms initializations
     * and filled various fields.
     * @param craftContainer the craftContainer
     * @param slatContainer the SlatContainer
     */
    public CommonStepsData(CraftContainer craftContainer,
            SlatContainer slatContainer) {

        // Being static, initializeSteps() can run inside the super(...) argument list before any
        // instance field is set; each new instance replaces the StepXmlData objects in the shared
        // table.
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
        // Returns the same fixed class name whatever steps the table holds.
        return "craft.ome.ocp.app.slat.StepCommonOmeOcp";
    }
}
