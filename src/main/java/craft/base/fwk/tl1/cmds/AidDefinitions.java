/*
 * Builds the aid templates and named aid groups that command definitions stage. Each aid is a type
 * string followed by an ordered list of components, and each component accepts numeric ranges or
 * fixed words. Private helpers create the pieces: ids and enums make range arrays, and shelf,
 * slot, port and all wrap them in named components. The aid and group helpers call the Aid and
 * AidGroup constructors. The facility, circuitPack and pluggable helpers stack a shelf, a slot and
 * an optional port, so most public getters differ only in names, descriptions and slot and port
 * limits.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidComponent;
import craft.base.fwk.tl1.AidComponentRange;
import craft.base.fwk.tl1.AidGroup;

/**
 * Static factories for the aid templates and aid groups the command classes stage. An aid is
 * its type followed by its components, e.g. type SHELF with one SHELF component gives "SHELF-1",
 * and SHELF with components SHELF and ALL gives "SHELF-1-ALL". A leading SHELF component is shown
 * by AidWidget as the current shelf only.
 * Every call builds new objects, because AidGroup.SetAid lets a dialog narrow one command's group
 * without touching the group of another command.
 */
public class AidDefinitions {

    /**
     * Upper bound of every shelf component built by shelf(), so shelf numbers run from 1 to 254.
     */
    private static final int MAX_SHELF = 254;
    /**
     * Default slot limit for slot-based templates. SLOTWithSMs and SM_Slots extend it by 8 to give
     * 40 slots, while small-shelf templates pass 2 or 7 directly.
     */
    private static final int MAX_SLOT = 32;

    /*******************************************************************************
     * Builders
     */
    private static AidComponentRange[] ids(int min, int max) {
        // A single range from min to max, so ids(1, 16) lets the component take 1 through 16. The
        // third argument is 1 in every range this class builds.
        return new AidComponentRange[] { new AidComponentRange(min, max, 1) };
    }

    private static AidComponentRange[] enums(String... values) {
        // One single-word range per value, kept in the given order, so enums("X", "A") yields two
        // ranges. With no values the array is empty.
        AidComponentRange[] ranges = new AidComponentRange[values.length];
        for (int i = 0; i < values.length; i++) {
            ranges[i] = new AidComponentRange(values[i]);
        }
        return ranges;
    }

    private static AidComponent shelf() {
        // Every aid in this class except ALL, FacALL and uid begins with this component.
        return new AidComponent("SHELF", ids(1, MAX_SHELF));
    }

    private static AidComponent slot(int max) {
        // Slot numbers 1 to max. Callers pass MAX_SLOT, MAX_SLOT + 8, 7 or 2.
        return new AidComponent("SLOT", ids(1, max));
    }

    private static AidComponent port(int max) {
        // Port numbers 1 to max, e.g. port(2) allows only ports 1 and 2.
        return new AidComponent("PORT", ids(1, max));
    }

    private static AidComponent all() {
        // A component whose only accepted value is the word ALL. It is the last component of the
        // aids that address every entry under a shelf, slot or DSM.
        return new AidComponent("ALL", enums("ALL"));
    }

    private static Aid aid(String name, String type, String description, AidComponent... components) {
        // Every aid built here passes true as the fourth constructor argument. The varargs take
        // zero or more components in address order.
        return new Aid(name, type, description, true, components);
    }

    private static AidGroup group(String name, String description, Aid... aids) {
        // Every group built here passes true as the first argument and takes its aids in the order
        // given.
        return new AidGroup(true, name, description, aids);
    }

    /** A facility on a slot and port, e.g. "OC192-1-3-1". */
    private static Aid facility(String name, String type, String description, int maxSlot, int maxPort) {
        // Three components in the order shelf, slot, port. For example, maxSlot 7 and maxPort 2
        // accept 1-1-1 up to 254-7-2 after the type.
        return aid(name, type, description, shelf(), slot(maxSlot), port(maxPort));
    }

    /** A circuit pack in a slot, e.g. "SP-1-15". */
    private static Aid circuitPack(String name, String type, String description, int maxSlot) {
        // Shelf then slot, with no port component.
        return aid(name, type, description, shelf(), slot(maxSlot));
    }

    /** A pluggable in a port of a circuit pack, e.g. "PLUG-1-3-2". */
    private static Aid pluggable(String name, String description, int maxSlot, int maxPort) {
        // Fixes the type to PLUG, so pluggable templates differ only in name, description and
        // limits.
        return facility(name, "PLUG", description, maxSlot, maxPort);
    }

    /*******************************************************************************
     * Aids: shelf and whole-element objects
     */
    public static Aid get_ALL_Aid() {
        // Has no components, so the aid is its type alone. FacALL below differs from it only by
        // name.
        return aid("ALL", "ALL", "ALL objects");
    }

    public static Aid get_FacALL_Aid() {
        return aid("FacALL", "ALL", "ALL objects");
    }

    public static Aid get_SHELF_Aid() {
        // This getter and the next three build the same single-shelf template and differ only in
        // the aid name.
        return aid("SHELF", "SHELF", "SHELF", shelf());
    }

    public static Aid get_ipcommsaid_SHELF_Aid() {
        return aid("ipcommsaid.SHELF", "SHELF", "SHELF", shelf());
    }

    public static Aid get_localSHELF_Aid() {
        return aid("localSHELF", "SHELF", "SHELF", shelf());
    }

    public static Aid get_CommsSHELF_Aid() {
        return aid("CommsSHELF", "SHELF", "SHELF", shelf());
    }

    public static Aid get_SHELFALL_Aid() {
        // Shelf followed by the ALL word, e.g. SHELF-1-ALL. shelfAllAid below builds the same
        // template under another name.
        return aid("SHELFALL", "SHELF", "All components on a shelf", shelf(), all());
    }

    public static Aid get_shelfAllAid_Aid() {
        return aid("shelfAllAid", "SHELF", "All components on a shelf", shelf(), all());
    }

    /** The user id has no components: it is typed in and sent quoted. */
    public static Aid get_uid_Aid() {
        return aid("uid", "UID", "User Identification");
    }

    /*******************************************************************************
     * Aids: comms entries numbered per shelf, each with its ALL form
     */
    public static Aid get_GRE_Aid() {
        // Tunnel numbers 1 to 16 per shelf. GRE_1 below narrows the same component to the single
        // value 1.
        return aid("GRE", "GRE", "GRE Tunnel", shelf(), new AidComponent("GRE", ids(1, 16)));
    }

    public static Aid get_GRE_1_Aid() {
        return aid("GRE_1", "GRE", "GRE Tunnel", shelf(), new AidComponent("GRE", ids(1, 1)));
    }

    public static Aid get_SNMPDest_Aid() {
        // Destinations are numbered 1 to 10 under the component name DEST, which differs from the
        // type SNMPDEST.
        return aid("SNMPDest", "SNMPDEST", "SNMP TRAP Destination", shelf(), new AidComponent("DEST", ids(1, 10)));
    }

    public static Aid get_commsIPADDR_Aid() {
        // Entries 1 to 32 per shelf. The ALL form that follows keeps the same type and replaces
        // this component with all().
        return aid("commsIPADDR", "IPADDR", "Comms IPADDRESS entry", shelf(), new AidComponent("IPADDR", ids(1, 32)));
    }

    public static Aid get_commsIPADDRALL_Aid() {
        return aid("commsIPADDRALL", "IPADDR", "ALL IPADDRESSes", shelf(), all());
    }

    public static Aid get_commsNDPROXY_Aid() {
        return aid("commsNDPROXY", "NDPROXY", "Comms NDPROXY IPv6 ADDRESS entry", shelf(), new AidComponent("NDPROXY", ids(1, 32)));
    }

    public static Aid get_commsNDPROXYALL_Aid() {
        return aid("commsNDPROXYALL", "NDPROXY", "ALL NDPROXY IPv6 ADDRESSes", shelf(), all());
    }

    public static Aid get_commsOSPFV3_Aid() {
        return aid("commsOSPFV3", "OSPFV3", "OSPFV3 Circuit entry", shelf(), new AidComponent("OSPFV3", ids(1, 32)));
    }

    public static Aid get_commsOSPFV3ALL_Aid() {
        return aid("commsOSPFV3ALL", "OSPFV3", "ALL OSPFV3 Circuits", shelf(), all());
    }

    public static Aid get_commsStaticRT_Aid() {
        // Static routes allow 1 to 64, wider than the 32 of the other numbered comms entries.
        return aid("commsStaticRT", "STATICRT", "Comms static route entry", shelf(), new AidComponent("STATICRT", ids(1, 64)));
    }

    public static Aid get_commsStaticRTALL_Aid() {
        return aid("commsStaticRTALL", "STATICRT", "ALL static routes", shelf(), all());
    }

    public static Aid get_ip_cpCONTROL_Aid() {
        // The type is CONTROL but the component is named GROUP, numbered 1 to 8. CONTROL_OSPF
        // below wraps this same getter in a group.
        return aid("ip.cpCONTROL", "CONTROL", "Control Plane Group", shelf(), new AidComponent("GROUP", ids(1, 8)));
    }

    /*******************************************************************************
     * Aids: SONET facilities on 2-slot and 7-slot shelves
     */
    public static Aid get_OC192_2_Aid() {
        // Each SONET facility comes in a 2-slot and a 7-slot form that differ only in slot limit.
        // The port limit falls as the rate rises: 16 for OC3, 8 for OC12, 4 for OC48 and 2 for
        // OC192.
        return facility("OC192", "OC192", "OC192 Facility (2-Slot)", 2, 2);
    }

    public static Aid get_OC192_7_Aid() {
        return facility("OC192", "OC192", "OC192 Facility (7-Slot)", 7, 2);
    }

    public static Aid get_SMUXOC3_2_Aid() {
        // The name is SMUXOC3.2 but the type is OC3, and the type heads the address.
        return facility("SMUXOC3.2", "OC3", "SMUX OC3 Facility (2-Slot)", 2, 16);
    }

    public static Aid get_SMUXOC3_7_Aid() {
        return facility("SMUXOC3.7", "OC3", "SMUX OC3 Facility (7-Slot)", 7, 16);
    }

    public static Aid get_SMUXOC12_2_Aid() {
        return facility("SMUXOC12.2", "OC12", "SMUX OC12 Facility (2-Slot)", 2, 8);
    }

    public static Aid get_SMUXOC12_7_Aid() {
        return facility("SMUXOC12.7", "OC12", "SMUX OC12 Facility (7-Slot)", 7, 8);
    }

    public static Aid get_SMUXOC48_2_Aid() {
        return facility("SMUXOC48.2", "OC48", "SMUX OC48 Facility (2-Slot)", 2, 4);
    }

    public static Aid get_SMUXOC48_7_Aid() {
        return facility("SMUXOC48.7", "OC48", "SMUX OC48 Facility (7-Slot)", 7, 4);
    }

    public static Aid get_SMUXOC192_2_Aid() {
        return facility("SMUXOC192.2", "OC192", "SMUX OC192 Facility (2-Slot)", 2, 2);
    }

    public static Aid get_SMUXOC192_7_Aid() {
        return facility("SMUXOC192.7", "OC192", "SMUX OC192 Facility (7-Slot)", 7, 2);
    }

    /*******************************************************************************
     * Groups: LAN ports and comms circuits
     */
    public static AidGroup get_LANPORTS_AidGroup() {
        // Six templates in one group. COLAN and ILAN ports take words instead of numbers, X and A
        // or IN and OUT, and the SP variants allow only one word each. ILAN.T alone uses numbered
        // ports 1 to 4.
        return group("LANPORTS", "LAN Ports",
            aid("COLAN", "COLAN", "COLAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)", shelf(), new AidComponent("PORT", enums("X", "A"))),
            aid("COLAN.SP", "COLAN", "COLAN (6500 2-Slot SPOTNFMOTR/SPAP)", shelf(), new AidComponent("PORT", enums("X"))),
            aid("COLAN.T", "COLAN", "COLAN (6500-T12/T24)", shelf(), new AidComponent("PORT", enums("X", "A"))),
            aid("ILAN", "ILAN", "ILAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)", shelf(), new AidComponent("PORT", enums("IN", "OUT"))),
            aid("ILAN.SP", "ILAN", "ILAN (6500 2-Slot SPOTNFMOTR/SPAP/7 PKT-OPT)", shelf(), new AidComponent("PORT", enums("OUT"))),
            aid("ILAN.T", "ILAN", "ILAN (6500-T12/T24)", shelf(), port(4)));
    }

    public static AidGroup get_ip_LAN_AidGroup() {
        // All six templates share the same components, shelf then port 1 or 2, and differ only in
        // name and description.
        return group("ip.LAN", "CRAFT LAN",
            aid("LAN", "LAN", "CRAFT LAN (6500 32-Slot)", shelf(), port(2)),
            aid("LAN.14", "LAN", "CRAFT LAN (6500 14-Slot)", shelf(), port(2)),
            aid("LAN.7", "LAN", "CRAFT LAN (6500 7-Slot)", shelf(), port(2)),
            aid("LAN.7P", "LAN", "CRAFT LAN (6500 7 PKT-OPT)", shelf(), port(2)),
            aid("LAN.2", "LAN", "CRAFT LAN (6500 2-Slot)", shelf(), port(2)),
            aid("LAN.T", "LAN", "CRAFT LAN (6500-T12/T24)", shelf(), port(2)));
    }

    /** In-band comms run over the overhead of the optical facilities. */
    public static AidGroup get_IBC_AidGroup() {
        // IBC and IBC_OSPF both take their aids from ocnAids(), each call building its own array,
        // and the two groups differ only in name.
        return group("IBC", "In-band comms facility", ocnAids());
    }

    public static AidGroup get_IBC_OSPF_AidGroup() {
        return group("IBC_OSPF", "In-band comms facility", ocnAids());
    }

    public static AidGroup get_Circuit_AIDs_AidGroup() {
        // COLAN, ILAN and LAN reuse the component values of the LAN port groups above, e.g. COLAN
        // ports X and A, but with short descriptions.
        return group("Circuit_AIDs", "Comms circuit",
            aid("COLAN", "COLAN", "COLAN", shelf(), new AidComponent("PORT", enums("X", "A"))),
            aid("ILAN", "ILAN", "ILAN", shelf(), new AidComponent("PORT", enums("IN", "OUT"))),
            aid("LAN", "LAN", "CRAFT LAN", shelf(), port(2)));
    }

    public static AidGroup get_CONTROL_OSPF_AidGroup() {
        // Reuses get_ip_cpCONTROL_Aid, so the group's single aid keeps the name ip.cpCONTROL.
        return group("CONTROL_OSPF", "Control Plane Group", get_ip_cpCONTROL_Aid());
    }

    /*******************************************************************************
     * Groups: optical facilities and OTN termination points
     */
    private static Aid[] ocnAids() {
        // OC3 to OC192 carry the same port limits as in get_OCn_AidGroup. Where that group has
        // OC768, this array has OTM2 with 4 ports.
        return new Aid[] {
            facility("OC3", "OC3", "OC3 Facility", MAX_SLOT, 16),
            facility("OC12", "OC12", "OC12 Facility", MAX_SLOT, 8),
            facility("OC48", "OC48", "OC48 Facility", MAX_SLOT, 4),
            facility("OC192", "OC192", "OC192 Facility", MAX_SLOT, 2),
            facility("OTM2", "OTM2", "OTM2 Facility", MAX_SLOT, 4) };
    }

    public static AidGroup get_OCn_AidGroup() {
        // OC768 allows only port 1.
        return group("OCn", "OCn Facility",
            facility("OC3", "OC3", "OC3 Facility", MAX_SLOT, 16),
            facility("OC12", "OC12", "OC12 Facility", MAX_SLOT, 8),
            facility("OC48", "OC48", "OC48 Facility", MAX_SLOT, 4),
            facility("OC192", "OC192", "OC192 Facility", MAX_SLOT, 2),
            facility("OC768", "OC768", "OC768 Facility", MAX_SLOT, 1));
    }

    public static AidGroup get_OCN_OTNFMOTR_AidGroup() {
        // All three rates here share slot limit 2 and port limit 8, unlike the falling port limits
        // of the full-size groups.
        return group("OCN_OTNFMOTR", "OCn Facility (OTN FMOTR)",
            facility("OC3", "OC3", "OC3 Facility (OTN FMOTR)", 2, 8),
            facility("OC12", "OC12", "OC12 Facility (OTN FMOTR)", 2, 8),
            facility("OC48", "OC48", "OC48 Facility (OTN FMOTR)", 2, 8));
    }

    public static AidGroup get_OTM1_OTNFMOTR_AidGroup() {
        return group("OTM1_OTNFMOTR", "OTM1 Facility (OTN FMOTR)",
            facility("OTM1", "OTM1", "OTM1 Facility (OTN FMOTR)", 2, 8));
    }

    public static AidGroup get_OTM2Aid_AidGroup() {
        return group("OTM2Aid", "OTM2 Facility", facility("OTM2", "OTM2", "OTM2 Facility", MAX_SLOT, 4));
    }

    public static AidGroup get_OTM3Aid_AidGroup() {
        return group("OTM3Aid", "OTM3 Facility", facility("OTM3", "OTM3", "OTM3 Facility", MAX_SLOT, 2));
    }

    public static AidGroup get_OTM4Aid_AidGroup() {
        return group("OTM4Aid", "OTM4 Facility", facility("OTM4", "OTM4", "OTM4 Facility", MAX_SLOT, 1));
    }

    public static AidGroup get_MROOTM2_AidGroup() {
        // Same OTM2 type as OTM2Aid, but with ports 1 to 10.
        return group("MROOTM2", "OTM2 Facility (MRO)", facility("OTM2", "OTM2", "OTM2 Facility (MRO)", MAX_SLOT, 10));
    }

    public static AidGroup get_CommsOTUTTP_AidGroup() {
        return group("CommsOTUTTP", "OTU Trail Termination Point", facility("OTUTTP", "OTUTTP", "OTU Trail Termination Point", MAX_SLOT, 4));
    }

    public static AidGroup get_CommsODUTTP_AidGroup() {
        return group("CommsODUTTP", "ODU Trail Termination Point", facility("ODUTTP", "ODUTTP", "ODU Trail Termination Point", MAX_SLOT, 4));
    }

    public static AidGroup get_CommsODUCTP_AidGroup() {
        return group("CommsODUCTP", "ODU Connection Termination Point", facility("ODUCTP", "ODUCTP", "ODU Connection Termination Point", MAX_SLOT, 4));
    }

    /*******************************************************************************
     * Groups: adjacencies
     */
    public static AidGroup get_adjln_AidGroup() {
        return group("adjln", "Line Adjacency", facility("ADJ", "ADJ", "Line Adjacency", MAX_SLOT, 8));
    }

    public static AidGroup get_adjlnall_AidGroup() {
        // Shelf, slot, then ALL, e.g. ADJ-1-5-ALL, with no port component.
        return group("adjlnall", "All Line Adjacencies of a slot", aid("ADJALL", "ADJ", "All Line Adjacencies of a slot", shelf(), slot(MAX_SLOT), all()));
    }

    public static AidGroup get_opsadjln_AidGroup() {
        // Uses the ADJ type like the line adjacency group, but allows only ports 1 and 2.
        return group("opsadjln", "OPS Line Adjacency", facility("OPSADJ", "ADJ", "OPS Line Adjacency", MAX_SLOT, 2));
    }

    /*******************************************************************************
     * Groups: slots, environment and DSMs
     */
    public static AidGroup get_SLOT_AidGroup() {
        return group("SLOT", "Slot", circuitPack("SLOT", "SLOT", "Slot", MAX_SLOT));
    }

    public static AidGroup get_SLOTALL_AidGroup() {
        return group("SLOTALL", "Slot",
            aid("SLOTALL", "SLOT", "Slot", shelf(), new AidComponent("SLOT", new AidComponentRange[] { new AidComponentRange(1, MAX_SLOT, 1), new AidComponentRange("ALL") })));
    }

    public static AidGroup get_SLOTWithSMs_AidGroup() {
        // MAX_SLOT + 8 gives slots 1 to 40.
        return group("SLOTWithSMs", "Slot with Shelf Modules", circuitPack("SLOTWithSMs", "SLOT", "Slot with Shelf Modules", MAX_SLOT + 8));
    }

    public static AidGroup get_PASSIVEI2CSLOT_AidGroup() {
        return group("PASSIVEI2CSLOT", "Passive Slot", circuitPack("PASSIVEI2CSLOT", "SLOT", "Passive Slot", MAX_SLOT));
    }

    public static AidGroup get_LAMPTESTSLOT_AidGroup() {
        return group("LAMPTESTSLOT", "Slot", circuitPack("LAMPTESTSLOT", "SLOT", "Slot", MAX_SLOT));
    }

    public static AidGroup get_SUBSLOT_sSs_AidGroup() {
        // Three levels: shelf, slot up to 32, then sub-slot 1 to 4.
        return group("SUBSLOT_sSs", "Sub-slot",
            aid("SUBSLOT", "SUBSLOT", "Sub-slot", shelf(), slot(MAX_SLOT), new AidComponent("SUBSLOT", ids(1, 4))));
    }

    public static AidGroup get_SLOT_DSM_AidGroup() {
        return group("SLOT_DSM", "DSM", aid("DSM", "DSM", "DSM", shelf(), new AidComponent("DSM", ids(1, 8))));
    }

    public static AidGroup get_DSMALL_AidGroup() {
        // DSM number 1 to 8 followed by the ALL word.
        return group("DSMALL", "All DSM components", aid("DSMALL", "DSM", "All DSM components", shelf(), new AidComponent("DSM", ids(1, 8)), all()));
    }

    public static AidGroup get_ENV_AidGroup() {
        return group("ENV", "Environmental Input", aid("ENV", "ENV", "Environmental Input", shelf(), new AidComponent("ENV", ids(1, 16))));
    }

    public static AidGroup get_DSM_ENV_AidGroup() {
        // Environmental inputs reached through a DSM: DSM 1 to 8, then input 1 to 4. In ENV above,
        // the shelf's own inputs run 1 to 16.
        return group("DSM_ENV", "DSM Environmental Input",
            aid("DSMENV", "ENV", "DSM Environmental Input", shelf(), new AidComponent("DSM", ids(1, 8)), new AidComponent("ENV", ids(1, 4))));
    }

    /*******************************************************************************
     * Groups: equipment
     */
    public static AidGroup get_EQPT_AidGroup() {
        return group("EQPT", "Equipment", circuitPack("EQPT", "EQPT", "Equipment", MAX_SLOT));
    }

    public static AidGroup get_EQPT_BROADBAND_AidGroup() {
        return group("EQPT_BROADBAND", "Broadband Equipment", circuitPack("BBEQPT", "BBEQPT", "Broadband Equipment", MAX_SLOT));
    }

    public static AidGroup get_PHOTEQPT_AidGroup() {
        return group("PHOTEQPT", "Photonic Equipment", circuitPack("PHOTEQPT", "PHOTEQPT", "Photonic Equipment", MAX_SLOT));
    }

    public static AidGroup get_PLUGEQPT_ALL_PORTS_AidGroup() {
        // Pluggables here allow ports 1 to 16. The SPOTNFMOTR, MRO and OPS variants below narrow
        // the slot or port limits.
        return group("PLUGEQPT_ALL_PORTS", "Pluggable", pluggable("PLUGEQPT", "Pluggable", MAX_SLOT, 16));
    }

    public static AidGroup get_SPOTNFMOTRPLUGEQPT_AidGroup() {
        return group("SPOTNFMOTRPLUGEQPT", "Pluggable (SPOTNFMOTR)", pluggable("SPOTNFMOTRPLUG", "Pluggable (SPOTNFMOTR)", 2, 8));
    }

    public static AidGroup get_MROPLUGEQPT_AidGroup() {
        return group("MROPLUGEQPT", "Pluggable (MRO)", pluggable("MROPLUG", "Pluggable (MRO)", MAX_SLOT, 10));
    }

    public static AidGroup get_OPSPlug_AidGroup() {
        return group("OPSPlug", "Pluggable (OPS)", pluggable("OPSPLUG", "Pluggable (OPS)", MAX_SLOT, 2));
    }

    public static AidGroup get_EQPT_DS1TM_AidGroup() {
        return group("EQPT_DS1TM", "DS1 Timing Module", circuitPack("DS1TM", "DS1TM", "DS1 Timing Module", MAX_SLOT));
    }

    public static AidGroup get_L2SSaid_AidGroup() {
        return group("L2SSaid", "L2 Service Switch", circuitPack("L2SS", "L2SS", "L2 Service Switch", MAX_SLOT));
    }

    public static AidGroup get_L2SS20Gaid_AidGroup() {
        return group("L2SS20Gaid", "L2 Service Switch 20G", circuitPack("L2SS20G", "L2SS20G", "L2 Service Switch 20G", MAX_SLOT));
    }

    public static AidGroup get_L2RPRAid_AidGroup() {
        return group("L2RPRAid", "L2 RPR", circuitPack("L2RPR", "L2RPR", "L2 RPR", MAX_SLOT));
    }

    public static AidGroup get_FEEQPT_AidGroup() {
        return group("FEEQPT", "Fast Ethernet Equipment", circuitPack("FE", "FE", "Fast Ethernet Equipment", MAX_SLOT));
    }

    public static AidGroup get_MXC_AidGroup() {
        return group("MXC", "Cross-connect", circuitPack("MXC", "MXC", "Cross-connect", MAX_SLOT));
    }

    public static AidGroup get_SPOTNFMOTR_AidGroup() {
        // Slot limit 2 makes this the only circuit-pack template held below MAX_SLOT.
        return group("SPOTNFMOTR", "SPOTNFMOTR", circuitPack("SPOTNFMOTR", "SPOTNFMOTR", "SPOTNFMOTR", 2));
    }

    public static AidGroup get_SP_Slots_AidGroup() {
        return group("SP_Slots", "Shelf Processor", circuitPack("SP", "SP", "Shelf Processor", MAX_SLOT));
    }

    public static AidGroup get_CTM_Slots_AidGroup() {
        return group("CTM_Slots", "Timing Module", circuitPack("CTM", "CTM", "Timing Module", MAX_SLOT));
    }

    public static AidGroup get_SM_Slots_AidGroup() {
        // Shelf modules share the 40-slot range of SLOTWithSMs.
        return group("SM_Slots", "Shelf Module", circuitPack("SM", "SM", "Shelf Module", MAX_SLOT + 8));
    }

    public static AidGroup get_OPS_AidGroup() {
        return group("OPS", "Optical Protection Switch", circuitPack("OPS", "OPS", "Optical Protection Switch", MAX_SLOT));
    }

    public static AidGroup get_EQPT_POTS_AidGroup() {
        return group("EQPT_POTS", "Packet-Optical Equipment", circuitPack("POTS", "POTS", "Packet-Optical Equipment", MAX_SLOT));
    }

    public static AidGroup get_DIM_PTS_AidGroup() {
        // Built through pluggable(), so the type is PLUG even though the name is DIM.
        return group("DIM_PTS", "Interface Module", pluggable("DIM", "Interface Module", MAX_SLOT, 4));
    }

    public static AidGroup get_USSM_PKTOTN_AidGroup() {
        // Like most equipment groups, it holds one circuit-pack template over slots 1 to 32.
        return group("USSM_PKTOTN", "Packet/OTN Switch Module", circuitPack("USSM", "USSM", "Packet/OTN Switch Module", MAX_SLOT));
    }
}
